/*
 * Loads images into ImageViews with Glide, after passing each url through UsualMethod.getGlide.
 * The loadPicImage overloads all lead to one version that handles empty urls, placeholders and
 * fit-center. loadActiveImage instead reports the result to an OnLoadImageListener and tells Glide
 * that the listener has handled it.
 */
package com.lansanex.yiboapp.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lansanex.yiboapp.data.UsualMethod;

/**
 * Images of the app's server (relative urls are on the current route) loaded with Glide.
 */
public class LoadImageUtil {

    /** Hears how a loadActiveImage ended; override what is needed. */
    public static class OnLoadImageListener {
        /**
         * Both callbacks are empty, so a subclass overrides only the one it needs.
         */
        public void onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        }

        public void onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        }
    }

    public static void loadPicImage(Context context, ImageView imageView, String url) {
        // No placeholder (0) and Glide's default scaling.
        loadPicImage(context, imageView, url, 0, false);
    }

    public static void loadPicImage(Context context, ImageView imageView, String url, int placeholder) {
        loadPicImage(context, imageView, url, placeholder, false);
    }

    /** fitCenter: the whole image shows inside the view, as for a logo. */
    public static void loadPicImage(Context context, ImageView imageView, String url, int placeholder, boolean fitCenter) {
        // For an empty or null url no request is made: the placeholder is shown if one is given,
        // otherwise the view keeps its current image.
        if (TextUtils.isEmpty(url)) {
            if (placeholder != 0) imageView.setImageResource(placeholder);
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(UsualMethod.getGlide(context, url));
        // The same resource serves as both the loading image and the error image.
        if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder);
        if (fitCenter) request = request.fitCenter();
        // Glide's into cancels any earlier request on the same view, so a recycled row does not
        // show a stale image.
        request.into(imageView);
    }

    /** Loads the image and tells the listener; the listener decides what the view shows. */
    public static void loadActiveImage(Context context, ImageView imageView, String url, int placeholder, OnLoadImageListener listener) {
        RequestBuilder<Drawable> request = Glide.with(context).load(UsualMethod.getGlide(context, url));
        // Only positive ids count here, while loadPicImage tests for anything other than 0.
        if (placeholder > 0) request = request.placeholder(placeholder);
        // The listener must be non-null, since both callbacks call it without a check.
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                listener.onLoadFailed(e, model, target, isFirstResource);
                // Returning true tells Glide the failure is handled, so it sets no error image of
                // its own.
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                listener.onResourceReady(resource, model, target, dataSource, isFirstResource);
                // Returning true also stops Glide from putting the image into the view; the
                // listener must show it, for example by setting resource on the target or the
                // view.
                return true;
            }
        }).into(imageView);
    }
}

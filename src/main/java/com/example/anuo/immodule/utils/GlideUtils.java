/*
 * Wraps one Glide request. Glide ties it to the given context's lifecycle, so an activity context
 * cancels the load when that activity is destroyed.
 */
package com.example.anuo.immodule.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {
    /** Loads a chat image into view, showing errorRes when it fails. */
    public static void loadChatImage(Context context, ImageView view, String url, int errorRes) {
        Glide.with(context).load(url).error(errorRes).into(view);
    }
}

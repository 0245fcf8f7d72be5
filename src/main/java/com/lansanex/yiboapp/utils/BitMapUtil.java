/*
 * Converts a Drawable into a Bitmap and a Bitmap into PNG bytes; the result of drawableToBitmap
 * can be passed straight to Bitmap2Bytes.
 */
package com.lansanex.yiboapp.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

public class BitMapUtil {

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own backing bitmap is returned rather than drawn again, so the caller
        // shares it with the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, such as a plain colour; these get at least
        // 1×1, because createBitmap rejects a size of 0.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the bitmap, or the drawable paints at its old bounds.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** The bitmap as PNG bytes. */
    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}

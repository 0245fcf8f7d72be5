/*
 * Saves image bytes as a new PNG entry in the shared image collection through MediaStore. It
 * returns false instead of throwing when the entry or its stream cannot be made. The display name
 * carries the current millisecond, so repeated saves get different names.
 */
package com.lansanex.yiboapp.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

public class DownLoadUtil {

    /** Saves PNG bytes of a QR code into the device's pictures; true when saved. */
    public static boolean saveQrCodeImage(Context context, byte[] bytes) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "qrcode_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH exists only from Android Q; on older versions the entry goes to the
            // collection's default place.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        // insert creates the entry first; null means the provider refused it.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return false;
        // try-with-resources closes the stream on every path, including the early return and the
        // exception.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) return false;
            out.write(bytes);
            return true;
        } catch (IOException e) {
            // A write or open error becomes false, so callers only need to check the boolean.
            return false;
        }
    }
}

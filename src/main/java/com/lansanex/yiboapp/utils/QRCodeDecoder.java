/*
 * Decodes a QR code from a Bitmap with ZXing. The pixels are copied into an int array, wrapped as
 * an RGBLuminanceSource, turned to black and white by HybridBinarizer and read by QRCodeReader. It
 * returns null for a null bitmap, or when no code can be read.
 */
package com.lansanex.yiboapp.utils;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.HashMap;
import java.util.Map;

public class QRCodeDecoder {

    /** The text of the QR code in the bitmap, or null when none is found. */
    public static String syncDecodeQRCode(Bitmap bitmap) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, row by row; the stride passed to getPixels equals the width.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new HashMap<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        // TRY_HARDER makes the reader scan more slowly and thoroughly; the character-set hint
        // tells it to read the code's text bytes as UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}

/*
 * Encodes text with ZXing's MultiFormatWriter into a bit matrix, then copies the matrix pixel by
 * pixel into an ARGB bitmap. Encoding failures reach the caller as WriterException.
 */
package com.dratabex.triangle.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Draws a barcode of the given format into a black-on-white bitmap, using ZXing.
 */
public final class QRBarcodeUtility {

    private QRBarcodeUtility() {
    }

    public static Bitmap generateBitmap(String contents, BarcodeFormat format, int width, int height)
            throws WriterException {
        // The writer may return a matrix of a different size from the one requested, so the rest
        // of the method uses the matrix's own width and height.
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, width, height);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            // Pixels are stored row after row: in a 200-wide matrix, x 5 and y 2 land at index
            // 405.
            int offset = y * matrix.getWidth();
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        // The stride equals the width because the array has no padding between rows.
        bitmap.setPixels(pixels, 0, matrix.getWidth(), 0, 0, matrix.getWidth(), matrix.getHeight());
        return bitmap;
    }
}

// Stand-in for QRGen's Android module (not served here): draws the QR code that zxing's QRCodeWriter
// encodes into a black-on-white Bitmap.
package net.glxn.qrgen.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QRCode {
    private static final int SIZE = 125;

    private final String text;

    private QRCode(String text) {
        this.text = text;
    }

    public static QRCode from(String text) {
        return new QRCode(text);
    }

    /** The code as a bitmap; zxing rejects null or empty text with an exception. */
    public Bitmap bitmap() {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        } catch (WriterException e) {
            throw new IllegalStateException("QR code could not be encoded", e);
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}

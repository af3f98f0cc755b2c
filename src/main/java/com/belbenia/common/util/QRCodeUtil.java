package com.belbenia.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws QR codes (ZXing) as bitmaps.
 */
public class QRCodeUtil {

    /**
     * A width x height QR code of content.
     *
     * @param characterSet    text encoding, e.g. "UTF-8"
     * @param errorCorrection error correction level: "L", "M", "Q" or "H"
     * @param margin          quiet zone in modules, e.g. "1"
     * @param colorBlack      colour of the dark modules
     * @param colorWhite      colour of the light modules
     * @param logoBitmap      picture drawn in the middle, or null for none
     * @param logoPercent     the logo's width as a share of the code's width (0 to 1)
     * @return the code, or null when the content can't be encoded
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrection, String margin, int colorBlack,
                                            int colorWhite, Bitmap logoBitmap, float logoPercent) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix bitMatrix;
        try {
            bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = bitMatrix.get(x, y) ? colorBlack : colorWhite;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logoBitmap != null) {
            addLogo(bitmap, logoBitmap, logoPercent);
        }
        return bitmap;
    }

    /** Draws the logo, scaled to logoPercent of the code's width, in the middle of the code. */
    private static void addLogo(Bitmap qrCode, Bitmap logo, float logoPercent) {
        int logoWidth = (int) (qrCode.getWidth() * logoPercent);
        int logoHeight = logoWidth * logo.getHeight() / logo.getWidth();
        if (logoWidth <= 0 || logoHeight <= 0) {
            return;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(logo, logoWidth, logoHeight, true);
        Canvas canvas = new Canvas(qrCode);
        canvas.drawBitmap(scaled, (qrCode.getWidth() - logoWidth) / 2f, (qrCode.getHeight() - logoHeight) / 2f, null);
    }
}

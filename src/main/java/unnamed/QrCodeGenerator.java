/*
 * Builds a square QR code bitmap for a string, with a logo drawn over its centre. ZXing encodes
 * the text at error correction level H with a one-module margin, which keeps the code readable
 * with its centre covered. Each pixel inside the central square comes from the scaled logo; every
 * pixel outside it is black or white from the bit matrix.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeGenerator {
    /**
     * Half the side of the central logo square in pixels; createQrCode overwrites it with size /
     * 10 on every call, and as a static it is shared by all callers.
     */
    public static int logoSize = 50;

    public static Bitmap createQrCode(String url, int size, Bitmap logo) {
        try {
            logoSize = size / 10;
            Matrix m = new Matrix();
            Hashtable<EncodeHintType, Object> hst = new Hashtable();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hst.put(EncodeHintType.MARGIN, Integer.valueOf(1));
            BitMatrix bm = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size, hst);
            int matrixW = bm.getWidth();
            int matrixH = bm.getHeight();
            int halfMatrixW = matrixW / 2;
            int halfMatrixH = matrixH / 2;
            // Both scale factors map the logo to 2 * logoSize pixels per side, e.g. a 400 px code
            // gives logoSize 40 and an 80x80 logo whatever its source size.
            m.setScale((((float) logoSize) * 2.0f) / ((float) logo.getWidth()), (((float) logoSize) * 2.0f) / ((float) logo.getHeight()));
            Bitmap logoBmp = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), m, false);
            int[] pixels = new int[(size * size)];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Only pixels strictly inside centre ± logoSize take the logo: for size 400
                    // and a 400-wide matrix that is x and y from 161 to 239, reading logo pixels 1
                    // to 79.
                    if (x <= halfMatrixW - logoSize || x >= halfMatrixW + logoSize || y <= halfMatrixH - logoSize || y >= halfMatrixH + logoSize) {
                        if (bm.get(x, y)) {
                            pixels[(y * size) + x] = -16777216;
                        } else {
                            pixels[(y * size) + x] = -1;
                        }
                    } else {
                        pixels[(y * size) + x] = logoBmp.getPixel((x - halfMatrixW) + logoSize, (y - halfMatrixH) + logoSize);
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}

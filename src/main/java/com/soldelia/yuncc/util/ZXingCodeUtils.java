package com.soldelia.yuncc.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.soldelia.yuncc.bean.ShareBitmapBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws QR codes (zxing) onto a background bitmap to make the share poster.
 */
public class ZXingCodeUtils {

    private static ZXingCodeUtils instance;

    /**
     * synchronized so two threads never create two instances.
     */
    public static synchronized ZXingCodeUtils getInstance() {
        if (instance == null) {
            instance = new ZXingCodeUtils();
        }
        return instance;
    }

    /**
     * A copy of the bean's background with each QR code drawn at its size and offset.
     */
    public Bitmap createQRCodeWithText(ShareBitmapBean bean) {
        // A mutable ARGB_8888 copy, because Canvas needs a mutable bitmap; the bean's background
        // stays unchanged.
        Bitmap result = bean.getBg().copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        for (ShareBitmapBean.QRCodeBean code : bean.getQrCodeList()) {
            canvas.drawBitmap(createQRCode(code.getContent(), code.getWidth(), code.getHeight()), code.getX(), code.getY(), null);
        }
        return result;
    }

    private Bitmap createQRCode(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8, so content outside ASCII encodes correctly.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A quiet zone of one module instead of the writer's wider default.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            // Rethrown unchecked, so callers need no try block.
            throw new IllegalArgumentException(e);
        }
        // zxing may return a matrix larger than asked when the code needs more modules, so the
        // real size is read back.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major order: with w = 200, module (3, 2) lands at index 403.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}

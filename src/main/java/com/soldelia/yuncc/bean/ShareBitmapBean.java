package com.soldelia.yuncc.bean;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.List;

/**
 * A poster to compose: a background bitmap and the QR codes drawn on it (ZXingCodeUtils).
 */
public class ShareBitmapBean {
    private Bitmap bg;
    private List<QRCodeBean> qrCodeList;

    public Bitmap getBg() {
        return bg;
    }

    public void setBg(Bitmap bg) {
        this.bg = bg;
    }

    /**
     * Null until setQrCodeList is called; the background may also be null until setBg.
     */
    public List<QRCodeBean> getQrCodeList() {
        return qrCodeList;
    }

    public void setQrCodeList(List<QRCodeBean> qrCodeList) {
        this.qrCodeList = qrCodeList;
    }

    /**
     * One QR code: its content, size and top-left position on the background, in pixels.
     */
    public static class QRCodeBean {
        private String content;
        private int width;
        private int height;
        private int x;
        private int y;

        /**
         * Nothing is checked here: content, size and position are stored as given, in pixels of
         * the background.
         */
        public QRCodeBean(String content, int width, int height, int x, int y) {
            this.content = content;
            this.width = width;
            this.height = height;
            this.x = x;
            this.y = y;
        }

        /**
         * Wraps this code as a one-element list for setQrCodeList; the list is immutable, so
         * adding to it throws UnsupportedOperationException.
         */
        public List<QRCodeBean> toList() {
            return Collections.singletonList(this);
        }

        public String getContent() {
            return content;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }
    }
}

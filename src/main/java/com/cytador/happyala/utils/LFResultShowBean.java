/*
 * Holds one Bitmap; the field stays null until setThumBitmap is called.
 */
package com.cytador.happyala.utils;

import android.graphics.Bitmap;

/**
 * 活体检测返回的一张图片（解码后的缩略图）。
 */
public class LFResultShowBean {

    private Bitmap thumBitmap;

    public Bitmap getThumBitmap() {
        return thumBitmap;
    }

    public void setThumBitmap(Bitmap thumBitmap) {
        this.thumBitmap = thumBitmap;
    }
}

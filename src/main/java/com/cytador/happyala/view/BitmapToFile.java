package com.cytador.happyala.view;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap (the face picture of the liveness check) to a JPEG file for upload.
 */
public class BitmapToFile {

    /**
     * Lowers the JPEG quality in steps of 10 until the data is under 100 KB (or quality 10), then
     * writes it to a new temporary file (the app's cache directory on Android).
     */
    public static File compressImage(Bitmap bitmap) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length / 1024 > 100 && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        File file = File.createTempFile("face" + System.currentTimeMillis(), ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(baos.toByteArray());
            fos.flush();
        }
        return file;
    }
}

package com.cytador.happyala.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Firmware helpers for the lock upgrade: the downloaded OTA file is written to the lock as raw
 * bytes.
 */
public class OTAUtil {

    /**
     * Reads the whole file; a file that cannot be read gives null.
     */
    public static byte[] File2byte(File file) {
        if (file == null) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

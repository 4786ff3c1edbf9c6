/*
 * Converts NV21 camera frames. rotateYUV420Degree270 turns a frame to portrait. NV21ToRGBABitmap
 * decodes all or part of a frame into an ARGB Bitmap using integer BT.601 math, and
 * getBytesByBitmap compresses the Bitmap to JPEG. Two static scratch arrays are reused across
 * calls, so the next rotation of the same size overwrites the array a rotation returned.
 */
package cn.welvarex.liveness.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 相机帧（NV21）的旋转和转图片。转换用的像素缓冲区在多帧之间复用，检测界面关闭时由 clear() 释放。
 * 相机回调和界面在同一线程，缓冲区不会被同时使用。
 */
public class LFBitmapUtils {

    private static byte[] sRotateBuffer;
    private static int[] sPixelBuffer;

    /**
     * 把 NV21 帧逆时针旋转 90 度（前置摄像头竖屏）。结果宽为 imageHeight、高为 imageWidth，
     * 存在复用的缓冲区里，下次调用前有效。
     */
    public static byte[] rotateYUV420Degree270(byte[] data, int imageWidth, int imageHeight) {
        // Example: 640x480 gives 307200 luma bytes and 460800 bytes in all, because the chroma
        // plane is half the size of the luma plane.
        int frameSize = imageWidth * imageHeight;
        int length = frameSize * 3 / 2;
        // The buffer is reallocated only when the frame size changes.
        if (sRotateBuffer == null || sRotateBuffer.length != length) {
            sRotateBuffer = new byte[length];
        }
        byte[] yuv = sRotateBuffer;
        int i = 0;
        // Output row k is source column imageWidth-1-k, read from top to bottom. A 4x2 luma plane
        // abcd/efgh becomes dh/cg/bf/ae, which is 2 wide and 4 high.
        for (int x = imageWidth - 1; x >= 0; x--) {
            for (int y = 0; y < imageHeight; y++) {
                yuv[i++] = data[y * imageWidth + x];
            }
        }
        // The interleaved V/U pairs move as one unit, V first.
        for (int x = imageWidth - 1; x > 0; x -= 2) {
            for (int y = 0; y < imageHeight / 2; y++) {
                yuv[i++] = data[frameSize + y * imageWidth + x - 1];
                yuv[i++] = data[frameSize + y * imageWidth + x];
            }
        }
        return yuv;
    }

    /**
     * NV21 帧转 ARGB_8888 图片。
     */
    public static Bitmap NV21ToRGBABitmap(byte[] data, int width, int height) {
        return NV21ToRGBABitmap(data, width, height, 0, 0, width, height);
    }

    /**
     * 把 NV21 帧中 (left, top) 起、cropWidth x cropHeight 的区域转成 ARGB_8888 图片。
     */
    public static Bitmap NV21ToRGBABitmap(byte[] data, int width, int height, int left, int top, int cropWidth, int cropHeight) {
        int size = cropWidth * cropHeight;
        // This buffer only grows. Bitmap.createBitmap copies the colors, so reusing the buffer
        // does not change bitmaps created earlier.
        if (sPixelBuffer == null || sPixelBuffer.length < size) {
            sPixelBuffer = new int[size];
        }
        int[] pixels = sPixelBuffer;
        int frameSize = width * height;
        int p = 0;
        for (int row = top; row < top + cropHeight; row++) {
            // One chroma row serves two luma rows.
            int uvRow = frameSize + (row >> 1) * width;
            for (int col = left; col < left + cropWidth; col++) {
                int y = (data[row * width + col] & 0xff) - 16;
                if (y < 0) {
                    y = 0;
                }
                // Clearing the low bit makes both pixels of a horizontal pair share one V/U pair;
                // column 5 reads the pair at column 4.
                int uvIndex = uvRow + (col & ~1);
                int v = (data[uvIndex] & 0xff) - 128;
                int u = (data[uvIndex + 1] & 0xff) - 128;
                // BT.601 in fixed point (x1024).
                int y1192 = 1192 * y;
                // The coefficients are scaled by 1024: for example, 1192/1024 ≈ 1.164 scales luma,
                // and 1634/1024 ≈ 1.596 adds V to red.
                int r = y1192 + 1634 * v;
                int g = y1192 - 833 * v - 400 * u;
                int b = y1192 + 2066 * u;
                // 262143 is 2^18 − 1, so each channel keeps 8 integer bits plus 10 fraction bits.
                r = r < 0 ? 0 : (r > 262143 ? 262143 : r);
                g = g < 0 ? 0 : (g > 262143 ? 262143 : g);
                b = b < 0 ? 0 : (b > 262143 ? 262143 : b);
                // Each shift moves the top 8 of the 18 bits into that channel's byte. Example: a Y
                // byte of 128 with neutral chroma gives y = 112, and 1192 × 112 = 133504; 133504
                // >> 10 = 130, a gray of 130.
                pixels[p++] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        return Bitmap.createBitmap(pixels, 0, cropWidth, cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
    }

    /**
     * 图片压成 JPEG 数据。
     */
    public static byte[] getBytesByBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG quality is 90 out of 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Releases both buffers; the next call allocates them again.
     */
    public static void clear() {
        sRotateBuffer = null;
        sPixelBuffer = null;
    }
}

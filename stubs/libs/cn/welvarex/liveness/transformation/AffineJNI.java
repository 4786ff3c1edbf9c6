// Stand-in for the native liveness engine's image transform library (the JNI code is not
// available): the same call done in plain Java.
package cn.welvarex.liveness.transformation;

import android.graphics.Bitmap;

/**
 * Image transforms of the liveness engine.
 */
public class AffineJNI {

    /**
     * Blurs the bitmap in place with a box blur of the given radius (one horizontal and one
     * vertical pass). Java cannot write into an immutable bitmap, so those are left as they are.
     */
    public static void blurBitmap(Bitmap bitmap, int radius) {
        if (!bitmap.isMutable()) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int[] temp = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        boxBlur(pixels, temp, width, height, 1, width, radius);
        boxBlur(temp, pixels, height, width, width, 1, radius);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * One blur pass: lines of `length` pixels `step` apart, `lines` of them starting `lineStep`
     * apart; each pixel becomes the mean of the pixels within radius along its line.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep, int radius) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0, count = 0;
            for (int i = -radius; i < length; i++) {
                int add = i + radius;
                if (add < length) {
                    int c = in[start + add * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    count++;
                }
                int remove = i - radius - 1;
                if (remove >= 0) {
                    int c = in[start + remove * step];
                    a -= c >>> 24;
                    r -= (c >> 16) & 0xff;
                    g -= (c >> 8) & 0xff;
                    b -= c & 0xff;
                    count--;
                }
                if (i >= 0) {
                    out[start + i * step] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
                }
            }
        }
    }
}

// Stand-in for the phone's camera (part of the phone stand-in): Robolectric's ShadowCamera opens a camera
// but never shows it anything. This shadow keeps the cameras the app opens, and frames() hands each one
// that is previewing a frame of a face in front of it (NV21, its preview size) through its preview callback;
// after show(FILE) (the phone's "camera FILE") the frame is that picture instead.
// Registered for every test in src/test/resources/robolectric.properties.
package phone;

import android.hardware.Camera;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class PhoneCamera extends ShadowCamera {

    private static final List<Camera> opened = new ArrayList<>();
    private static int frame;
    private static BufferedImage picture;

    @Implementation
    protected static Camera open(int cameraId) {
        Camera camera = ShadowCamera.open(cameraId);
        opened.add(camera);
        return camera;
    }

    @Resetter
    public static void forget() {
        opened.clear();
        picture = null;
    }

    /** What the camera sees from now on: the picture in this file, or (null) the usual face. */
    static void show(String file) throws IOException {
        BufferedImage read = file == null ? null : ImageIO.read(new File(file));
        if (file != null && read == null) {
            throw new IOException("not a picture: " + file);
        }
        picture = read;
    }

    /** One frame to every open camera that is previewing (the phone calls it as time passes). */
    static void frames() {
        for (Camera camera : new ArrayList<>(opened)) {
            PhoneCamera shadow = Shadow.extract(camera);
            if (shadow.isReleased()) {
                opened.remove(camera);
                continue;
            }
            if (!shadow.isPreviewing()) {
                continue;
            }
            Camera.Size size = camera.getParameters().getPreviewSize();
            int length = size.width * size.height * 3 / 2;
            // the camera fills a buffer the app queued (setPreviewCallbackWithBuffer), else a new one
            List<byte[]> queued = shadow.getAddedCallbackBuffers();
            byte[] data = queued.isEmpty() || queued.get(queued.size() - 1).length < length
                    ? new byte[length] : queued.get(queued.size() - 1);
            if (picture == null) {
                face(data, size.width, size.height, frame++);
            } else {
                picture(data, size.width, size.height);
            }
            // no colour: both halves of each chroma pair at the middle
            Arrays.fill(data, size.width * size.height, length, (byte) 128);
            shadow.invokePreviewCallback(data);
        }
    }

    /**
     * A light oval face with two dark eyes on a dim background, moving a little from frame to frame;
     * upright for a phone held upright (the sensor lies on its side: portrait x is the sensor's y).
     */
    private static void face(byte[] nv21, int w, int h, int n) {
        int cx = h / 2 + (n % 8) - 4, cy = w / 2;
        int rx = h * 7 / 20, ry = w * 3 / 10, eye = h / 20;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int px = y, py = w - 1 - x;
                double dx = (double) (px - cx) / rx, dy = (double) (py - cy) / ry;
                int luma = dx * dx + dy * dy <= 1 ? 190 : 60;
                if ((Math.abs(px - (cx - rx / 2)) < eye || Math.abs(px - (cx + rx / 2)) < eye)
                        && Math.abs(py - (cy - ry / 3)) < eye) {
                    luma = 40;
                }
                nv21[y * w + x] = (byte) luma;
            }
        }
    }

    /** The picture stretched over the frame, upright as the face is; its brightness only (grey). */
    private static void picture(byte[] nv21, int w, int h) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = picture.getRGB(y * picture.getWidth() / h, (w - 1 - x) * picture.getHeight() / w);
                nv21[y * w + x] = (byte) ((((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000);
            }
        }
    }
}

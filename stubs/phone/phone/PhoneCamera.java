// Stand-in for the phone's camera (part of the phone stand-in): Robolectric's ShadowCamera opens a camera
// but never shows it anything. This shadow keeps the cameras the app opens, and frames() hands each one
// that is previewing a frame of a face in front of it (NV21, its preview size) through its preview callback.
// Registered for every test in src/test/resources/robolectric.properties.
package phone;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class PhoneCamera extends ShadowCamera {

    private static final List<Camera> opened = new ArrayList<>();
    private static int frame;

    @Implementation
    protected static Camera open(int cameraId) {
        Camera camera = ShadowCamera.open(cameraId);
        opened.add(camera);
        return camera;
    }

    @Resetter
    public static void forget() {
        opened.clear();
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
            face(data, size.width, size.height, frame++);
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
        for (int i = w * h; i < w * h * 3 / 2; i++) {
            nv21[i] = (byte) 128;
        }
    }
}

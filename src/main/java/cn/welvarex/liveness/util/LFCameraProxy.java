/*
 * Wraps the legacy android.hardware.Camera for detection. openCamera picks and configures a
 * camera. Callers then attach a SurfaceHolder, register a buffered preview callback, add buffers
 * and start the preview; releaseCamera undoes all of this. Only stopPreview and releaseCamera
 * check for a missing camera. setPreviewDisplay, startPreview and the buffer methods throw
 * NullPointerException if called before openCamera or after releaseCamera.
 */
package cn.welvarex.liveness.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Process;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * 活体检测用的相机：优先打开前置摄像头，竖屏预览 NV21 帧。
 */
public class LFCameraProxy {

    /**
     * The target area is 640 × 480 = 307200 pixels; only the area is compared, not the shape.
     */
    private static final int PREFERRED_WIDTH = 640;
    private static final int PREFERRED_HEIGHT = 480;

    private Context mContext;
    private Camera mCamera;
    private int mPreviewWidth;
    private int mPreviewHeight;

    public LFCameraProxy(Context context) {
        mContext = context;
    }

    /**
     * 打开相机并设好预览参数，打不开时抛出 RuntimeException。
     */
    public void openCamera() {
        // Falls back to camera 0 when no front camera is found; with no camera at all, Camera.open
        // throws RuntimeException.
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        mCamera = Camera.open(cameraId);

        Camera.Parameters parameters = mCamera.getParameters();
        Camera.Size size = choosePreviewSize(parameters);
        parameters.setPreviewSize(size.width, size.height);
        parameters.setPreviewFormat(ImageFormat.NV21);
        // setParameters throws RuntimeException if the device rejects the size or the format.
        mCamera.setParameters(parameters);
        // Portrait screen: both the front (sensor at 270) and the back (sensor at 90) camera
        // of a phone show upright with 90.
        mCamera.setDisplayOrientation(90);
        // Stored in sensor (landscape) orientation, for example 640x480; any code that rotates
        // frames to portrait must swap the two values.
        mPreviewWidth = size.width;
        mPreviewHeight = size.height;
    }

    /**
     * 支持的预览尺寸中面积最接近 640x480 的一个。
     */
    private Camera.Size choosePreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        // Ties keep the earlier size because the comparison is strict. Example with 1280x720,
        // 640x480 and 352x288: the differences are 614400, 0 and 205824, so 640x480 wins.
        Camera.Size best = sizes.get(0);
        int target = PREFERRED_WIDTH * PREFERRED_HEIGHT;
        for (Camera.Size size : sizes) {
            if (Math.abs(size.width * size.height - target) < Math.abs(best.width * best.height - target)) {
                best = size;
            }
        }
        return best;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public int getPreviewWidth() {
        return mPreviewWidth;
    }

    public int getPreviewHeight() {
        return mPreviewHeight;
    }

    /**
     * 相机已打开且应用有相机权限。
     */
    public boolean hasCameraPermission(Camera camera) {
        // Checks the runtime grant for this process's own pid and uid; a null camera returns false
        // before the permission is looked at.
        return camera != null && mContext.checkPermission(Manifest.permission.CAMERA,
                Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    public void setPreviewCallbackWithBuffer(Camera.PreviewCallback callback) {
        // With a buffered callback, frames arrive only in buffers given to addCallbackBuffer. Each
        // buffer must be added again after its frame is handled, and an NV21 buffer needs width ×
        // height × 3 / 2 bytes.
        mCamera.setPreviewCallbackWithBuffer(callback);
    }

    public void addCallbackBuffer(byte[] buffer) {
        mCamera.addCallbackBuffer(buffer);
    }

    public void setPreviewDisplay(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // The IOException is only printed; the caller is not told that the preview surface was
            // not set.
            e.printStackTrace();
        }
    }

    public void startPreview() {
        mCamera.startPreview();
    }

    public void stopPreview() {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    public void releaseCamera() {
        if (mCamera != null) {
            // The callback is removed before release, so no frame is delivered while the camera is
            // being torn down.
            mCamera.setPreviewCallbackWithBuffer(null);
            mCamera.stopPreview();
            mCamera.release();
            // Nulling the field turns a second release, and later stopPreview calls, into no-ops.
            mCamera = null;
        }
    }
}

/*
 * Runs a camera preview for liveness detection. resumeScanning opens the camera through the proxy,
 * registers one callback buffer and starts preview on the given surface. Each frame goes to the
 * recorder in video mode, is copied into a snapshot buffer, is cropped to the detection rectangle
 * and is passed with the full frame to the detector, then the buffer goes back to the camera.
 * pauseScanning releases the camera and sets a flag that doDetect checks, so detection stops.
 * getLastPreviewFrameImage turns the latest snapshot into a rotated, mirrored bitmap.
 */
package cn.welvarex.liveness.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import cn.welvarex.ILivenessDetector;
import cn.welvarex.liveness.bean.FrameImage;
import cn.welvarex.liveness.enums.DetectError;
import cn.welvarex.liveness.listener.DetectErrorCallBack;
import cn.welvarex.liveness.record.LFRecordVideo;
import cn.welvarex.liveness.transformation.AffineJNI;
import cn.welvarex.liveness.util.FrameCrop;
import cn.welvarex.liveness.util.LFCameraProxy;
import cn.welvarex.liveness.util.LFLog;
import cn.welvarex.liveness.utils.LFBitmapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * <p>
 * 调度相机和照片帧,在activity和detector.sdk收发数据
 * </p>
 */

public class FaceScanner implements Camera.PreviewCallback,
        SurfaceHolder.Callback {
    private static final String TAG = FaceScanner.class.getSimpleName();

    private Context mContext;
    private ILivenessDetector mDetector;

    private LFCameraProxy mCameraProxy;

    /**
     * Set from the first preview frame that arrives and never cleared here.
     */
    private Camera mCamera = null;

    private ExecutorService mExecutor;
    private Rect mDetectRect;
    private final boolean videoMode;
    private LFRecordVideo mLfRecordVideo;

    /**
     * Holds one buffer, allocated once per resume and dropped on pause so the next resume sizes a
     * new one.
     */
    private byte[][] mPreviewBuffer;
    private final int mRecognizerNumber = 1;
    /**
     * Set before the camera is released so frames still in flight skip detection, and it makes
     * repeated pauses do nothing.
     */
    private boolean mIsCameraRelease = false;
    private DetectErrorCallBack mDetectErrorCallBack;


    /**
     * Copy of the most recent preview frame.
     */
    private byte[] mCurPreviewBuffer;

    /**
     * Preview timestamps for calculateFps; mTimeStart indexes the oldest one still inside the last
     * second.
     */
    private List<Long> mTimeCounter = new ArrayList<>();
    private int mTimeStart = 0;

    /**
     * The recorder exists only in video mode, so every recorder call below is guarded by a null
     * check.
     */
    FaceScanner(Context context, boolean videoMode, ILivenessDetector detector) {
        mContext = context;
        mDetector = detector;
        mCameraProxy = new LFCameraProxy(context);
        this.videoMode = videoMode;
        if (videoMode) {
            mLfRecordVideo = new LFRecordVideo(this.mContext);
        }
    }

    private void createExecutor() {
        if (mExecutor == null) {
            mExecutor = Executors.newFixedThreadPool(mRecognizerNumber);
        }
    }

    /**
     * Clearing the reference lets createExecutor build a new pool on the next resume.
     */
    private void destroyExecutor() {
        if (mExecutor != null) {
            mExecutor.isShutdown();
            mExecutor = null;
        }
    }

    private void prepareScanner() {
        try {
            mCameraProxy.openCamera();
            if (mLfRecordVideo != null) {
                mLfRecordVideo.setPreviewHeight(mCameraProxy.getPreviewHeight());
                mLfRecordVideo.setPreviewWidth(mCameraProxy.getPreviewWidth());
            }
        } catch (Exception e) {
            // Requires setDetectErrorCallBack to have been called first, or reporting this failure
            // would throw.
            mDetectErrorCallBack.onError(DetectError.CAMERA_ERROR, "相机打开失败");
        }
    }

    /**
     * Returns false and starts nothing when the proxy reports no camera permission. The camera is
     * reopened only if the proxy holds none, and the release flag is cleared only when a surface
     * is given.
     */
    boolean resumeScanning(SurfaceHolder surfaceHolder) {
        if (mCameraProxy.getCamera() == null) prepareScanner();
        if (mCameraProxy.hasCameraPermission(mCameraProxy.getCamera())) {
            createExecutor();
            createPreviewBuffer();

            if (surfaceHolder != null) {
                surfaceHolder.addCallback(this);
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                // The buffered callback is registered before preview starts, so the first frame
                // lands in the buffer added by createPreviewBuffer.
                mCameraProxy.setPreviewCallbackWithBuffer(this);
                startPreview(surfaceHolder);
                mIsCameraRelease = false;
            }
            return true;
        }
        return false;
    }

    void setDetectErrorCallBack(DetectErrorCallBack callBack) {
        mDetectErrorCallBack = callBack;
    }

    void pauseScanning() {
        if (mIsCameraRelease) return;

        setCameraRelease(true);
        mCameraProxy.releaseCamera();

        mPreviewBuffer = null;
        destroyExecutor();

        if (mLfRecordVideo != null) {
            mLfRecordVideo.stopRecorder();
        }
    }

    void setCameraRelease(boolean release) {
        mIsCameraRelease = release;
    }

    void endScanning() {
        pauseScanning();
    }

    private void createPreviewBuffer() {
        if (mPreviewBuffer == null) {
            Camera camera = mCameraProxy.getCamera();
            if (camera != null) {
                // Integer division: a 12-bit format such as NV21 gives 12/8 = 1. A 640x480 preview
                // then needs 640*480*1*3/2 = 460800 bytes.
                int bytesPerPixel = ImageFormat.getBitsPerPixel(camera.getParameters().getPreviewFormat()) / 8;
                int sizeInBytes = mCameraProxy.getPreviewWidth() * mCameraProxy.getPreviewHeight() * bytesPerPixel * 3 / 2;

                mPreviewBuffer = new byte[1][sizeInBytes];
                mCurPreviewBuffer = new byte[sizeInBytes];
                for (int i = 0; i < 1; ++i) {
                    mCameraProxy.addCallbackBuffer(mPreviewBuffer[i]);
                }
            }
        }
    }

    private void startPreview(SurfaceHolder surfaceHolder) {
        if (surfaceHolder != null) {
            mCameraProxy.setPreviewDisplay(surfaceHolder);
            mCameraProxy.startPreview();
            if (mLfRecordVideo != null) {
                mLfRecordVideo.resumeRecorder();
            }
        }
    }

    /**
     * The surface can appear or change after resumeScanning, so preview is restarted here whenever
     * a camera is open.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (mCameraProxy.getCamera() != null) {
            startPreview(surfaceHolder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        if (mCameraProxy.getCamera() != null) {
            startPreview(surfaceHolder);
        }
    }

    /**
     * Only stops preview; the camera stays open until pauseScanning.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (mCameraProxy != null) {
            mCameraProxy.stopPreview();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (data == null) return;
        if (mCamera == null) mCamera = camera;

        if (videoMode && mLfRecordVideo != null) {
            mLfRecordVideo.frameData(data);
        }

        // Locks on this, like getLastPreviewFrameImage, so a snapshot is never read while half
        // copied.
        synchronized (this) {
            System.arraycopy(data, 0, mCurPreviewBuffer, 0, data.length);
        }

        doDetect(data, camera);

        // The buffer goes back to the camera only after processing, so the next frame cannot
        // overwrite it. Only one buffer is registered, so without this call no further preview
        // frames would arrive.
        camera.addCallbackBuffer(data);

    }

    private void doDetect(byte[] data, Camera camera) {
        // mContext must be an Activity; the cast happens before the try block. Frames that arrive
        // after pause are ignored here.
        if (mDetector == null
                || mContext == null || ((Activity) mContext).isFinishing()
                || mIsCameraRelease) return;

        try {
            Camera.Size size = camera.getParameters().getPreviewSize();
            // The crop uses the current detection rectangle. If it yields no image, the frame is
            // skipped and the detector is not called.
            final FrameImage clipData = FrameCrop.getInstance().getClipBitmap(mContext, data, size, mDetectRect);
            if (clipData == null || clipData.getImage() == null) return;
            final FrameImage image = new FrameImage();
            image.setImage(data);
            image.setWidth(size.width);
            image.setHeight(size.height);

            mDetector.detectLiveness(clipData, image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将视频帧转化成bitmap
     * 包含转bitmap 和 旋转镜像
     *
     * @param blur whether to blur the resulting bitmap
     * @return the mirrored bitmap of the last preview frame
     */
    public Bitmap getLastPreviewFrameImage(boolean blur) {
        byte[] data;
        synchronized (this) {
            // Rotating by 270 degrees swaps the axes, so the preview height is used as the width
            // in the next call.
            data = LFBitmapUtils.rotateYUV420Degree270(mCurPreviewBuffer, mCameraProxy.getPreviewWidth(), mCameraProxy.getPreviewHeight());
        }
        int rPaxY = mCameraProxy.getPreviewHeight();
        byte[] bytesByBitmap = LFBitmapUtils.getBytesByBitmap(LFBitmapUtils.NV21ToRGBABitmap(data, rPaxY, mCameraProxy.getPreviewWidth()));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // The encoded bytes are decoded again as RGB_565 before mirroring.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytesByBitmap, 0, bytesByBitmap.length, options);
        Matrix m = new Matrix();
        // A scale of -1 on x flips the image left to right; createBitmap applies the matrix to the
        // full frame.
        m.setScale(-1, 1);  //镜像水平翻转
        Bitmap mirror = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        if (blur)
            AffineJNI.blurBitmap(mirror, 20);
        return mirror;
    }

    public LFCameraProxy getCameraProxy() {
        return mCameraProxy;
    }

    void setDetectRect(Rect rect) {
        this.mDetectRect = rect;
    }

    /**
     * True only for an existing executor that has not been shut down.
     */
    private boolean isCanExecute(ExecutorService executorService) {
        return executorService != null && !executorService.isShutdown();
    }

    /**
     * Counts the timestamps from the last 1000 ms. With calls at 0, 400, 900 and 1300 ms, the call
     * at 1300 skips only the 0 entry (0 < 300), so the logged fps is 3.
     */
    private void calculateFps() {
        long currentTimeMillis = System.currentTimeMillis();
        mTimeCounter.add(currentTimeMillis);
        while (mTimeStart < mTimeCounter.size() && mTimeCounter.get(mTimeStart) < currentTimeMillis - 1000) {
            ++mTimeStart;
        }
        int mFps = mTimeCounter.size() - mTimeStart;
        // Once more than 100 stale entries pile up, the list is cut down to the recent ones and
        // the index is reset.
        if (mTimeStart > 100) {
            mTimeCounter = mTimeCounter.subList(mTimeStart, mTimeCounter.size() - 1);
            mTimeStart = 0;
        }
        LFLog.i(TAG, "calculateFps", "mFps", mFps);
    }


    /**
     * Returns null when not in video mode, because no recorder was created.
     */
    public String getVideoPath() {
        if (mLfRecordVideo != null) {
            return mLfRecordVideo.getVideoPath();
        } else {
            return null;
        }
    }
}

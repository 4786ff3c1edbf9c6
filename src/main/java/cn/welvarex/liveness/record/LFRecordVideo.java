/*
 * Records the camera frames of one detection into a file of back-to-back JPEG images. A caller
 * sets the preview width and height, calls resumeRecorder to open a file, passes each NV21 frame
 * to frameData, and calls stopRecorder to close the file; getVideoPath then names it. Every frame
 * goes through the shared buffers of LFBitmapUtils, so frames must come from the thread that uses
 * those buffers.
 */
package cn.welvarex.liveness.record;

import android.content.Context;

import cn.welvarex.liveness.utils.LFBitmapUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 把检测过程中的相机帧录成视频：每帧转成竖屏 JPEG 依次写进一个 Motion-JPEG 文件，
 * 文件放在应用缓存目录的 welvarex_video 下。
 */
public class LFRecordVideo {

    private static final String VIDEO_DIR = "welvarex_video";

    private Context mContext;
    private int mPreviewWidth;
    private int mPreviewHeight;
    private OutputStream mOutput;
    private String mVideoPath;

    public LFRecordVideo(Context context) {
        mContext = context;
    }

    public String getVideoFileParentPath() {
        return new File(mContext.getCacheDir(), VIDEO_DIR).getAbsolutePath();
    }

    public void setPreviewWidth(int previewWidth) {
        mPreviewWidth = previewWidth;
    }

    public void setPreviewHeight(int previewHeight) {
        mPreviewHeight = previewHeight;
    }

    /**
     * 开始录一个新文件；正在录时不变。
     */
    public void resumeRecorder() {
        if (mOutput != null) {
            return;
        }
        // The result of mkdirs is not checked. If the folder cannot be made, opening the file
        // below fails and mOutput stays null.
        File dir = new File(getVideoFileParentPath());
        dir.mkdirs();
        // The millisecond timestamp gives each recording its own file name.
        File file = new File(dir, "liveness_" + System.currentTimeMillis() + ".mjpeg");
        try {
            mOutput = new BufferedOutputStream(new FileOutputStream(file));
            mVideoPath = file.getAbsolutePath();
        } catch (IOException e) {
            // On failure mOutput stays null, so frameData drops frames and getVideoPath still
            // returns the earlier file, if there is one.
            e.printStackTrace();
        }
    }

    /**
     * 写入一帧 NV21 预览数据，没在录时忽略。
     */
    public void frameData(byte[] data) {
        if (mOutput == null) {
            return;
        }
        // Rotation swaps the sides: a 640x480 preview becomes 480 wide and 640 high, which is why
        // the height is passed as the width on the next line.
        byte[] rotated = LFBitmapUtils.rotateYUV420Degree270(data, mPreviewWidth, mPreviewHeight);
        byte[] jpeg = LFBitmapUtils.getBytesByBitmap(LFBitmapUtils.NV21ToRGBABitmap(rotated, mPreviewHeight, mPreviewWidth));
        try {
            mOutput.write(jpeg);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stopRecorder() {
        if (mOutput != null) {
            try {
                mOutput.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The field is cleared even when close fails, so the next resumeRecorder opens a fresh
            // file.
            mOutput = null;
        }
    }

    /**
     * 最近一次录制的文件，没有录过时为 null。
     */
    public String getVideoPath() {
        return mVideoPath;
    }
}

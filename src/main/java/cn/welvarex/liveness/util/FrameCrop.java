/*
 * Turns one NV21 preview frame into the JPEG the detector receives. It rotates the frame to
 * portrait and maps the on-screen detection box onto the rotated frame, using the screen size from
 * LFScreenUtils. It then clips the box to the frame and converts only that region. A single lazily
 * created instance is shared through getInstance.
 */
package cn.welvarex.liveness.util;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;

import cn.welvarex.liveness.bean.FrameImage;
import cn.welvarex.liveness.utils.LFBitmapUtils;

/**
 * 从相机帧中截出检测框里的部分，转成 JPEG 交给检测器。
 */
public class FrameCrop {

    private static FrameCrop sInstance;

    /**
     * synchronized, so two threads cannot both create the instance.
     */
    public static synchronized FrameCrop getInstance() {
        if (sInstance == null) {
            sInstance = new FrameCrop();
        }
        return sInstance;
    }

    /**
     * 帧先转成竖屏方向（见 LFBitmapUtils.rotateYUV420Degree270），再按屏幕和帧的比例把检测框
     * （界面坐标）换算到帧上截取。没有检测框时取整帧；检测框落在帧外时返回 null。
     */
    public FrameImage getClipBitmap(Context context, byte[] data, Camera.Size size, Rect rect) {
        byte[] rotated = LFBitmapUtils.rotateYUV420Degree270(data, size.width, size.height);
        // After rotation, the frame's width is the preview height and its height is the preview
        // width.
        int frameWidth = size.height;
        int frameHeight = size.width;

        Rect clip = new Rect(0, 0, frameWidth, frameHeight);
        int screenWidth = LFScreenUtils.getScreenWidth();
        int screenHeight = LFScreenUtils.getScreenHeight();
        // The screen sizes stay 0 until LFScreenUtils.initialize runs; until then the whole frame
        // is used.
        if (rect != null && screenWidth > 0 && screenHeight > 0) {
            // Example: a 640x480 preview gives a 480x640 frame; on a 1080x2160 screen scaleX is
            // 0.444 and scaleY is 0.296, so a box (100, 400, 980, 1400) maps to (44, 118, 435,
            // 414).
            float scaleX = (float) frameWidth / screenWidth;
            float scaleY = (float) frameHeight / screenHeight;
            Rect scaled = new Rect((int) (rect.left * scaleX), (int) (rect.top * scaleY),
                    (int) (rect.right * scaleX), (int) (rect.bottom * scaleY));
            if (!clip.intersect(scaled)) {
                return null;
            }
        }
        // After a successful intersect the clip is never empty, so this only catches a frame that
        // has a zero side.
        if (clip.isEmpty()) {
            return null;
        }

        FrameImage frameImage = new FrameImage();
        frameImage.setImage(LFBitmapUtils.getBytesByBitmap(LFBitmapUtils.NV21ToRGBABitmap(rotated,
                frameWidth, frameHeight, clip.left, clip.top, clip.width(), clip.height())));
        frameImage.setWidth(clip.width());
        frameImage.setHeight(clip.height());
        return frameImage;
    }
}

/*
 * Carries one frame to the detector as encoded image bytes plus its pixel width and height;
 * FrameCrop fills it with JPEG data and the size of the cropped region, not the size of the whole
 * camera frame.
 */
package cn.welvarex.liveness.bean;

/**
 * 交给检测器的一帧图像：数据和宽高。
 */
public class FrameImage {

    private byte[] image;
    private int width;
    private int height;

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}

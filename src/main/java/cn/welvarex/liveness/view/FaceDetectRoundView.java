/*
 * Draws a white mask over the whole view with a transparent face window cut into it: a circle on
 * top joined to a taller half-ellipse below. setCurrentStatus chooses what is drawn over the mask.
 * During detection it draws a progress arc around the window, driven by setProgress or by the
 * animator from showAnimation, plus motion and error texts. While requesting it spins a bitmap in
 * the centre by invalidating every frame. When finished it animates a check mark in two strokes
 * and then calls the registered listener. onLayout computes the centre and radius that onDraw and
 * getFaceRoundRect share, so drawing relies on layout having run first.
 */
package cn.welvarex.liveness.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.cytador.happyala.R;

@SuppressWarnings("ALL")
public class FaceDetectRoundView extends View implements ValueAnimator.AnimatorUpdateListener {
    private Paint mBGPaint;
    private Paint mCurrentMotionPaint;
    private Paint mErrorTipPaint;
    private Paint mPathPaint;
    private Paint mErrorTipBgPaint;
    private Paint mFaceRoundPaint;
    private Paint mFaceRoundStockPaint;

    //背景色
    public static final int COLOR_BG = Color.parseColor("#FFFFFF");
    //橙色
    public static final int COLOR_ORANGE = Color.parseColor("#FF8030");
    //标题颜色
    public static final int COLOR_TITLE = Color.parseColor("#0A233D");
    //描边颜色
    public static final int COLOR_STOCK = Color.parseColor("#EB5B58");

    public static final int COLOR_COMPLETE_ROUND_BG = Color.parseColor("#66000000");

    // 圆形动画框与人脸框间距
    public static final int CIRCLE_SPACE = 20;
    /**
     * Square that bounds the circle, built in onLayout; the detection arc is drawn CIRCLE_SPACE dp
     * outside it.
     */
    private Rect mFaceRect;

    private String mCurrentMotionText = "";

    private String mErrorTipText = "";

    /**
     * Fractions from 0 to 1 of the left and right check strokes drawn so far, set by the two
     * animators in onAnimationUpdate.
     */
    private float mLeftAnimatorValue;
    private float mRightAnimatorValue;

    /**
     * Sizes in sp or dp, converted where they are used through sp2px or dp2px.
     */
    public static final int TIP_TEXT_SIZE = 20;
    public static final int TITLE_TEXT_SIZE = 24;
    public static final int ERROR_TIP_BG_WIDTH = 158;
    public static final int ERROR_TIP_BG_HEIGHT = 40;

    /**
     * Used by onLayout: the radius is half the width minus a third of it, and the centre is raised
     * by a tenth of half the height.
     */
    public static final float WIDTH_SPACE_RATIO = 0.33f;
    public static final float HEIGHT_RATIO = 0.1f;

    public static final int PATH_WIDTH = 1;
    public static final float SURFACE_RATIO = 0.7f;

    /**
     * Values for setCurrentStatus; UNKNOW, the starting value, and any value not listed here draw
     * only the mask.
     */
    public static final int UNKNOW = -1;
    public static final int DETECTIONING = 0;
    public static final int REQUESTING = 1;
    public static final int REQUEST_FINISHED = 2;
    private int mCurrentStatus = UNKNOW;
    private PathMeasure mPathMeasure;
    private Path mLeftCheckPath;
    private Path mRightCheckPath;
    private Path mLeftCheckDstPath;
    private Path mRightCheckDstPath;
    private Paint mCompleteBGRoundPaint;
    private Paint mCompletePathPaint;
    private ValueAnimator mLeftValueAnimator;
    private ValueAnimator mRightValueAnimator;
    private float mCompleteCircleR;

    public FaceDetectRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The software layer gives the view its own bitmap, so the CLEAR-mode arcs in onDraw erase
        // the white fill to transparent instead of painting black.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        final float pathWidth = dp2px(PATH_WIDTH);

        //背景的画笔属性
        mBGPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBGPaint.setColor(COLOR_BG);
        mBGPaint.setStyle(Paint.Style.FILL);
        mBGPaint.setAntiAlias(true);
        mBGPaint.setDither(true);

        //动作画笔属性
        mCurrentMotionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCurrentMotionPaint.setColor(COLOR_TITLE);
        mCurrentMotionPaint.setTextAlign(Paint.Align.CENTER);
        mCurrentMotionPaint.setStyle(Paint.Style.FILL);
        mCurrentMotionPaint.setFakeBoldText(true);
        mCurrentMotionPaint.setTextSize(sp2px(TITLE_TEXT_SIZE));
        mCurrentMotionPaint.setAntiAlias(true);
        mCurrentMotionPaint.setDither(true);

        //错误提示的字体画笔属性
        mErrorTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mErrorTipPaint.setColor(COLOR_BG);
        mErrorTipPaint.setTextAlign(Paint.Align.CENTER);
        mErrorTipPaint.setStyle(Paint.Style.FILL);
        mErrorTipPaint.setTextSize(sp2px(TIP_TEXT_SIZE));
        mErrorTipPaint.setAntiAlias(true);
        mErrorTipPaint.setDither(true);

        //外圈动态描绘画笔属性
        mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPathPaint.setColor(COLOR_STOCK);
        mPathPaint.setStrokeWidth(pathWidth);
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);
        mPathPaint.setAntiAlias(true);
        mPathPaint.setDither(true);

        //错误提示的背景画笔属性
        mErrorTipBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mErrorTipBgPaint.setColor(COLOR_ORANGE);
        mErrorTipBgPaint.setStrokeWidth(pathWidth);
        mErrorTipBgPaint.setStyle(Paint.Style.FILL);
        mErrorTipBgPaint.setAntiAlias(true);
        mErrorTipBgPaint.setDither(true);


        //中间的清除背景的画笔属性
        mFaceRoundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFaceRoundPaint.setStyle(Paint.Style.FILL);
        mFaceRoundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mFaceRoundPaint.setAntiAlias(true);
        mFaceRoundPaint.setDither(true);

        mFaceRoundStockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFaceRoundStockPaint.setStyle(Paint.Style.STROKE);
        mFaceRoundStockPaint.setColor(COLOR_STOCK);
        mFaceRoundStockPaint.setAntiAlias(true);
        mFaceRoundStockPaint.setDither(true);

        mCompleteBGRoundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCompleteBGRoundPaint.setStyle(Paint.Style.FILL);
        mCompleteBGRoundPaint.setColor(COLOR_COMPLETE_ROUND_BG);
        mCompleteBGRoundPaint.setAntiAlias(true);
        mCompleteBGRoundPaint.setDither(true);

        mCompletePathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCompletePathPaint.setStrokeWidth(dp2px(3));
        mCompletePathPaint.setColor(COLOR_BG);
        mCompletePathPaint.setStyle(Paint.Style.STROKE);
        mCompletePathPaint.setStrokeCap(Paint.Cap.ROUND);
        mCompletePathPaint.setAntiAlias(true);
        mCompletePathPaint.setDither(true);

        mLeftCheckPath = new Path();
        mRightCheckPath = new Path();
        mLeftCheckDstPath = new Path();
        mRightCheckDstPath = new Path();
        mPathMeasure = new PathMeasure();
        // Both check-stroke animators run from 0 to 1 and report to this view's onAnimationUpdate,
        // which tells them apart by identity; the right one starts only when the left one reaches
        // 1.
        mLeftValueAnimator = ValueAnimator.ofFloat(0, 1);
        mLeftValueAnimator.setDuration(160);
        mRightValueAnimator = ValueAnimator.ofFloat(0, 1);
        mRightValueAnimator.setDuration(150);
        mLeftValueAnimator.addUpdateListener(this);
        mRightValueAnimator.addUpdateListener(this);


        mRequestProgressBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_request_progress);

        // Radius of the finished-state ring, half the progress bitmap's height, so the ring and
        // the check scale with that image.
        mCompleteCircleR = (mRequestProgressBitmap.getHeight() / 2.0f);
    }

    public Rect getFaceRoundRect() {
        return mFaceRect;
    }

    /**
     * Entering REQUEST_FINISHED starts the check animation; calling it again with that status
     * starts the left stroke again.
     */
    public void setCurrentStatus(int status) {
        mCurrentStatus = status;
        if (mCurrentStatus == REQUEST_FINISHED && mLeftValueAnimator != null) {
            mLeftValueAnimator.start();
        }
        invalidate();
    }

    public int getCurrentStatus() {
        return mCurrentStatus;
    }

    /**
     * Null is ignored, and the same text as before causes no redraw.
     */
    public void setCurrentMotion(String motionText) {
        if (motionText == null) {
            return;
        }

        if (!motionText.equals(mCurrentMotionText)) {
            mCurrentMotionText = motionText;
            invalidate();
        }
    }

    private int mToProgress;

    /**
     * Maps the proportion to a quarter step, e.g. 0.3 gives a = 0.3 * 1.273 * 360 = 137.5, which
     * falls in the 90 to 180 band, so the target becomes 50; a value of 0 or less leaves the
     * previous target in place.
     */
    public void setFaceProportion(float proportion) {

        float a = proportion * 1.273f * 360;
        if (a > 0 && a < 90) {
            mToProgress = 25;
        } else if (a > 0 && a < 180)
            mToProgress = 50;
        else if (a > 0 && a < 270) {
            mToProgress = 75;
        } else if (a > 0) {
            mToProgress = 100;
        }

        if (mToProgress == mCurrentProgress) {

        }
    }

    /**
     * 设置错误提示
     *
     * @param tipText 错误提示
     */
    public void setErrorTip(String tipText) {
        if (tipText == null) {
            return;
        }

        if (!tipText.equals(mErrorTipText)) {
            mErrorTipText = tipText;
            invalidate();
        }
    }

    private int mCurrentProgress;
    private ValueAnimator mDetectionCircleAnimator;

    /**
     * The start value is stored at once; if an animator is still running, the rest of the call is
     * ignored and that animator keeps driving setProgress, overwriting start on its next frame.
     */
    public void showAnimation(int start, int end, int duration) {
        mCurrentProgress = start;

        if (mDetectionCircleAnimator != null && mDetectionCircleAnimator.isRunning()) {
            return;
        }

        mDetectionCircleAnimator = ValueAnimator.ofInt(start, end);
        mDetectionCircleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mDetectionCircleAnimator.setDuration(duration);
        mDetectionCircleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                setProgress(value);
            }
        });
        mDetectionCircleAnimator.start();
    }

    public void setProgress(int progress) {
        mCurrentProgress = progress;
        invalidate();
    }

    /**
     * Turns a 0 to 100 progress into a fraction, e.g. 50 gives 0.5, a 180 degree sweep in onDraw.
     */
    private float getRatio() {
        return (mCurrentProgress * 1.0f / 100);
    }

    private float mX, mY;
    private float mR;


    /**
     * 计算圆弧的坐标位置
     *
     * @param left   矩形框左边位置
     * @param top    顶部位置
     * @param right  右边位置
     * @param bottom 底部位置
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        float viewWidth = right - left;
        float viewHeight = bottom - top;
        float halfViewWidth = viewWidth / 2;
        float halfViewHeight = viewHeight / 2;

        // Example: a 1080 by 1920 layout gives x = 540, y = 960 - 96 = 864 and r = 540 - 178.2 =
        // 361.8, so the rectangle, truncated to ints, is (178, 502, 901, 1225).
        float x = halfViewWidth;
        float y = halfViewHeight - HEIGHT_RATIO * halfViewHeight;
        float r = halfViewWidth - WIDTH_SPACE_RATIO * halfViewWidth;
        // The rectangle is rebuilt only on the first layout or when the bounds changed, so
        // getFaceRoundRect returns the same object between changes.
        if (mFaceRect == null || changed) {
            mFaceRect = new Rect(
                    (int) (x - r),
                    (int) (y - r),
                    (int) (x + r),
                    (int) (y + r)
            );
        }

        // Stored for onDraw; before the first layout these are 0, so the window has no size.
        mX = x;
        mY = y;
        mR = r;

    }

    /**
     * Matrix, position, tangent and path are reused on every frame of the requesting state.
     */
    private Matrix mMatrix = new Matrix();
    private float[] mPos = new float[2];
    private float[] mTan = new float[2];

    private final Bitmap mRequestProgressBitmap;
    /**
     * Fraction of the circle's length used by the spinning bitmap; it grows by 0.01 each frame and
     * wraps to 0 after 100 frames.
     */
    private float mFloat = 0;
    private Path mPath = new Path();

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        // The white fill covers the view, then the CLEAR arcs below punch the window out of it.
        canvas.drawPaint(mBGPaint);
        RectF faceRect = new RectF(mX - mR, mY - mR - 100, mX + mR, mY + mR + 100);
        // With useCenter false, a 0 to 180 degree filled arc closes along the diameter, so this
        // clears the lower half of an oval stretched 100 px above and below the circle, giving the
        // window its longer bottom.
        canvas.drawArc(faceRect, 0, 180, false, mFaceRoundPaint);
        canvas.drawArc(faceRect, 0, 180, false, mPathPaint);

        // Clears the full circle, inset 2 px horizontally so the outline drawn next stays visible,
        // then strokes only the top half of the circle.
        faceRect = new RectF((mX - mR) + 2, mY - mR, (mX + mR) - 2, mY + mR);
        canvas.drawArc(faceRect, 180, 360, false, mFaceRoundPaint);
        RectF s = new RectF(mX - mR, mY - mR, mX + mR, mY + mR);
        canvas.drawArc(s, 180, 180, false, mPathPaint);


        // getFaceRoundRect is non-null here only because onLayout has run.
        if (mCurrentStatus == DETECTIONING) {
            Rect faceRoundRect = getFaceRoundRect();

            RectF rect = new RectF(faceRoundRect.left - dp2px(CIRCLE_SPACE),
                    faceRoundRect.top - dp2px(CIRCLE_SPACE),
                    faceRoundRect.right + dp2px(CIRCLE_SPACE),
                    faceRoundRect.bottom + dp2px(CIRCLE_SPACE));
            // The arc starts at 270 degrees, the top, and grows clockwise; progress 25 sweeps 90
            // degrees.
            canvas.drawArc(rect, 270, 360 * getRatio(), false, mPathPaint);

            if (!TextUtils.isEmpty(mCurrentMotionText)) {
                // Baseline sits 60 dp above the top of the circle.
                canvas.drawText(mCurrentMotionText, mX, mY - dp2px(60) - mR, mCurrentMotionPaint);
            }

            if (!TextUtils.isEmpty(mErrorTipText)) {
                // Half-width of the pill and its corner radius; the pill spans 40 dp vertically,
                // ending 40 dp above the bottom of the circle, with the text baseline 52 dp above
                // that bottom.
                float errorTipBgWidth = 0.5f * sp2px(ERROR_TIP_BG_WIDTH);
                float errorTipBgHeight = 0.5f * sp2px(ERROR_TIP_BG_HEIGHT);
                RectF errorTipBgRect = new RectF(mX - errorTipBgWidth,
                        mY + mR - dp2px(80),
                        mX + errorTipBgWidth,
                        mY + mR - dp2px(40));
                canvas.drawRoundRect(errorTipBgRect, errorTipBgHeight, errorTipBgHeight, mErrorTipBgPaint);

                canvas.drawText(mErrorTipText, mX, mY + mR - dp2px(52), mErrorTipPaint);
            }
        } else if (mCurrentStatus == REQUESTING) {
            // Shades the window, then finds the bitmap's angle from the tangent at mFloat of the
            // way around a clockwise circle.
            canvas.drawCircle(mX, mY, mR, mCompleteBGRoundPaint);
            mPath.reset();
            mPath.addCircle(mX, mY, mR, Path.Direction.CW);
            PathMeasure pm = new PathMeasure(mPath, false);
            float length = pm.getLength();
            mFloat += 0.01;
            if (mFloat >= 1) {
                mFloat = 0;
            }
            pm.getPosTan(length * mFloat, mPos, mTan);
            int bitmapWidth = mRequestProgressBitmap.getWidth();
            int bitmapHeight = mRequestProgressBitmap.getHeight();
            mMatrix.reset();
            // The tangent becomes an angle in degrees, e.g. a tangent of (0, 1) gives atan2 = 90.
            float degrees = (float) (Math.atan2(mTan[1], (double) mTan[0]) * 180.0 / Math.PI);

            mMatrix.postRotate(degrees, bitmapWidth / 2.0F, bitmapHeight / 2.0F);
            // The bitmap is rotated about its own centre and then centred on the window, so it
            // turns in place rather than travelling along the circle.
            mMatrix.postTranslate(mX - (bitmapWidth / 2.0F), mY - (bitmapHeight / 2.0F));
            canvas.drawBitmap(mRequestProgressBitmap, mMatrix, null);
            // Invalidating from inside onDraw asks for another frame, which keeps the spin going
            // as long as this status holds.
            invalidate();
        } else if (mCurrentStatus == REQUEST_FINISHED) {
            // Shades the window and draws the ring, then draws the check: its left stroke goes
            // from (-0.40R, -0.10R) to (-0.07R, 0.20R) around the centre, and the right stroke
            // starts at that same corner.
            canvas.drawCircle(mX, mY, mR, mCompleteBGRoundPaint);
            canvas.drawCircle(mX, mY, mCompleteCircleR, mCompletePathPaint);
            mLeftCheckPath.moveTo(mX - mCompleteCircleR * 0.40f, mY - mCompleteCircleR * 0.1f);
            mLeftCheckPath.lineTo(mX - mCompleteCircleR * 0.07f, mY + mCompleteCircleR * 0.2f);
            mRightCheckPath.moveTo(mX - mCompleteCircleR * 0.07f, mY + mCompleteCircleR * 0.2f);
            mRightCheckPath.lineTo(mX + mCompleteCircleR * 0.50f, mY - mCompleteCircleR * 0.35f);

            mPathMeasure.nextContour();
            mPathMeasure.setPath(mLeftCheckPath, false);
            // getSegment copies the first mLeftAnimatorValue share of the stroke's length into the
            // destination path, so the stroke grows as the animator advances.
            mPathMeasure.getSegment(0,
                    mPathMeasure.getLength() * mLeftAnimatorValue, mLeftCheckDstPath,
                    true);
            canvas.drawPath(mLeftCheckDstPath, mCompletePathPaint);

            // The right stroke is drawn only after the left one is complete, matching the moment
            // the right animator is started.
            if (mLeftAnimatorValue == 1) {
                mPathMeasure.nextContour();
                mPathMeasure.setPath(mRightCheckPath, false);
                mPathMeasure.getSegment(0,
                        mPathMeasure.getLength() * mRightAnimatorValue, mRightCheckDstPath,
                        true);
                canvas.drawPath(mRightCheckDstPath, mCompletePathPaint);
            }
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the progress animator from calling setProgress after the view leaves
        // its window.
        if (mDetectionCircleAnimator != null) {
            mDetectionCircleAnimator.cancel();
        }
    }

    /**
     * DP转为像素
     *
     * @param dpValue DP值
     * @return float 像素值
     */
    private float dp2px(float dpValue) {
        // Multiplies by the screen density and adds 0.5, e.g. 20 dp at density 3 gives 60.5.
        final float scale = getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }

    public float sp2px(float spValue) {
        // Uses scaledDensity, so the result follows the user's font scale as well as the screen
        // density.
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        return spValue * scale + 0.5f;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The left animator's last frame, with value 1, starts the right animator, so the two
        // strokes run in sequence, 160 ms then 150 ms.
        if (animation.equals(mLeftValueAnimator)) {
            mLeftAnimatorValue = (float) animation.getAnimatedValue();
            invalidate();
            if (mLeftAnimatorValue == 1) {
                mRightValueAnimator.start();
            }
        } else if (animation.equals(mRightValueAnimator)) {
            mRightAnimatorValue = (float) animation.getAnimatedValue();
            // At 1 the final frame is redrawn and the listener is notified.
            if (mRightAnimatorValue == 1) {
                invalidate();
                if (mAnimatorFinishedListener != null) {
                    mAnimatorFinishedListener.animatorFinish();
                }
            } else {
                invalidate();
            }
        }
    }


    AnimatorFinishedListener mAnimatorFinishedListener;

    public void setAnimatorFinishedListener(AnimatorFinishedListener animatorFinishedListener) {
        this.mAnimatorFinishedListener = animatorFinishedListener;
    }


    /**
     * Called once the right check stroke reaches 1, the end of the finished-state animation.
     */
    public interface AnimatorFinishedListener {
        void animatorFinish();
    }
}

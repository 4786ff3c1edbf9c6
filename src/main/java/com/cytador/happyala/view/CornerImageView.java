/*
 * Clips the canvas to a rounded rectangle the size of the view before the normal image drawing
 * runs, so the picture's corners are cut off.
 */
package com.cytador.happyala.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is clipped to a rounded rectangle; the radius is in pixels.
 */
public class CornerImageView extends AppCompatImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    /**
     * Radius in pixels; 0 or less draws the plain image.
     */
    private int mRoundCorner;

    public CornerImageView(Context context) {
        super(context);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRoundCorner(int roundCorner) {
        mRoundCorner = roundCorner;
        // Requests a redraw so the new radius shows at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRoundCorner > 0) {
            // Path and rect are reset and reused on each draw, so drawing allocates nothing; a
            // 200×120 view with radius 16 clips to (0,0,200,120) with 16 px corners.
            mPath.reset();
            mRect.set(0, 0, getWidth(), getHeight());
            mPath.addRoundRect(mRect, mRoundCorner, mRoundCorner, Path.Direction.CW);
            canvas.clipPath(mPath);
        }
        super.onDraw(canvas);
    }
}

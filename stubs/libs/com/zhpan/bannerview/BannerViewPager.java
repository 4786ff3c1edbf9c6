// Stand-in for bannerview (com.zhpan.bannerview), not served here: an auto-advancing image banner.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager whose pages are made by the HolderCreator's ViewHolder, with a row of indicators
 * drawn over its bottom. While attached it moves to the next page every interval ms (back to the
 * first after the last), and pauses while touched. Setters return this for chaining.
 */
public class BannerViewPager<T, VH extends ViewHolder<T>> extends RelativeLayout {
    private static final int GRAVITY_CENTER = 0;
    private static final int GRAVITY_START = 1;
    private static final int STYLE_CIRCLE = 0;
    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<T> mData = new ArrayList<>();
    private HolderCreator<VH> mHolderCreator;
    private OnPageClickListener mOnPageClickListener;
    private int mInterval = 3000;
    private int mRoundRadius;
    private int mIndicatorStyle = STYLE_CIRCLE;
    private int mIndicatorGravity = GRAVITY_CENTER;
    private int mIndicatorGap = BannerUtils.dp2px(8);
    private int mIndicatorHeight = BannerUtils.dp2px(8);
    private int mNormalWidth = BannerUtils.dp2px(8);
    private int mCheckedWidth = BannerUtils.dp2px(8);
    private int mNormalColor = 0xFF8C8C8C;
    private int mCheckedColor = 0xFF6C6D72;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            int count = mData.size();
            if (count > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % count;
                // After the last page it jumps back to the first without animation. The library's
                // default loop keeps scrolling forward seamlessly instead.
                mViewPager.setCurrentItem(next, next != 0);
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        mHolderCreator = holderCreator;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener onPageClickListener) {
        mOnPageClickListener = onPageClickListener;
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    public BannerViewPager<T, VH> setRoundRect(int radius) {
        mRoundRadius = radius;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRoundRadius);
            }
        });
        setClipToOutline(radius > 0);
        return this;
    }

    public BannerViewPager<T, VH> setPageMargin(int pageMargin) {
        mViewPager.setPageMargin(pageMargin);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorStyle(int indicatorStyle) {
        mIndicatorStyle = indicatorStyle;
        return this;
    }

    /** Kept for the call chain: the indicator moves in one step. */
    public BannerViewPager<T, VH> setIndicatorSlideMode(int slideMode) {
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorGap(int gap) {
        mIndicatorGap = gap;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorHeight(int height) {
        mIndicatorHeight = height;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorWidth(int normalWidth, int checkedWidth) {
        mNormalWidth = normalWidth;
        mCheckedWidth = checkedWidth;
        return this;
    }

    /** Round indicators: the given radii set the widths, and the height is the normal diameter. */
    public BannerViewPager<T, VH> setIndicatorRadius(int normalRadius, int checkedRadius) {
        mNormalWidth = normalRadius * 2;
        mCheckedWidth = checkedRadius * 2;
        mIndicatorHeight = normalRadius * 2;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorColor(int normalColor, int checkedColor) {
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
        return this;
    }

    /** Shows one page per item and starts the auto-advance. */
    public void create(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mViewPager.setAdapter(new BannerAdapter());
        invalidate();
        startLoop();
    }

    private void startLoop() {
        stopLoop();
        if (isAttachedToWindow() && mData.size() > 1 && mInterval > 0) {
            mHandler.postDelayed(mLoopRunnable, mInterval);
        }
    }

    private void stopLoop() {
        mHandler.removeCallbacks(mLoopRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = mData.size();
        if (count < 2) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        int total = mNormalWidth * (count - 1) + mCheckedWidth + mIndicatorGap * (count - 1);
        int margin = BannerUtils.dp2px(10);
        float left;
        if (mIndicatorGravity == GRAVITY_CENTER) {
            left = (getWidth() - total) / 2f;
        } else if (mIndicatorGravity == GRAVITY_START) {
            left = margin;
        } else {
            left = getWidth() - total - margin;
        }
        float bottom = getHeight() - margin;
        float top = bottom - mIndicatorHeight;
        for (int i = 0; i < count; i++) {
            int w = i == current ? mCheckedWidth : mNormalWidth;
            mIndicatorPaint.setColor(i == current ? mCheckedColor : mNormalColor);
            float r = mIndicatorStyle == STYLE_CIRCLE ? mIndicatorHeight / 2f : Math.min(mIndicatorHeight, w) / 2f;
            canvas.drawRoundRect(new RectF(left, top, left + w, bottom), r, r, mIndicatorPaint);
            left += w + mIndicatorGap;
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            VH holder = mHolderCreator.createViewHolder();
            View itemView = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
            holder.onBind(itemView, mData.get(position), position, mData.size());
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPageClickListener != null) {
                        mOnPageClickListener.onPageClick(position);
                    }
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }
}

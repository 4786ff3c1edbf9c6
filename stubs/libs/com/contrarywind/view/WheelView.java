// Stand-in for Android-PickerView (com.contrarywind), not served here: a vertical wheel of text items.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Shows the current item between two lines with two neighbours above and below. Dragging moves
 * the selection one item per row height; tapping a neighbour selects it. A selection made by the
 * user is reported to the OnItemSelectedListener; setCurrentItem is not.
 */
public class WheelView extends LinearLayout {
    /**
     * This stub builds the wheel from five fixed TextView rows inside a LinearLayout, whereas the
     * library's WheelView is a single View that draws its items on a canvas.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int HALF = VISIBLE_ITEMS / 2;
    private final TextView[] mRows = new TextView[VISIBLE_ITEMS];
    private final Paint mLinePaint = new Paint();
    private final int mTouchSlop;
    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mCyclic = true;
    private int mCurrentItem;
    private float mDownY;
    private int mDownItem;
    private boolean mDragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLinePaint.setColor(Color.parseColor("#D5D5D5"));
        mLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = 0; i < VISIBLE_ITEMS; i++) {
            final int offset = i - HALF;
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setSingleLine(true);
            row.setPadding(0, pad, 0, pad);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (offset != 0) {
                        select(mCurrentItem + offset);
                    }
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            mRows[i] = row;
        }
        updateRows();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        updateRows();
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        updateRows();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = currentItem;
        updateRows();
    }

    public int getCurrentItem() {
        int count = count();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(mCurrentItem, count - 1));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    /** Index shown at the given distance from the current item, or -1 for an empty row. */
    private int indexAt(int offset) {
        int count = count();
        if (count == 0) {
            return -1;
        }
        int index = getCurrentItem() + offset;
        if (mCyclic) {
            return ((index % count) + count) % count;
        }
        return index < 0 || index >= count ? -1 : index;
    }

    private void updateRows() {
        for (int i = 0; i < VISIBLE_ITEMS; i++) {
            int index = indexAt(i - HALF);
            Object item = index < 0 ? null : mAdapter.getItem(index);
            TextView row = mRows[i];
            row.setText(item == null ? "" : item.toString());
            row.setClickable(i != HALF && index >= 0);
            boolean center = i == HALF;
            // In this stub the colours, text sizes and bold centre row are fixed, while the
            // library's wheel lets callers change its text colours and text size through setters.
            row.setTextColor(center ? Color.parseColor("#2A2A2A") : Color.parseColor("#A8A8A8"));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, center ? 18 : 16);
            row.setTypeface(center ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    /** Moves the selection to index (wrapped or clamped) and reports it when it changed. */
    private void select(int index) {
        int count = count();
        if (count == 0) {
            return;
        }
        index = mCyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        if (index == getCurrentItem()) {
            return;
        }
        mCurrentItem = index;
        updateRows();
        if (mListener != null) {
            mListener.onItemSelected(index);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownItem = getCurrentItem();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rowHeight = Math.max(1, getHeight() / VISIBLE_ITEMS);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDownItem = getCurrentItem();
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // In this stub the selection follows the finger in whole rows and stops when the
                // finger lifts, unlike the library, which keeps scrolling with fling inertia. For
                // example, a wheel 500 px tall has 100 px rows, so dragging up 250 px gives
                // round(2.5) = 3 steps.
                int steps = Math.round((mDownY - event.getY()) / rowHeight);
                int count = count();
                if (count > 0) {
                    int index = mDownItem + steps;
                    mCurrentItem = mCyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
                    updateRows();
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mDragging = false;
                    if (getCurrentItem() != mDownItem && mListener != null) {
                        mListener.onItemSelected(getCurrentItem());
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View center = mRows[HALF];
        canvas.drawLine(0, center.getTop(), getWidth(), center.getTop(), mLinePaint);
        canvas.drawLine(0, center.getBottom(), getWidth(), center.getBottom(), mLinePaint);
    }
}

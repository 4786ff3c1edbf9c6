/*
 * Wires the views of LockRecordAty's layout into the activity's fields and routes clicks on eight
 * of them to one method, target.onViewClicked(View). Unbinding undoes all of it. The constructor
 * looks up each id under a source view, casts the view to the field's type and stores it on the
 * target. Clickable views are also kept in this object's own fields so that unbind can detach
 * their listeners later. The layout must be in place before construction, and unbind may run only
 * once.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.cytador.happyala.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the target until unbind; a null target means the bindings are already cleared.
 */
public class LockRecordAty_ViewBinding implements Unbinder {
  private LockRecordAty target;

  /**
   * Kept only so unbind can remove this view's click listener; the seven other *View fields below
   * serve the same purpose.
   */
  private View mIvLeftView;

  private View mTvRView;

  private View mBtnDelView;

  private View mBtnClearView;

  private View mTvLockWayView;

  private View mTvCancelView;

  private View mTvSureView;

  private View mRlTimeView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity layout; calling this before the content view is set leaves the required views
   * missing.
   */
  public LockRecordAty_ViewBinding(LockRecordAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockRecordAty_ViewBinding(final LockRecordAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException, naming the field and method from the
    // description string, when the id is absent, so a layout missing any of these ids fails here
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    mIvLeftView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap reaches onViewClicked once; all eight clickable views share that method,
    // which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept here, since
    // unbind only has to null the target's field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_r, "field 'mTvR' and method 'onViewClicked'");
    target.mTvR = Utils.castView(view, R.id.tv_r, "field 'mTvR'", TextView.class);
    mTvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'mBtnDel' and method 'onViewClicked'");
    target.mBtnDel = Utils.castView(view, R.id.btn_del, "field 'mBtnDel'", Button.class);
    mBtnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'mBtnClear' and method 'onViewClicked'");
    target.mBtnClear = Utils.castView(view, R.id.btn_clear, "field 'mBtnClear'", Button.class);
    mBtnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_lock_way, "field 'mTvLockWay' and method 'onViewClicked'");
    target.mTvLockWay = Utils.castView(view, R.id.tv_lock_way, "field 'mTvLockWay'", TextView.class);
    mTvLockWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    mTvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    mTvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWheelview1 = Utils.findRequiredViewAsType(source, R.id.wheelview1, "field 'mWheelview1'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'mRlTime' and method 'onViewClicked'");
    target.mRlTime = Utils.castView(view, R.id.rl_time, "field 'mRlTime'", RelativeLayout.class);
    mRlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
  }

  /**
   * The target is read and cleared first, so a second call throws instead of touching fields that
   * are already null.
   */
  @Override
  public void unbind() {
    LockRecordAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the views be released even if the activity object outlives
    // its layout.
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mTvR = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mBtnDel = null;
    target.mBtnClear = null;
    target.mLlBottom = null;
    target.mTvLockWay = null;
    target.mTvCancel = null;
    target.mTvSure = null;
    target.mWheelview1 = null;
    target.mRlTime = null;
    target.mLlNull = null;

    // Removing each listener breaks the reference from the view back to the anonymous listener,
    // and through it to the target, before this object drops its own reference.
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
    mTvRView.setOnClickListener(null);
    mTvRView = null;
    mBtnDelView.setOnClickListener(null);
    mBtnDelView = null;
    mBtnClearView.setOnClickListener(null);
    mBtnClearView = null;
    mTvLockWayView.setOnClickListener(null);
    mTvLockWayView = null;
    mTvCancelView.setOnClickListener(null);
    mTvCancelView = null;
    mTvSureView.setOnClickListener(null);
    mTvSureView = null;
    mRlTimeView.setOnClickListener(null);
    mRlTimeView = null;
  }
}

/*
 * Binds LockRecordInLockManagerAty's views into its fields, sends clicks on the back arrow and the
 * big title to target.onViewClicked, and clears both on unbind. Every id is required, so a layout
 * missing one throws during construction. Only the two clickable views are kept here, so their
 * listeners can be detached later.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytador.happyala.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LockRecordInLockManagerAty_ViewBinding implements Unbinder {
  private LockRecordInLockManagerAty target;

  private View mIvLeftView;

  private View mTvBigTitleView;

  public LockRecordInLockManagerAty_ViewBinding(LockRecordInLockManagerAty target) {
    // The window's decor view is the lookup root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LockRecordInLockManagerAty_ViewBinding(final LockRecordInLockManagerAty target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    mIvLeftView = view;
    // The listener is debounced, so a click arriving while an earlier one is pending is dropped;
    // the target tells the two click sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_big_title, "field 'mTvBigTitle' and method 'onViewClicked'");
    target.mTvBigTitle = Utils.castView(view, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    mTvBigTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    target.mLlHas = Utils.findRequiredViewAsType(source, R.id.ll_has, "field 'mLlHas'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LockRecordInLockManagerAty target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mLlNull = null;
    target.mTvBigTitle = null;
    target.mRv = null;
    target.mNscrollview = null;
    target.mLlHas = null;
    target.mRefreshLayout = null;

    // Detaching the listeners drops each view's reference to its anonymous listener, and through
    // it to the activity.
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
    mTvBigTitleView.setOnClickListener(null);
    mTvBigTitleView = null;
  }
}

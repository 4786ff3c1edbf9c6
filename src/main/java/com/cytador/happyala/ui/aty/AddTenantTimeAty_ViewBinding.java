/*
 * Wires the activity's layout to its view fields and routes clicks on nine of those views to the
 * activity's single onViewClicked handler, then undoes both on unbind. The constructor looks up
 * each view in a given root, casts it, stores it on the target, and for clickable views also keeps
 * its own reference so the listener can be detached later. The activity and this binder share
 * those fields, so unbind must come at most once, after which the fields read null.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class AddTenantTimeAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddTenantTimeAty target;

  /**
   * This field and the view fields below it are kept only so unbind can remove the click listeners
   * it attached.
   */
  private View ivLeftView;

  private View tvTimeStartView;

  private View llStartTimeView;

  private View tvTimeEndView;

  private View llEndTimeView;

  private View tv1View;

  private View tv2View;

  private View tv3View;

  private View btnAddView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity window;
   * the layout must already be set on the activity.
   */
  public AddTenantTimeAty_ViewBinding(AddTenantTimeAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTenantTimeAty_ViewBinding(final AddTenantTimeAty target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view is needed both for the field cast and for
    // the listener.
    View view;
    // A missing id makes the required lookup throw an exception whose message names the field,
    // rather than leaving the field null.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    // The cast is checked, so a layout view of another type fails here with the field name in the
    // message.
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // The clicked view is passed through, so the one handler can tell the nine sources apart, for
    // example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The big title has no click handler, so only the field is bound.
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'mTvTimeStart' and method 'onViewClicked'");
    target.mTvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'mTvTimeStart'", TextView.class);
    tvTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime' and method 'onViewClicked'");
    target.mLlStartTime = Utils.castView(view, R.id.ll_start_time, "field 'mLlStartTime'", LinearLayout.class);
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'mTvTimeEnd' and method 'onViewClicked'");
    target.mTvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'mTvTimeEnd'", TextView.class);
    tvTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'mLlEndTime' and method 'onViewClicked'");
    target.mLlEndTime = Utils.castView(view, R.id.ll_end_time, "field 'mLlEndTime'", LinearLayout.class);
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "field 'mTv1' and method 'onViewClicked'");
    target.mTv1 = Utils.castView(view, R.id.tv1, "field 'mTv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'mTv2' and method 'onViewClicked'");
    target.mTv2 = Utils.castView(view, R.id.tv2, "field 'mTv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'mTv3' and method 'onViewClicked'");
    target.mTv3 = Utils.castView(view, R.id.tv3, "field 'mTv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The lock-way layout and the scroll view are bound without listeners.
    target.mLlLockWay = Utils.findRequiredViewAsType(source, R.id.ll_lock_way, "field 'mLlLockWay'", LinearLayout.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
    // The add button is a ButtonBgUi, so the layout must declare that type for the cast to pass.
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", ButtonBgUi.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first and a repeated call throws instead of
    // nulling fields twice.
    AddTenantTimeAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means code in the activity that touches a view after unbind sees null.
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvBigTitle = null;
    target.mTvTimeStart = null;
    target.mLlStartTime = null;
    target.mTvTimeEnd = null;
    target.mLlEndTime = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mLlLockWay = null;
    target.mNscrollview = null;
    target.mBtnAdd = null;

    // Each anonymous listener holds the target, so detaching it stops the views from keeping the
    // activity reachable; each view field is then cleared too.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvTimeStartView.setOnClickListener(null);
    tvTimeStartView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    tvTimeEndView.setOnClickListener(null);
    tvTimeEndView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}

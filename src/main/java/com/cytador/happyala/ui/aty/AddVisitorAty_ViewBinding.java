/*
 * Wires AddVisitorAty's views to its fields with ButterKnife. Clicks on the back icon, the add
 * button and the add-visitor button are routed to onViewClicked. The one-argument constructor
 * binds against the activity's decor view. The two-argument constructor finds each view by ID in
 * source and fails if any is missing or has the wrong type; unbind reverses this and may run only
 * once.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class AddVisitorAty_ViewBinding implements Unbinder {
  private AddVisitorAty target;

  /**
   * These fields keep the three clickable views so unbind can detach their click listeners.
   */
  private View view7f080167;

  private View view7f08007b;

  private View view7f080081;

  @UiThread
  public AddVisitorAty_ViewBinding(AddVisitorAty target) {
    // The decor view is the window's root, so every ID in the activity layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVisitorAty_ViewBinding(final AddVisitorAty target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    view7f080167 = view;
    // Each clickable view gets a DebouncingOnClickListener, which filters rapid repeat clicks
    // before calling onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", ButtonBgUi.class);
    view7f08007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_visitor, "field 'btn_add_visitor' and method 'onViewClicked'");
    target.btn_add_visitor = Utils.castView(view, R.id.btn_add_visitor, "field 'btn_add_visitor'", TextView.class);
    view7f080081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlHas = Utils.findRequiredViewAsType(source, R.id.ll_has, "field 'mLlHas'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVisitorAty target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mBtnAdd = null;
    target.mLlNull = null;
    target.mTvBigTitle = null;
    target.mRv = null;
    target.mNscrollview = null;
    target.btn_add_visitor = null;
    target.mLlHas = null;

    // Removing the listeners means no view still holds a listener that refers to the old target.
    view7f080167.setOnClickListener(null);
    view7f080167 = null;
    view7f08007b.setOnClickListener(null);
    view7f08007b = null;
    view7f080081.setOnClickListener(null);
    view7f080081 = null;
  }
}

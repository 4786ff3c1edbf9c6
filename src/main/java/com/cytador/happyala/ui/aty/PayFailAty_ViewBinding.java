/*
 * Binds five views of a PayFailAty by id into its fields and forwards clicks on iv_left and
 * btn_check_order to target.onViewClicked. It keeps those two views so that unbind can detach
 * their listeners. unbind may run only once, and it nulls the fields before clearing the
 * listeners.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class PayFailAty_ViewBinding implements Unbinder {
  private PayFailAty target;

  private View ivLeftView;

  /**
   * Held only so unbind can remove the listener on btn_check_order.
   */
  private View checkOrderView;

  public PayFailAty_ViewBinding(PayFailAty target) {
    // Searches the decor view, so the content layout must be set before this runs or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PayFailAty_ViewBinding(final PayFailAty target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing or mistyped view throws IllegalStateException naming the quoted field and stops
    // binding at that point.
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check_order, "field 'mBtnCheckOrder' and method 'onViewClicked'");
    target.mBtnCheckOrder = Utils.castView(view, R.id.btn_check_order, "field 'mBtnCheckOrder'", ButtonBgUi.class);
    checkOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayFailAty target = this.target;
    // Fails fast on a repeated unbind, since the listener views below are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mTvPay = null;
    target.mBtnCheckOrder = null;

    // Clearing the listeners drops each view's reference to the activity through the captured
    // target.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    checkOrderView.setOnClickListener(null);
    checkOrderView = null;
  }
}

/*
 * Binds six views of a PaySuccessAty by id into its fields and forwards clicks on iv_left,
 * btn_check_order and btn_back to target.onViewClicked. The three clickable views are kept so that
 * unbind can remove their listeners. unbind may run only once.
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

public class PaySuccessAty_ViewBinding implements Unbinder {
  private PaySuccessAty target;

  private View ivLeftView;

  private View checkOrderView;

  /**
   * Held only so unbind can remove the listener on btn_back.
   */
  private View backView;

  public PaySuccessAty_ViewBinding(PaySuccessAty target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessAty_ViewBinding(final PaySuccessAty target, View source) {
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
    // Same route as the other clickable views: a required lookup, a cast to ButtonBgUi, the
    // instance kept, and a debounced listener that captures target.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ButtonBgUi.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessAty target = this.target;
    // A repeated unbind throws here instead of dereferencing the already-null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mTvPay = null;
    target.mBtnCheckOrder = null;
    target.mBtnBack = null;

    // Removing the listeners releases the references from the views back to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    checkOrderView.setOnClickListener(null);
    checkOrderView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

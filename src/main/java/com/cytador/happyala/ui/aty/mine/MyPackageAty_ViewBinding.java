/*
 * Butter Knife binding for MyPackageAty: it finds the five views by id in the root view, casts
 * each to its field's type and assigns it. iv_left and ll_recharge get debouncing click listeners
 * that both call onViewClicked, whose switch tells them apart by id. Those two views are also kept
 * in private fields so unbind can remove the listeners. unbind nulls every field it set on the
 * activity and may run only once.
 */
package com.cytador.happyala.ui.aty.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

/**
 * Binds MyPackageAty; the back icon and the recharge row go to onViewClicked.
 */
public class MyPackageAty_ViewBinding implements Unbinder {
  /**
   * Live while bindings exist; unbind sets it to null, and a later unbind throws.
   */
  private MyPackageAty target;

  private View ivLeftView;

  private View llRechargeView;

  public MyPackageAty_ViewBinding(MyPackageAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPackageAty_ViewBinding(final MyPackageAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is not under source, so a
    // layout without iv_left stops binding here.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvRedPackets = Utils.findRequiredViewAsType(source, R.id.tv_red_packets, "field 'mTvRedPackets'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge, "field 'mLlRecharge' and method 'onViewClicked'");
    target.mLlRecharge = Utils.castView(view, R.id.ll_recharge, "field 'mLlRecharge'", LinearLayout.class);
    llRechargeView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // quick double tap opens the recharge page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPackageAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mTvBalance = null;
    target.mTvRedPackets = null;
    target.mLlRecharge = null;

    // Listeners are removed after the activity's fields are nulled; the saved view references are
    // what make that possible.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;

    llRechargeView.setOnClickListener(null);
    llRechargeView = null;
  }
}

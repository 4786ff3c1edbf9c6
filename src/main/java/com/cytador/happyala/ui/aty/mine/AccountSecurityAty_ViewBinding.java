/*
 * Binds AccountSecurityAty's nine view fields and attaches debounced click listeners to the back
 * icon, the modify and bind texts, and the Alipay and WeChat rows. Every tap is forwarded to the
 * activity's onViewClicked with the tapped view. The five clickable views are held here so unbind
 * can remove their listeners after clearing the activity's fields. A missing id or a view of the
 * wrong type throws IllegalStateException during construction. A second unbind throws as well.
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

public class AccountSecurityAty_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, which makes it the once-only flag for
   * unbind.
   */
  private AccountSecurityAty target;

  /**
   * The five view references below are used only by unbind, to detach listeners from the same
   * objects they were set on.
   */
  private View ivLeftView;
  private View tvModifyView;
  private View tvBindView;
  private View llAliPayView;
  private View llWechatView;

  public AccountSecurityAty_ViewBinding(AccountSecurityAty target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every id bound below. Each required lookup throws IllegalStateException,
   * quoting the field description, if its view is absent.
   */
  public AccountSecurityAty_ViewBinding(final AccountSecurityAty target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // The debounced listener filters rapid repeat taps before calling through to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'mTvModify' and method 'onViewClicked'");
    target.mTvModify = Utils.castView(view, R.id.tv_modify, "field 'mTvModify'", TextView.class);
    tvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'mTvBind' and method 'onViewClicked'");
    target.mTvBind = Utils.castView(view, R.id.tv_bind, "field 'mTvBind'", TextView.class);
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvAliPay and mTvWechat get fields but no listener. The taps for those rows are bound on
    // ll_ali_pay and ll_wechat.
    target.mTvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_ali_pay, "field 'mTvAliPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'mLlAliPay' and method 'onViewClicked'");
    target.mLlAliPay = Utils.castView(view, R.id.ll_ali_pay, "field 'mLlAliPay'", LinearLayout.class);
    llAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'mLlWechat' and method 'onViewClicked'");
    target.mLlWechat = Utils.castView(view, R.id.ll_wechat, "field 'mLlWechat'", LinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityAty target = this.target;
    // Stops a second unbind before it reaches view references that the first call set to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mTvModify = null;
    target.mTvBind = null;
    target.mTvAliPay = null;
    target.mLlAliPay = null;
    target.mTvWechat = null;
    target.mLlWechat = null;

    // Replacing each listener with null drops the captured reference to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
    llAliPayView.setOnClickListener(null);
    llAliPayView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
  }
}

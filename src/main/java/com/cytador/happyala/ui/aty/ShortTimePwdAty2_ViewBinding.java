/*
 * Connects ShortTimePwdAty2's annotated fields to views in the page layout. It sends taps on the
 * back icon, code text, SMS button, chat button and eye icon to the single onViewClicked method,
 * which switches on the view id. unbind clears the fields and detaches all five listeners.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class ShortTimePwdAty2_ViewBinding implements Unbinder {
  private ShortTimePwdAty2 target;

  /**
   * One field per clickable view, kept so unbind can detach its listener after the page's own
   * fields are cleared.
   */
  private View ivLeftView;

  private View tvPwdView;

  private View tvSmsView;

  private View tvWechatView;

  private View ivSeePasswordView;

  public ShortTimePwdAty2_ViewBinding(ShortTimePwdAty2 target) {
    // Binding against the decor view searches the whole window, so each id must exist in the
    // page's layout or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ShortTimePwdAty2_ViewBinding(final ShortTimePwdAty2 target, View source) {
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
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    // tv_pwd gets a listener although onViewClicked takes no action for it, so it is found, cast
    // and kept like the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_pwd, "field 'mTvPwd' and method 'onViewClicked'");
    target.mTvPwd = Utils.castView(view, R.id.tv_pwd, "field 'mTvPwd'", TextView.class);
    tvPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'mBtnSms' and method 'onViewClicked'");
    target.mBtnSms = Utils.castView(view, R.id.tv_sms, "field 'mBtnSms'", TextView.class);
    tvSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'mBtnWechat' and method 'onViewClicked'");
    target.mBtnWechat = Utils.castView(view, R.id.tv_wechat, "field 'mBtnWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ShortTimePwdAty2.initData calls performClick on this icon, and that click reaches
    // onViewClicked only through the listener set here.
    view = Utils.findRequiredView(source, R.id.iv_see_password, "field 'mIvSeePassword' and method 'onViewClicked'");
    target.mIvSeePassword = Utils.castView(view, R.id.iv_see_password, "field 'mIvSeePassword'", ImageView.class);
    ivSeePasswordView = view;
    // Debouncing ignores a click that lands before the main thread runs the reset posted after the
    // previous one, so two quick taps on the eye icon toggle it only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShortTimePwdAty2 target = this.target;
    // A second unbind throws because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvBigTitle = null;
    target.mTvPwd = null;
    target.mNscrollview = null;
    target.mBtnSms = null;
    target.mBtnWechat = null;
    target.mIvSeePassword = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvPwdView.setOnClickListener(null);
    tvPwdView = null;
    tvSmsView.setOnClickListener(null);
    tvSmsView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    ivSeePasswordView.setOnClickListener(null);
    ivSeePasswordView = null;
  }
}

/*
 * Looks up eight views of an OncePwdAty2 screen by resource id and stores them in the activity's
 * fields. Clicks on five of them (iv_left, tv_pwd, tv_sms, tv_wechat and iv_see_password) all go
 * to the one method target.onViewClicked, which must tell them apart by view id. The binding keeps
 * its own references to those five views so that unbind can detach their listeners. unbind may run
 * only once, and afterwards the activity's view fields are null again.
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

public class OncePwdAty2_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind, which uses null here as its already-unbound
   * marker.
   */
  private OncePwdAty2 target;

  /**
   * Kept only so unbind can remove the click listener; the other clickable views below follow the
   * same pattern.
   */
  private View ivLeftView;

  private View tvPwdView;

  private View tvSmsView;

  private View tvWechatView;

  private View ivSeePasswordView;

  /**
   * Searches the whole window's decor view, so the activity's content layout must already be set
   * or the required lookups throw.
   */
  public OncePwdAty2_ViewBinding(OncePwdAty2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public OncePwdAty2_ViewBinding(final OncePwdAty2 target, View source) {
    this.target = target;

    // When the id is absent or the view has another type, the lookup throws IllegalStateException
    // naming the quoted field, so a layout mismatch fails here at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // The anonymous listener captures target, so the view holds the activity until unbind clears
    // it; the debouncing base class also drops clicks that arrive before the current one is
    // released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.iv_see_password, "field 'mIvSeePassword' and method 'onViewClicked'");
    target.mIvSeePassword = Utils.castView(view, R.id.iv_see_password, "field 'mIvSeePassword'", ImageView.class);
    ivSeePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OncePwdAty2 target = this.target;
    // A second unbind fails fast here instead of reaching the view fields below, which are already
    // null.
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

    // Clearing each listener removes the view's reference to the activity through the captured
    // target.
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

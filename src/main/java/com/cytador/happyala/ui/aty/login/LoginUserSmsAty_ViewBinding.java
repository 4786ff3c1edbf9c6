/*
 * Connects a LoginUserSmsAty to its layout. The constructor finds six views by id and stores them
 * in the activity's fields. Five of them get a listener that forwards clicks to the activity's
 * onViewClicked; the phone field gets none. The clickable views are also kept here so unbind can
 * later strip their listeners. unbind may run once, and a second call throws.
 */
package com.cytador.happyala.ui.aty.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

/**
 * Wires the views of LoginUserSmsAty to its fields and routes its clickable views to onViewClicked.
 */
public class LoginUserSmsAty_ViewBinding implements Unbinder {
  private LoginUserSmsAty target;

  /**
   * One field for each view that was given a click listener; only unbind reads them, to detach
   * that listener.
   */
  private View ivLeftView;
  private View tvRegisterView;
  private View ivDelPhoneView;
  private View btnLoginView;
  private View tvSmsView;

  public LoginUserSmsAty_ViewBinding(LoginUserSmsAty target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public LoginUserSmsAty_ViewBinding(final LoginUserSmsAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using this description, when the id is absent. castView throws when
    // the view is not an ImageView. Either way a layout mismatch fails at bind time rather than at
    // first use.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before it re-enables
    // itself, so a quick double tap reaches onViewClicked once. The clicked view is passed through
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del_phone, "field 'mIvDelPhone' and method 'onViewClicked'");
    target.mIvDelPhone = Utils.castView(view, R.id.iv_del_phone, "field 'mIvDelPhone'", ImageView.class);
    ivDelPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", ButtonBgUi.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'mTvSms' and method 'onViewClicked'");
    target.mTvSms = Utils.castView(view, R.id.tv_sms, "field 'mTvSms'", TextView.class);
    tvSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginUserSmsAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks this binding as spent, so any later unbind fails on the null check.
    this.target = null;

    target.mIvLeft = null;
    target.mTvRegister = null;
    target.mEdtPhone = null;
    target.mIvDelPhone = null;
    target.mBtnLogin = null;
    target.mTvSms = null;

    // Each anonymous listener captures the activity, so detaching it stops the view from keeping
    // the activity reachable after unbind.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivDelPhoneView.setOnClickListener(null);
    ivDelPhoneView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvSmsView.setOnClickListener(null);
    tvSmsView = null;
  }
}

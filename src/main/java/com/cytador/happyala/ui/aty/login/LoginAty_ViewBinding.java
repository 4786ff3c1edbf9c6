/*
 * Wires a LoginAty to the views in its layout. The constructor looks up ten views by id and stores
 * each in the matching field of the activity. It attaches a click listener to the eight clickable
 * ones, and every listener forwards to the activity's single onViewClicked handler. Those eight
 * views are also kept in fields here so that unbind can later detach their listeners. Binding must
 * happen before the activity touches any bound field, and unbind may run only once, after which
 * both the activity's fields and these references are null.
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

public class LoginAty_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private LoginAty target;

  /**
   * Each view that received a click listener, held only so unbind can remove that listener. The
   * two EditTexts get no listener and so have no entry here.
   */
  private View ivLeftView;
  private View tvRegisterView;
  private View ivDelPhoneView;
  private View ivDelPasswordView;
  private View ivSeePasswordView;
  private View tvForgetPasswordView;
  private View btnLoginView;
  private View tvSmsView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * can be found. The layout must already be set on the window when this runs.
   */
  public LoginAty_ViewBinding(LoginAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginAty_ViewBinding(final LoginAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description string in the message, if the id is absent.
    // castView throws if the view is not an ImageView. A layout mismatch therefore fails at bind
    // time rather than showing up later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener filters rapid repeat clicks, then passes the clicked view to
    // onViewClicked, which picks its action from the view id. The same pattern repeats for each
    // clickable view below.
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
    // The phone and password inputs are only looked up and cast, since they take no click handler.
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
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del_password, "field 'mIvDelPassword' and method 'onViewClicked'");
    target.mIvDelPassword = Utils.castView(view, R.id.iv_del_password, "field 'mIvDelPassword'", ImageView.class);
    ivDelPasswordView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'mTvForgetPassword' and method 'onViewClicked'");
    target.mTvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    // The login button is cast to ButtonBgUi, so the layout must declare that widget type for this
    // id.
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
    LoginAty target = this.target;
    // Clearing target first makes any second call fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvRegister = null;
    target.mEdtPhone = null;
    target.mIvDelPhone = null;
    target.mEdtPassword = null;
    target.mIvDelPassword = null;
    target.mIvSeePassword = null;
    target.mTvForgetPassword = null;
    target.mBtnLogin = null;
    target.mTvSms = null;

    // Each listener is removed so the view no longer holds a callback into the activity, and then
    // the reference is dropped.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivDelPhoneView.setOnClickListener(null);
    ivDelPhoneView = null;
    ivDelPasswordView.setOnClickListener(null);
    ivDelPasswordView = null;
    ivSeePasswordView.setOnClickListener(null);
    ivSeePasswordView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvSmsView.setOnClickListener(null);
    tvSmsView = null;
  }
}

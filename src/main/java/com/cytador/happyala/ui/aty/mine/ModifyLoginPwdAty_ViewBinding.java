/*
 * Connects a ModifyLoginPwdAty screen to the views in its layout and sends clicks on five of them
 * to the activity's single onViewClicked handler. The constructor looks up each view under the
 * given root, casts it, stores it in the activity's field and attaches a debouncing click
 * listener. unbind undoes this: it clears the activity's fields, then detaches each listener.
 * unbind may be called only once per instance.
 */
package com.cytador.happyala.ui.aty.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class ModifyLoginPwdAty_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, and that null is how a second unbind call is
   * detected.
   */
  private ModifyLoginPwdAty target;

  /**
   * The five clickable views are kept here as well as in the activity, so unbind can still detach
   * their listeners after it has nulled the activity's fields.
   */
  private View ivLeftView;
  private View ivDelPhoneView;
  private View ivSeePasswordView;
  private View btnNextView;
  private View btnForgetView;

  public ModifyLoginPwdAty_ViewBinding(ModifyLoginPwdAty target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyLoginPwdAty_ViewBinding(final ModifyLoginPwdAty target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the layout has no view with this id, the call throws, and the
    // description string is used in the message instead of a null field being left behind.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // All five listeners call the same onViewClicked, so the activity must tell the source apart
    // by view id; the debouncing listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password field gets no click handler, so it is only found and cast to EditText.
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del_phone, "field 'mIvDelPhone' and method 'onViewClicked'");
    target.mIvDelPhone = Utils.castView(view, R.id.iv_del_phone, "field 'mIvDelPhone'", ImageView.class);
    ivDelPhoneView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", ButtonBgUi.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget, "field 'mBtnForget' and method 'onViewClicked'");
    target.mBtnForget = Utils.castView(view, R.id.btn_forget, "field 'mBtnForget'", ButtonBgUi.class);
    btnForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyLoginPwdAty target = this.target;
    // A second unbind on the same instance throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mEdtPwd = null;
    target.mIvDelPhone = null;
    target.mIvSeePassword = null;
    target.mBtnNext = null;
    target.mBtnForget = null;

    // Listeners are removed through the saved View references, since the activity's matching
    // fields were cleared just above.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivDelPhoneView.setOnClickListener(null);
    ivDelPhoneView = null;
    ivSeePasswordView.setOnClickListener(null);
    ivSeePasswordView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnForgetView.setOnClickListener(null);
    btnForgetView = null;
  }
}

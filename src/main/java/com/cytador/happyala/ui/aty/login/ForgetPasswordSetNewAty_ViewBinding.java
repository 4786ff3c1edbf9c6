/*
 * Binds ForgetPasswordSetNewAty's password field and four clickable views: back, clear, show/hide
 * and confirm. Each clickable view gets a debounced listener that passes the tapped view to the
 * activity's onViewClicked. unbind nulls the five fields and detaches the four listeners. It
 * throws if the binding was already cleared.
 */
package com.cytador.happyala.ui.aty.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

/**
 * Binds the views of ForgetPasswordSetNewAty and routes its four clickable views to onViewClicked.
 */
public class ForgetPasswordSetNewAty_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value makes a later unbind throw.
   */
  private ForgetPasswordSetNewAty target;

  private View ivLeftView;
  private View ivDelPhoneView;
  private View ivSeePasswordView;
  private View btnSureView;

  public ForgetPasswordSetNewAty_ViewBinding(ForgetPasswordSetNewAty target) {
    // Uses the decor view as the lookup root, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordSetNewAty_ViewBinding(final ForgetPasswordSetNewAty target, View source) {
    this.target = target;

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
    // The password field takes no clicks and is only found and cast.
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
    // This iv_del_phone icon clears the password field in this activity; its visibility is driven
    // from the activity's text watcher.
    view = Utils.findRequiredView(source, R.id.iv_del_phone, "field 'mIvDelPhone' and method 'onViewClicked'");
    target.mIvDelPhone = Utils.castView(view, R.id.iv_del_phone, "field 'mIvDelPhone'", ImageView.class);
    ivDelPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The eye icon's taps go to the same handler, which switches the password's display mode.
    view = Utils.findRequiredView(source, R.id.iv_see_password, "field 'mIvSeePassword' and method 'onViewClicked'");
    target.mIvSeePassword = Utils.castView(view, R.id.iv_see_password, "field 'mIvSeePassword'", ImageView.class);
    ivSeePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", ButtonBgUi.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordSetNewAty target = this.target;
    // Throws on a repeated call rather than dereferencing the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mEdtPwd = null;
    target.mIvDelPhone = null;
    target.mIvSeePassword = null;
    target.mBtnSure = null;

    // Removing the listeners drops the references that the anonymous classes hold to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivDelPhoneView.setOnClickListener(null);
    ivDelPhoneView = null;
    ivSeePasswordView.setOnClickListener(null);
    ivSeePasswordView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}

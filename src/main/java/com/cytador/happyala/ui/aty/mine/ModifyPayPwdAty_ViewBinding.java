/*
 * Connects ModifyPayPwdAty's fields to the password screen's views and sends clicks on five of
 * them to its onViewClicked handler. The constructor finds each view under a root, casts it to the
 * field's type, and keeps each clickable view privately so it can be detached later. unbind then
 * nulls the activity's fields and these listeners, and it may run only once.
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

public class ModifyPayPwdAty_ViewBinding implements Unbinder {
  private ModifyPayPwdAty target;

  private View ivLeftView;
  private View ivDelPhoneView;
  private View ivSeePasswordView;
  private View btnNextView;
  private View btnForgetView;

  public ModifyPayPwdAty_ViewBinding(ModifyPayPwdAty target) {
    // The ids must already be present in the window when this runs, or the lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPayPwdAty_ViewBinding(final ModifyPayPwdAty target, View source) {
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
    // The password input only needs a field, so it is found and cast in one call with no listener.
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
    // castView throws if the view at btn_next is not a ButtonBgUi, naming mBtnNext in the message.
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
    ModifyPayPwdAty target = this.target;
    // A second unbind finds target null and throws rather than touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mEdtPwd = null;
    target.mIvDelPhone = null;
    target.mIvSeePassword = null;
    target.mBtnNext = null;
    target.mBtnForget = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // activity through the listener.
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

/*
 * Binds the ModifyPhoneAty screen's back icon, phone input, delete-phone icon and verify-code
 * button to its fields. Clicks on the three clickable ones go to onViewClicked, which dispatches
 * by view id. References to those clickable views are held here so unbind can detach their
 * listeners after clearing the screen's fields; unbind throws if called twice.
 */
package com.cytador.happyala.ui.aty.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class ModifyPhoneAty_ViewBinding implements Unbinder {
  private ModifyPhoneAty target;

  private View ivLeftView;

  private View ivDelPhoneView;

  private View btnVerifyCodeView;

  @UiThread
  public ModifyPhoneAty_ViewBinding(ModifyPhoneAty target) {
    // Searching from the decor view requires the content view to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneAty_ViewBinding(final ModifyPhoneAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The phone input gets no listener, so it is looked up and cast in one step and not kept for
    // unbind.
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del_phone, "field 'mIvDelPhone' and method 'onViewClicked'");
    target.mIvDelPhone = Utils.castView(view, R.id.iv_del_phone, "field 'mIvDelPhone'", ImageView.class);
    ivDelPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify_code, "field 'mBtnVerifyCode' and method 'onViewClicked'");
    // The cast to the custom button type throws if the layout declares a different view class
    // under this id.
    target.mBtnVerifyCode = Utils.castView(view, R.id.btn_verify_code, "field 'mBtnVerifyCode'", ButtonBgUi.class);
    btnVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw instead of clearing twice.
    this.target = null;

    target.mIvLeft = null;
    target.mEdtPhone = null;
    target.mIvDelPhone = null;
    target.mBtnVerifyCode = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivDelPhoneView.setOnClickListener(null);
    ivDelPhoneView = null;
    btnVerifyCodeView.setOnClickListener(null);
    btnVerifyCodeView = null;
  }
}

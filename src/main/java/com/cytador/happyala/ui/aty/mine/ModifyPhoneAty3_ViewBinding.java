/*
 * Binds the ModifyPhoneAty3 fields to views found under a root view and routes clicks on the back
 * icon, the clear icon and the verify button to onViewClicked. The clickable views are kept so
 * unbind can remove their listeners. A second call to unbind throws.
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

public class ModifyPhoneAty3_ViewBinding implements Unbinder {
  private ModifyPhoneAty3 target;

  private View clickedIvLeft;

  private View clickedIvDelPhone;

  private View clickedBtnVerifyCode;

  public ModifyPhoneAty3_ViewBinding(ModifyPhoneAty3 target) {
    // With no root given, the activity's decor view is searched, which needs the content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneAty3_ViewBinding(final ModifyPhoneAty3 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    clickedIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The phone field is only bound, never clicked, so it needs no stored reference.
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del_phone, "field 'ivDelPhone' and method 'onViewClicked'");
    target.ivDelPhone = Utils.castView(view, R.id.iv_del_phone, "field 'ivDelPhone'", ImageView.class);
    clickedIvDelPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify_code, "field 'btnVerifyCode' and method 'onViewClicked'");
    // The cast checks that the view under this id really is a ButtonBgUi. If it is not, the cast
    // throws with this field name in the message.
    target.btnVerifyCode = Utils.castView(view, R.id.btn_verify_code, "field 'btnVerifyCode'", ButtonBgUi.class);
    clickedBtnVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneAty3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any repeat call fail fast at the check above.
    this.target = null;

    target.ivLeft = null;
    target.mEdtPhone = null;
    target.ivDelPhone = null;
    target.btnVerifyCode = null;

    // Detaching the listeners lets the activity be collected even if the views are still
    // referenced somewhere.
    clickedIvLeft.setOnClickListener(null);
    clickedIvLeft = null;
    clickedIvDelPhone.setOnClickListener(null);
    clickedIvDelPhone = null;
    clickedBtnVerifyCode.setOnClickListener(null);
    clickedBtnVerifyCode = null;
  }
}

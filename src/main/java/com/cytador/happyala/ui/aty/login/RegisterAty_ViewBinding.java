/*
 * Wires a RegisterAty to its layout: four views are found by id and cast into the activity's
 * fields, and three of them get debouncing click listeners. unbind reverses this exactly once. It
 * nulls the fields and detaches the listeners, and it throws if called again.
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
 * Binds the views of RegisterAty and routes the back, clear and next clicks to onViewClicked.
 */
public class RegisterAty_ViewBinding implements Unbinder {
  private RegisterAty target;

  private View ivLeftView;
  private View ivDelPhoneView;
  private View btnNextView;

  public RegisterAty_ViewBinding(RegisterAty target) {
    // The decor view is the search root, so this must run after the content view is set, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterAty_ViewBinding(final RegisterAty target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, throws here with this description. The layout
    // and the field types must therefore stay in step.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", ButtonBgUi.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mEdtPhone = null;
    target.mIvDelPhone = null;
    target.mBtnNext = null;

    // Each listener captures the activity, so detaching it keeps the views from holding the
    // activity after unbind.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivDelPhoneView.setOnClickListener(null);
    ivDelPhoneView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}

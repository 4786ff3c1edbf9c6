/*
 * Connects RegisterPasswordAty's fields to its layout views and routes clicks on four of them to
 * onViewClicked, then undoes all of it in unbind. The constructor looks up each view by ID and
 * casts it to the field's type. For the clickable views it keeps a reference, so that unbind can
 * later remove each listener. mEdtPassword is bound without a click listener, so no view is stored
 * for it.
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

public class RegisterPasswordAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value afterwards marks the bindings as
   * already released.
   */
  private RegisterPasswordAty target;

  private View viewIvLeft;

  private View viewIvDelPhone;

  private View viewIvSeePassword;

  private View viewBtnFinish;

  public RegisterPasswordAty_ViewBinding(RegisterPasswordAty target) {
    // With no explicit root, views are searched in the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterPasswordAty_ViewBinding(final RegisterPasswordAty target, View source) {
    this.target = target;

    View view;
    // The description strings only appear in the error that is raised when a required view is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    viewIvLeft = view;
    // DebouncingOnClickListener filters out a second click that arrives right after the first,
    // then passes the view to onViewClicked, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del_phone, "field 'mIvDelPassword' and method 'onViewClicked'");
    target.mIvDelPassword = Utils.castView(view, R.id.iv_del_phone, "field 'mIvDelPassword'", ImageView.class);
    viewIvDelPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_see_password, "field 'mIvSeePassword' and method 'onViewClicked'");
    target.mIvSeePassword = Utils.castView(view, R.id.iv_see_password, "field 'mIvSeePassword'", ImageView.class);
    viewIvSeePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'mBtnFinish' and method 'onViewClicked'");
    target.mBtnFinish = Utils.castView(view, R.id.btn_finish, "field 'mBtnFinish'", ButtonBgUi.class);
    viewBtnFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterPasswordAty target = this.target;
    // A second unbind throws instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mEdtPassword = null;
    target.mIvDelPassword = null;
    target.mIvSeePassword = null;
    target.mBtnFinish = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvDelPhone.setOnClickListener(null);
    viewIvDelPhone = null;
    viewIvSeePassword.setOnClickListener(null);
    viewIvSeePassword = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
  }
}

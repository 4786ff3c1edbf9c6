/*
 * Finds UnRegisterAty's title, back icon, right icon and delete button by id and stores them in
 * its fields. The back icon gets a debounced listener that calls onViewClicked(). unbind() nulls
 * the four fields, detaches that one listener, and throws on a second call.
 */
package com.cytador.happyala.ui.aty.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class UnRegisterAty_ViewBinding implements Unbinder {
  private UnRegisterAty target;

  private View ivLeftClickView;

  public UnRegisterAty_ViewBinding(UnRegisterAty target) {
    // The window's decor view is the root that every required lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  public UnRegisterAty_ViewBinding(final UnRegisterAty target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back icon routes to the activity's no-argument handler, which only finishes the
        // screen.
        target.onViewClicked();
      }
    });
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    // The delete button is bound as a field only; UnRegisterAty sets its click listener itself in
    // initData, so unbind() leaves that listener in place.
    target.mBtnUnRegister = Utils.findRequiredViewAsType(source, R.id.btn_un_register, "field 'mBtnUnRegister'", ButtonBgUi.class);
  }

  @Override
  public void unbind() {
    UnRegisterAty target = this.target;
    // target doubles as the bound flag, so a repeated unbind() throws instead of touching
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mBtnUnRegister = null;

    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
  }
}

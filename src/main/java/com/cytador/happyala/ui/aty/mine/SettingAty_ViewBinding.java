/*
 * Butter Knife binding for SettingAty: it looks up iv_left, tv_title, ll_account_security and
 * btn_logout in the root view, assigns them to the activity's fields, and gives the three
 * clickable ones a debouncing listener that calls onViewClicked. Each clickable view is also kept
 * in a private field so unbind can detach its listener. unbind nulls the activity's fields first
 * and then the listeners. The one-argument constructor binds against the window's decor view.
 */
package com.cytador.happyala.ui.aty.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

/**
 * Binds the views of SettingAty and routes its rows and the logout button to onViewClicked.
 */
public class SettingAty_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws IllegalStateException.
   */
  private SettingAty target;

  private View ivLeftView;
  private View llAccountSecurityView;
  private View btnLogoutView;

  public SettingAty_ViewBinding(SettingAty target) {
    // Views are searched under the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingAty_ViewBinding(final SettingAty target, View source) {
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
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The row is both stored in mLlAccountSecurity and given a click listener, so the same view
    // object is found once and used for both.
    view = Utils.findRequiredView(source, R.id.ll_account_security, "field 'mLlAccountSecurity' and method 'onViewClicked'");
    target.mLlAccountSecurity = Utils.castView(view, R.id.ll_account_security, "field 'mLlAccountSecurity'", LinearLayout.class);
    llAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onViewClicked'");
    // castView checks that the view is a ButtonBgUi and fails with the field description if it is
    // not.
    target.mBtnLogout = Utils.castView(view, R.id.btn_logout, "field 'mBtnLogout'", ButtonBgUi.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the activity can still be reached for the
    // nulling below.
    SettingAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mLlAccountSecurity = null;
    target.mBtnLogout = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llAccountSecurityView.setOnClickListener(null);
    llAccountSecurityView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}

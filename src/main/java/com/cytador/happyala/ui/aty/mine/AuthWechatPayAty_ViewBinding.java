/*
 * Connects an AuthWechatPayAty to its layout. Six views are found by id and cast into the
 * activity's fields. The back icon, the delete icon and the submit button also get debouncing
 * listeners that call onViewClicked, which tells them apart by id. unbind nulls all six fields,
 * detaches the three listeners and may run only once.
 */
package com.cytador.happyala.ui.aty.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

/**
 * Binds the views of AuthWechatPayAty and routes the back, clear and submit clicks to onViewClicked.
 */
public class AuthWechatPayAty_ViewBinding implements Unbinder {
  private AuthWechatPayAty target;

  private View ivLeftView;
  private View ivDelView;
  private View btnSuccessView;

  public AuthWechatPayAty_ViewBinding(AuthWechatPayAty target) {
    // Uses the window's decor view as the root, so the content view must already be set, or the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public AuthWechatPayAty_ViewBinding(final AuthWechatPayAty target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws here with this description, so the layout
    // and the field types must agree.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are bound by type only, without listeners; a view of another class at these ids
    // throws.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.mEdtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'mEdtAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onViewClicked'");
    target.mIvDel = Utils.castView(view, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_success, "field 'mBtnSuccess' and method 'onViewClicked'");
    target.mBtnSuccess = Utils.castView(view, R.id.btn_success, "field 'mBtnSuccess'", ButtonBgUi.class);
    btnSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthWechatPayAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mTvBigTitle = null;
    target.mEdtAccount = null;
    target.mIvDel = null;
    target.mBtnSuccess = null;

    // The listeners capture the activity, so detaching them keeps the views from holding it after
    // unbind.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    btnSuccessView.setOnClickListener(null);
    btnSuccessView = null;
  }
}

/*
 * Connects WifiAddByHandAty's view fields and click handling to the inflated layout. The
 * constructor finds each view by id under the given root, casts it and stores it in the activity's
 * field. It gives the four clickable views a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind reverses this: it nulls every field and removes the listeners, and it can
 * be called only once.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class WifiAddByHandAty_ViewBinding implements Unbinder {
  private WifiAddByHandAty target;

  private View ivLeftView;

  private View ivSeePasswordView;

  private View btnSureView;

  private View cbWifiView;

  /**
   * Uses the window's decor view as the search root, so the whole screen is searched.
   */
  public WifiAddByHandAty_ViewBinding(WifiAddByHandAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiAddByHandAty_ViewBinding(final WifiAddByHandAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Clickable views are found once, assigned to the field and kept in a private field so unbind
    // can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // Every clickable view forwards to the same onViewClicked, which tells them apart by id; the
    // debouncing listener ignores a click that arrives too soon after the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_see_password, "field 'mIvSeePassword' and method 'onViewClicked'");
    target.mIvSeePassword = Utils.castView(view, R.id.iv_see_password, "field 'mIvSeePassword'", ImageView.class);
    ivSeePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", ButtonBgUi.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_wifi, "field 'mCbWifi' and method 'onViewClicked'");
    target.mCbWifi = Utils.castView(view, R.id.cb_wifi, "field 'mCbWifi'", CheckBox.class);
    cbWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlWifiCheck = Utils.findRequiredViewAsType(source, R.id.ll_wifi_check, "field 'mLlWifiCheck'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WifiAddByHandAty target = this.target;
    // Clearing target first makes a second unbind hit this check and throw instead of nulling
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvBigTitle = null;
    target.mEdtPwd = null;
    target.mIvSeePassword = null;
    target.mNscrollview = null;
    target.mBtnSure = null;
    target.mEdtName = null;
    target.mCbWifi = null;
    target.mLlWifiCheck = null;

    // Detaching the listeners drops their references to the activity, so the views no longer hold
    // it.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivSeePasswordView.setOnClickListener(null);
    ivSeePasswordView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    cbWifiView.setOnClickListener(null);
    cbWifiView = null;
  }
}

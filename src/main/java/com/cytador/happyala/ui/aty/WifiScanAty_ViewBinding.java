/*
 * A ButterKnife binder that fills WifiScanAty's view fields by id and routes clicks on iv_left and
 * ll_has to onViewClicked through debouncing listeners. It keeps those two clickable views so that
 * unbind can detach their listeners and null every bound field.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class WifiScanAty_ViewBinding implements Unbinder {
  private WifiScanAty target;

  private View ivLeftClickView;

  private View llHasClickView;

  public WifiScanAty_ViewBinding(WifiScanAty target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WifiScanAty_ViewBinding(final WifiScanAty target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // Uses findRequiredView plus castView instead of findRequiredViewAsType because the untyped
    // view is also kept for attaching and later removing the click listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftClickView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before the main thread re-enables
    // clicks, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", ButtonBgUi.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.cbWifi = Utils.findRequiredViewAsType(source, R.id.cb_wifi, "field 'cbWifi'", CheckBox.class);
    target.llWifiCheck = Utils.findRequiredViewAsType(source, R.id.ll_wifi_check, "field 'llWifiCheck'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_has, "field 'llHas' and method 'onViewClicked'");
    target.llHas = Utils.castView(view, R.id.ll_has, "field 'llHas'", LinearLayout.class);
    llHasClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WifiScanAty target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.btnAdd = null;
    target.llNull = null;
    target.mTvBigTitle = null;
    target.cbWifi = null;
    target.llWifiCheck = null;
    target.rv = null;
    target.mNscrollview = null;
    target.llHas = null;

    // Removes the listeners so the views stop holding references to the activity, then drops the
    // stored views.
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    llHasClickView.setOnClickListener(null);
    llHasClickView = null;
  }
}

/*
 * Connects OTASettingAty's annotated view fields to the views found by id under a root view. It
 * routes clicks on the back icon and on the upgrade button to onViewClicked. unbind reverses all
 * of it.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class OTASettingAty_ViewBinding implements Unbinder {
  private OTASettingAty target;

  /**
   * Both clickable views are kept so that unbind can detach their listeners.
   */
  private View view7f080167;

  private View view7f080094;

  /**
   * Uses the window's decor view as the root. Each required lookup throws if the layout lacks that
   * id, so the content view must already be set.
   */
  public OTASettingAty_ViewBinding(OTASettingAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public OTASettingAty_ViewBinding(final OTASettingAty target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    view7f080167 = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.mTvBluetoothTip = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_tip, "field 'mTvBluetoothTip'", TextView.class);
    target.mTvVersionTip = Utils.findRequiredViewAsType(source, R.id.tv_version_tip, "field 'mTvVersionTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", ButtonBgUi.class);
    view7f080094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
    target.mTvOldVersion = Utils.findRequiredViewAsType(source, R.id.tv_old_version, "field 'mTvOldVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    OTASettingAty target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvBigTitle = null;
    target.mTvBluetoothTip = null;
    target.mTvVersionTip = null;
    target.mBtnLogin = null;
    target.mLlNull = null;
    target.mTvOldVersion = null;

    // Removing the listeners drops their references to the activity.
    view7f080167.setOnClickListener(null);
    view7f080167 = null;
    view7f080094.setOnClickListener(null);
    view7f080094 = null;
  }
}

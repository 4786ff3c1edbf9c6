/*
 * Looks up the three row views of a scan-list item by id in the inflated item view and stores them
 * in the holder's fields, failing if any of them is missing. unbind nulls those fields again.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class ScanDeviceAty2$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScanDeviceAty2.RvAdapter.ViewHolder target;

  @UiThread
  public ScanDeviceAty2$RvAdapter$ViewHolder_ViewBinding(ScanDeviceAty2.RvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    target.mLlClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'mLlClick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanDeviceAty2.RvAdapter.ViewHolder target = this.target;
    // The target is cleared after the first call, so a second unbind throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvScan = null;
    target.mLlClick = null;
  }
}

/*
 * Binds the three views of one scan-list row to the fields of a ScanDeviceAty.RvAdapter.ViewHolder
 * and clears them again on unbind. The constructor looks up tv_name, iv_scan and ll_click in the
 * row view and keeps the holder, so unbind can set the same fields back to null.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class ScanDeviceAty$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScanDeviceAty.RvAdapter.ViewHolder target;

  public ScanDeviceAty$RvAdapter$ViewHolder_ViewBinding(ScanDeviceAty.RvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    target.mLlClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'mLlClick'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a second unbind call throw instead of running twice.
    ScanDeviceAty.RvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvScan = null;
    target.mLlClick = null;
  }
}

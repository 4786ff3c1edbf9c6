/*
 * A ButterKnife binder that fills a row holder's three view fields from its inflated row view and
 * clears them again on unbind. findRequiredViewAsType throws if an id is absent from the row or
 * holds a view of another type.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class WifiScanAty$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WifiScanAty.RvAdapter.ViewHolder target;

  public WifiScanAty$RvAdapter$ViewHolder_ViewBinding(
      WifiScanAty.RvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cbWifi = Utils.findRequiredViewAsType(source, R.id.cb_wifi, "field 'cbWifi'", ImageView.class);
    target.llClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'llClick'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WifiScanAty.RvAdapter.ViewHolder target = this.target;
    // unbind may run only once, because target is nulled right after this check and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.cbWifi = null;
    target.llClick = null;
  }
}

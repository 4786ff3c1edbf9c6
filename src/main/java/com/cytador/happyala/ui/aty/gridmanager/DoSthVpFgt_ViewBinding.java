/*
 * Takes a DoSthVpFgt's refresh layout and list from a root view; no listeners are attached, so
 * unbind only clears the two fields.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cytador.happyala.R;

/**
 * Binds the list and its refresh layout of one DoSthVpFgt page.
 */
public class DoSthVpFgt_ViewBinding implements Unbinder {
  private DoSthVpFgt target;

  /**
   * The only constructor, so the caller must supply the fragment's view as the root.
   */
  public DoSthVpFgt_ViewBinding(final DoSthVpFgt target, View source) {
    this.target = target;

    // Throws if smartrl is missing or is not a SmartRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DoSthVpFgt target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRv = null;
  }
}

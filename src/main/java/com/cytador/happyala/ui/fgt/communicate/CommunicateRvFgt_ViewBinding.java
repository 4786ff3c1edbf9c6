/*
 * Fills the two bound fields of a CommunicateRvFgt from its inflated view and clears them again on
 * unbind.
 */
package com.cytador.happyala.ui.fgt.communicate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cytador.happyala.R;

/**
 * Binds the list and its refresh layout of one CommunicateRvFgt page.
 */
public class CommunicateRvFgt_ViewBinding implements Unbinder {
  private CommunicateRvFgt target;

  public CommunicateRvFgt_ViewBinding(final CommunicateRvFgt target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommunicateRvFgt target = this.target;
    // A second unbind throws; target is cleared first so the binding no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRv = null;
  }
}

/*
 * Finds the three image views of one grid cell and stores them in a GvAdapter ViewHolder; unbind
 * clears those fields and the stored holder, and can run only once.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class LeaveAMessageDetailAty$GvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaveAMessageDetailAty.GvAdapter.ViewHolder target;

  public LeaveAMessageDetailAty$GvAdapter$ViewHolder_ViewBinding(
      LeaveAMessageDetailAty.GvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not an ImageView; the quoted text
    // names the field in that error.
    target.mAddTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'mAddTv'", ImageView.class);
    target.mDelIv = Utils.findRequiredViewAsType(source, R.id.del_iv, "field 'mDelIv'", ImageView.class);
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'mPicIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    LeaveAMessageDetailAty.GvAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddTv = null;
    target.mDelIv = null;
    target.mPicIv = null;
  }
}

/*
 * Attaches the three image views of one picture-grid cell to its holder and later detaches them.
 * The constructor looks up each view by id in the cell's root and fails if a view is missing or is
 * not an ImageView. unbind clears those references and may run only once.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class GridSthAty$GvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridSthAty.GvAdapter.ViewHolder target;

  public GridSthAty$GvAdapter$ViewHolder_ViewBinding(GridSthAty.GvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mAddTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'mAddTv'", ImageView.class);
    target.mDelIv = Utils.findRequiredViewAsType(source, R.id.del_iv, "field 'mDelIv'", ImageView.class);
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'mPicIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    GridSthAty.GvAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddTv = null;
    target.mDelIv = null;
    target.mPicIv = null;
  }
}

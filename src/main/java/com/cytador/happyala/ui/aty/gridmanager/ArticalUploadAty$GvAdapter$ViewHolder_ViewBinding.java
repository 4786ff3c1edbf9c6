/*
 * Finds a grid cell's add, delete and picture ImageViews by id and stores them in the ViewHolder;
 * each lookup throws if a view is missing or has another type. unbind clears target before it
 * nulls the fields, so a second call throws instead of running twice.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class ArticalUploadAty$GvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArticalUploadAty.GvAdapter.ViewHolder target;

  public ArticalUploadAty$GvAdapter$ViewHolder_ViewBinding(ArticalUploadAty.GvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mAddTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'mAddTv'", ImageView.class);
    target.mDelIv = Utils.findRequiredViewAsType(source, R.id.del_iv, "field 'mDelIv'", ImageView.class);
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'mPicIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ArticalUploadAty.GvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddTv = null;
    target.mDelIv = null;
    target.mPicIv = null;
  }
}

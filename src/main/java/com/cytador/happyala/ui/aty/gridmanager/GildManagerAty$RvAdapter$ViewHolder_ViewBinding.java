/*
 * Fills the seven view fields of one list-row holder from its row view, and clears them again on
 * unbind. The constructor looks up each id under the given source view and casts it to the field's
 * type. Unbind may run only once; after it, all the holder's fields are null.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class GildManagerAty$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GildManagerAty.RvAdapter.ViewHolder target;

  public GildManagerAty$RvAdapter$ViewHolder_ViewBinding(GildManagerAty.RvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // another type, so a layout mismatch shows up as soon as the holder is created.
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
    target.mTvZuzhi = Utils.findRequiredViewAsType(source, R.id.tv_zuzhi, "field 'mTvZuzhi'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'mBtnSure'", ButtonBgUi.class);
  }

  @Override
  public void unbind() {
    GildManagerAty.RvAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBanner = null;
    target.mTvName = null;
    target.mTvJob = null;
    target.mTvZuzhi = null;
    target.mTvPhone = null;
    target.mTvStatus = null;
    target.mBtnSure = null;
  }
}

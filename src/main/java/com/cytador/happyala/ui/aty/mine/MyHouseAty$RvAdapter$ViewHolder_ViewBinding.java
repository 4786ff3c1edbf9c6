/*
 * Fills the six view fields of a MyHouseAty list row holder by looking up each id under the row's
 * item view, and nulls them again on unbind. No click listeners are set here; the adapter attaches
 * the row's tap handling each time a row is bound.
 */
package com.cytador.happyala.ui.aty.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class MyHouseAty$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyHouseAty.RvAdapter.ViewHolder target;

  @UiThread
  public MyHouseAty$RvAdapter$ViewHolder_ViewBinding(MyHouseAty.RvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, so
    // item_aty_my_house must contain all six.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mLlClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'mLlClick'", LinearLayout.class);
    target.mTvLockCode = Utils.findRequiredViewAsType(source, R.id.tv_lock_code, "field 'mTvLockCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouseAty.RvAdapter.ViewHolder target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvDesc = null;
    target.mIvStatus = null;
    target.mIvPic = null;
    target.mLlClick = null;
    target.mTvLockCode = null;
  }
}

/*
 * Attaches the seven views of one event-list row to the RvAdapter holder and detaches them again.
 * Each lookup by id in the row's root fails at once if the view is missing or has another type,
 * and the quoted string names the field in that error. unbind nulls every field and throws if it
 * is called a second time.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class GridSthAty0$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridSthAty0.RvAdapter.ViewHolder target;

  public GridSthAty0$RvAdapter$ViewHolder_ViewBinding(GridSthAty0.RvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvLiveStatue = Utils.findRequiredViewAsType(source, R.id.tv_live_statue, "field 'mTvLiveStatue'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // The cast requires the view with id ll_click in the row layout to be a RelativeLayout.
    target.mLlClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'mLlClick'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GridSthAty0.RvAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mTvLiveStatue = null;
    target.mTvStatus = null;
    target.mLlClick = null;
  }
}

/*
 * Fills the article row views of CommunicationBuildAty's list into the ViewHolder fields, and
 * clears them again. The constructor looks up each id in the row view and stores the typed view in
 * its field. unbind nulls those fields and works only once per binding object.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class CommunicationBuildAty$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunicationBuildAty.RvAdapter.ViewHolder target;

  /**
   * Each lookup fails with an error naming the field if the row lacks that id or the view has
   * another type, so item_community_activity must keep all seven ids.
   */
  public CommunicationBuildAty$RvAdapter$ViewHolder_ViewBinding(CommunicationBuildAty.RvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'mTvSee'", TextView.class);
    target.mLlClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'mLlClick'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommunicationBuildAty.RvAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBanner = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mTvStatus = null;
    target.mTvSee = null;
    target.mLlClick = null;
  }
}

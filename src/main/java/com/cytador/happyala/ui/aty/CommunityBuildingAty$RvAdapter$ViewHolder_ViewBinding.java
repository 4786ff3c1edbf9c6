/*
 * Looks up the four views of one list row by id, stores them in the holder's fields, and can clear
 * them exactly once. The constructor fails if an id is missing or has the wrong view type. unbind
 * nulls the fields so the holder stops referencing the row's views.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class CommunityBuildingAty$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs; null marks the bindings as already cleared.
   */
  private CommunityBuildingAty.RvAdapter.ViewHolder target;

  public CommunityBuildingAty$RvAdapter$ViewHolder_ViewBinding(
      CommunityBuildingAty.RvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    target.mLlClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'mLlClick'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CommunityBuildingAty.RvAdapter.ViewHolder target = this.target;
    // A second unbind call is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvTime = null;
    target.mIvBanner = null;
    target.mLlClick = null;
  }
}

/*
 * Fills and later clears the nine view fields of a RvSeachAdapter row holder, mirroring the
 * binding for RvAdapter's holder because both holders read the same row layout. ButterKnife.bind
 * in the holder's constructor runs this constructor, with the inflated row as source. unbind is
 * the only other entry point and works once per binding.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class SearchAreaAty$RvSeachAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchAreaAty.RvSeachAdapter.ViewHolder target;

  @UiThread
  public SearchAreaAty$RvSeachAdapter$ViewHolder_ViewBinding(
      SearchAreaAty.RvSeachAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookups: if the row layout lacks an id or holds a view of a different type, the
    // bind fails here and names the field, rather than failing later in onBindViewHolder.
    target.mStyle1LlTitleName = Utils.findRequiredViewAsType(source, R.id.style1_ll_title_name, "field 'mStyle1LlTitleName'", TextView.class);
    target.mStyle1LlTitleLocal = Utils.findRequiredViewAsType(source, R.id.style1_ll_title_local, "field 'mStyle1LlTitleLocal'", TextView.class);
    target.mStyle1LlTitle = Utils.findRequiredViewAsType(source, R.id.style1_ll_title, "field 'mStyle1LlTitle'", LinearLayout.class);
    target.mStyle2LlMyAreaName = Utils.findRequiredViewAsType(source, R.id.style2_ll_my_area_name, "field 'mStyle2LlMyAreaName'", TextView.class);
    target.mStyle2LlMyArea = Utils.findRequiredViewAsType(source, R.id.style2_ll_my_area, "field 'mStyle2LlMyArea'", LinearLayout.class);
    target.mStyle3LlNearAreaName = Utils.findRequiredViewAsType(source, R.id.style3_ll_near_area_name, "field 'mStyle3LlNearAreaName'", TextView.class);
    target.mStyle3LlNearAreaDistance = Utils.findRequiredViewAsType(source, R.id.style3_ll_near_area_distance, "field 'mStyle3LlNearAreaDistance'", TextView.class);
    target.mStyle3LlNearArea = Utils.findRequiredViewAsType(source, R.id.style3_ll_near_area, "field 'mStyle3LlNearArea'", LinearLayout.class);
    target.mStyle4TvTip = Utils.findRequiredViewAsType(source, R.id.style4_tv_tip, "field 'mStyle4TvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAreaAty.RvSeachAdapter.ViewHolder target = this.target;
    // The stored target marks whether bindings are live; calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views, so the holder keeps no references to its row's views
    // after unbind.
    target.mStyle1LlTitleName = null;
    target.mStyle1LlTitleLocal = null;
    target.mStyle1LlTitle = null;
    target.mStyle2LlMyAreaName = null;
    target.mStyle2LlMyArea = null;
    target.mStyle3LlNearAreaName = null;
    target.mStyle3LlNearAreaDistance = null;
    target.mStyle3LlNearArea = null;
    target.mStyle4TvTip = null;
  }
}

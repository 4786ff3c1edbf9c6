/*
 * Binds the nine views of a RvAdapter row holder to ids in the row layout, and later releases
 * them. ButterKnife.bind in the holder's constructor runs this constructor, which stores the
 * holder as target and fills each field. unbind may then run once; it clears every field it set.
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

public class SearchAreaAty$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchAreaAty.RvAdapter.ViewHolder target;

  @UiThread
  public SearchAreaAty$RvAdapter$ViewHolder_ViewBinding(SearchAreaAty.RvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes
    // findRequiredViewAsType throw, with the quoted field description in its message.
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
    SearchAreaAty.RvAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: a second unbind finds it already null and throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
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

/*
 * Connects a family-list row's ViewHolder to its layout. The constructor looks up the header
 * image, name text, clickable row and arrow by id and stores them in the holder's fields, and
 * unbind sets them back to null. unbind may run only once; a second call throws
 * IllegalStateException because target is already cleared.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class MyFamilyMemberAty$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFamilyMemberAty.RvAdapter.ViewHolder target;

  public MyFamilyMemberAty$RvAdapter$ViewHolder_ViewBinding(MyFamilyMemberAty.RvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout without one of these ids fails here instead of
    // later in onBindViewHolder.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLlClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'mLlClick'", LinearLayout.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyFamilyMemberAty.RvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvName = null;
    target.mLlClick = null;
    target.mIvArrow = null;
  }
}

/*
 * Binds one list row for the first screen's adapter: the constructor finds the delete text, name
 * text and clickable row container inside the row view and stores them in the holder, and unbind
 * clears them.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class ShortTimePwdAty1$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShortTimePwdAty1.RvAdapter.ViewHolder target;

  public ShortTimePwdAty1$RvAdapter$ViewHolder_ViewBinding(
      ShortTimePwdAty1.RvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'mTvDel'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLlClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'mLlClick'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShortTimePwdAty1.RvAdapter.ViewHolder target = this.target;
    // Target is nulled on the first unbind, so a second call fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDel = null;
    target.mTvName = null;
    target.mLlClick = null;
  }
}

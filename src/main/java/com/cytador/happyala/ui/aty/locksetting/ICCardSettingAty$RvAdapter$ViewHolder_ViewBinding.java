/*
 * Looks up the five views of one card-list row by id and stores them in the ViewHolder's fields,
 * then clears them again on unbind. If a required id is missing from the row layout, or the view
 * has the wrong type, construction fails instead of leaving a field null.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class ICCardSettingAty$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound ViewHolder only until unbind, which sets it to null.
   */
  private ICCardSettingAty.RvAdapter.ViewHolder target;

  public ICCardSettingAty$RvAdapter$ViewHolder_ViewBinding(ICCardSettingAty.RvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'mTvDel'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLlClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'mLlClick'", LinearLayout.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ICCardSettingAty.RvAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDel = null;
    target.mTvName = null;
    target.mLlClick = null;
    target.mTvError = null;
    target.mTvTip = null;
  }
}

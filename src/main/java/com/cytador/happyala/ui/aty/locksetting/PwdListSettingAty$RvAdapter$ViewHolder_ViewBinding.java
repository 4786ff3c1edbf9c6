/*
 * Binds the row views of PwdListSettingAty's adapter ViewHolder by id, and clears them again. The
 * constructor looks up each id in the row view and stores the view in the matching holder field.
 * unbind nulls those fields. It may run only once: a second call finds target null and throws.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class PwdListSettingAty$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PwdListSettingAty.RvAdapter.ViewHolder target;

  public PwdListSettingAty$RvAdapter$ViewHolder_ViewBinding(PwdListSettingAty.RvAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the row layout or has a different view
    // type, and its error message names the field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvEdt = Utils.findRequiredViewAsType(source, R.id.iv_edt, "field 'mIvEdt'", ImageView.class);
    target.mTvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'mTvDel'", ImageView.class);
    target.mLlClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'mLlClick'", LinearLayout.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    PwdListSettingAty.RvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so target doubles as the marker that the bindings are gone.
    this.target = null;

    target.mTvName = null;
    target.mIvEdt = null;
    target.mTvDel = null;
    target.mLlClick = null;
    target.mTvError = null;
    target.mTvTip = null;
  }
}

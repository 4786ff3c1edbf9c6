/*
 * Binds one fingerprint row's views to the matching ViewHolder fields and clears them again. The
 * constructor looks up each required view by id in the row, checks its type and assigns it. unbind
 * nulls every field and drops the holder reference, so it can run only once.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class FingerSettingAty$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FingerSettingAty.RvAdapter.ViewHolder target;

  public FingerSettingAty$RvAdapter$ViewHolder_ViewBinding(FingerSettingAty.RvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    target.mLlClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'mLlClick'", LinearLayout.class);
    target.mIvEdt = Utils.findRequiredViewAsType(source, R.id.iv_edt, "field 'mIvEdt'", ImageView.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    FingerSettingAty.RvAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvDel = null;
    target.mLlClick = null;
    target.mIvEdt = null;
    target.mTvError = null;
    target.mTvTip = null;
  }
}

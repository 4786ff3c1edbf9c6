/*
 * Binds the seven views of one lock-record list row onto the fields of its ViewHolder, and clears
 * them again. The constructor looks up each view by id inside the row's source view, and a missing
 * view or a view of the wrong type fails the lookup. unbind sets every field back to null and can
 * run only once for each binding.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class LockRecordAty$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LockRecordAty.RvAdapter.ViewHolder target;

  @UiThread
  public LockRecordAty$RvAdapter$ViewHolder_ViewBinding(LockRecordAty.RvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvSel = Utils.findRequiredViewAsType(source, R.id.iv_sel, "field 'mIvSel'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mTvLockWay = Utils.findRequiredViewAsType(source, R.id.tv_lock_way, "field 'mTvLockWay'", TextView.class);
    target.mLlClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'mLlClick'", LinearLayout.class);
    // mView is looked up as a plain View, so no type check is made for it, unlike the six fields
    // above.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LockRecordAty.RvAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSel = null;
    target.mTvTime = null;
    target.mTvName = null;
    target.mIvPhoto = null;
    target.mTvLockWay = null;
    target.mLlClick = null;
    target.mView = null;
  }
}

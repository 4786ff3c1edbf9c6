/*
 * Looks up the three TextViews of one record row by id under the row view and stores them on the
 * ViewHolder, then nulls them again on unbind. A row layout missing any of these ids makes the
 * constructor throw, and a second unbind throws as well.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class LockRecordInLockManagerAty$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LockRecordInLockManagerAty.RvAdapter.ViewHolder target;

  public LockRecordInLockManagerAty$RvAdapter$ViewHolder_ViewBinding(LockRecordInLockManagerAty.RvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'mTvPwd'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
  }

  @Override
  public void unbind() {
    LockRecordInLockManagerAty.RvAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPwd = null;
    target.mTvTime = null;
    target.mTvType = null;
  }
}

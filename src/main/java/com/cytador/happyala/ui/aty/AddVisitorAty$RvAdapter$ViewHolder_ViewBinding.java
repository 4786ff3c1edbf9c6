/*
 * Binds the three views of a visitor list row into the row ViewHolder's fields with ButterKnife.
 * Each view is looked up by ID in the row view, and the lookup fails if a view is missing or has
 * the wrong type. unbind clears those fields and may run only once.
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

public class AddVisitorAty$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound ViewHolder until unbind; a null value marks the bindings as already cleared.
   */
  private AddVisitorAty.RvAdapter.ViewHolder target;

  @UiThread
  public AddVisitorAty$RvAdapter$ViewHolder_ViewBinding(AddVisitorAty.RvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mLlClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'mLlClick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVisitorAty.RvAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvStatus = null;
    target.mLlClick = null;
  }
}

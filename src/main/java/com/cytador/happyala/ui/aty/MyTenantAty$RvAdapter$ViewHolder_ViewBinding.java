/*
 * Binds the four views of one tenant row into a MyTenantAty.RvAdapter.ViewHolder by finding each
 * by id in the row view, and clears those fields again on unbind. The constructor must run first,
 * and unbind works once: a second call finds the target already null and throws
 * IllegalStateException.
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

public class MyTenantAty$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyTenantAty.RvAdapter.ViewHolder target;

  @UiThread
  public MyTenantAty$RvAdapter$ViewHolder_ViewBinding(MyTenantAty.RvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mLlClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'mLlClick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTenantAty.RvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvStatus = null;
    target.mLlClick = null;
  }
}

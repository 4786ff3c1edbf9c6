/*
 * Binds the avatar and name views of one row holder of the third list from the row's inflated
 * view, and clears them again on unbind. The constructor has to run first, and unbind may run only
 * once, since a second call finds target null and throws.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class LiveManagerAty$Rv3Adapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveManagerAty.Rv3Adapter.ViewHolder target;

  @UiThread
  public LiveManagerAty$Rv3Adapter$ViewHolder_ViewBinding(LiveManagerAty.Rv3Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife fails with an exception naming the field if the id is absent or the view has a
    // different type.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveManagerAty.Rv3Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target.mIvHeader = null;
    target.mTvName = null;
  }
}

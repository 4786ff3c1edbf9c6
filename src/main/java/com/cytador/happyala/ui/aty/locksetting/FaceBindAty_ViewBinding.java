/*
 * Binds FaceBindAty's title, back icon, big title, Bluetooth tip and empty-state layout by id, and
 * forwards clicks on the back icon to its onViewClicked with no arguments. Only the back icon gets
 * a listener, so it is the only view kept for unbind, which clears every field and throws if
 * called twice.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class FaceBindAty_ViewBinding implements Unbinder {
  private FaceBindAty target;

  private View view7f080167;

  @UiThread
  public FaceBindAty_ViewBinding(FaceBindAty target) {
    // Uses the window's decor view, so it must run after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceBindAty_ViewBinding(final FaceBindAty target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    view7f080167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the no-argument onViewClicked, since the back icon is the only clickable view
        // here.
        target.onViewClicked();
      }
    });
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.mTvBluetoothTip = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_tip, "field 'mTvBluetoothTip'", TextView.class);
    target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceBindAty target = this.target;
    // target is null only after an earlier unbind, so this guard makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvBigTitle = null;
    target.mTvBluetoothTip = null;
    target.mLlNull = null;

    view7f080167.setOnClickListener(null);
    view7f080167 = null;
  }
}

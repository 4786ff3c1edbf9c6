/*
 * Connects FaceBindAty2's annotated fields to views found by id in the layout and routes clicks on
 * the back icon, photo image and save button to its onViewClicked. Each lookup throws if the id is
 * missing or the view has the wrong type, so the layout must contain all eight views. The three
 * clickable views are kept so unbind can detach their listeners. unbind also nulls every field and
 * may run only once.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class FaceBindAty2_ViewBinding implements Unbinder {
  private FaceBindAty2 target;

  /**
   * Held only so unbind can remove the click listener; the other two view fields serve the same
   * purpose.
   */
  private View view7f080167;

  private View view7f080179;

  private View view7f08009b;

  @UiThread
  public FaceBindAty2_ViewBinding(FaceBindAty2 target) {
    // Binds against the window's decor view, so it works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceBindAty2_ViewBinding(final FaceBindAty2 target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    view7f080167 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // and it passes the clicked view on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.mTvBluetoothTip = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_tip, "field 'mTvBluetoothTip'", TextView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sel_phone, "field 'mIvSelPhone' and method 'onViewClicked'");
    target.mIvSelPhone = Utils.castView(view, R.id.iv_sel_phone, "field 'mIvSelPhone'", ImageView.class);
    view7f080179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", ButtonBgUi.class);
    view7f08009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceBindAty2 target = this.target;
    // A second call throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvBigTitle = null;
    target.mTvBluetoothTip = null;
    target.mEdtName = null;
    target.mIvSelPhone = null;
    target.mBtnSave = null;
    target.mLlNull = null;

    // The listeners are removed as well as the fields, so the views no longer refer back to the
    // activity after unbind.
    view7f080167.setOnClickListener(null);
    view7f080167 = null;
    view7f080179.setOnClickListener(null);
    view7f080179 = null;
    view7f08009b.setOnClickListener(null);
    view7f08009b = null;
  }
}

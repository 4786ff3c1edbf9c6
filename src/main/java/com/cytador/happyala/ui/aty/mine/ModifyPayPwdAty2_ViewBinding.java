/*
 * Connects ModifyPayPwdAty2's view fields to the views in its layout and routes clicks on six of
 * them to its single onViewClicked handler. The constructor looks up each required view under a
 * root view and stores it in the activity's field. For each clickable view it also keeps that view
 * in a private field, so unbind can later detach its listener. unbind may be called only once
 * after construction; it clears the activity's fields and every click listener set here.
 */
package com.cytador.happyala.ui.aty.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class ModifyPayPwdAty2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how a second unbind call is
   * detected.
   */
  private ModifyPayPwdAty2 target;

  /**
   * These six fields hold the views that received click listeners, kept only so unbind can remove
   * those listeners.
   */
  private View ivLeftView;
  private View tv1View;
  private View tv2View;
  private View tv3View;
  private View tv4View;
  private View tvSendView;

  public ModifyPayPwdAty2_ViewBinding(ModifyPayPwdAty2 target) {
    // Uses the window's decor view as the search root, so every id is looked up across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPayPwdAty2_ViewBinding(final ModifyPayPwdAty2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the quoted text names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops extra taps that arrive before the previous one is processed,
    // then forwards to the activity's shared handler, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'mEdtInput'", EditText.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv1, "field 'mTv1' and method 'onViewClicked'");
    target.mTv1 = Utils.castView(view, R.id.tv1, "field 'mTv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider views mV1 to mV4 get no listener and no cast, since their fields are plain View.
    target.mV1 = Utils.findRequiredView(source, R.id.v1, "field 'mV1'");
    view = Utils.findRequiredView(source, R.id.tv2, "field 'mTv2' and method 'onViewClicked'");
    target.mTv2 = Utils.castView(view, R.id.tv2, "field 'mTv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mV2 = Utils.findRequiredView(source, R.id.v2, "field 'mV2'");
    view = Utils.findRequiredView(source, R.id.tv3, "field 'mTv3' and method 'onViewClicked'");
    target.mTv3 = Utils.castView(view, R.id.tv3, "field 'mTv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mV3 = Utils.findRequiredView(source, R.id.v3, "field 'mV3'");
    view = Utils.findRequiredView(source, R.id.tv4, "field 'mTv4' and method 'onViewClicked'");
    target.mTv4 = Utils.castView(view, R.id.tv4, "field 'mTv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mV4 = Utils.findRequiredView(source, R.id.v4, "field 'mV4'");
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPayPwdAty2 target = this.target;
    // Clearing target first makes any later call fail here instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mEdtInput = null;
    target.mTvTip = null;
    target.mTv1 = null;
    target.mV1 = null;
    target.mTv2 = null;
    target.mV2 = null;
    target.mTv3 = null;
    target.mV3 = null;
    target.mTv4 = null;
    target.mV4 = null;
    target.mTvSend = null;

    // Removing each listener drops the anonymous class that holds the activity, so the view no
    // longer keeps the activity reachable.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}

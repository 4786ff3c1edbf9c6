/*
 * Connects a LoginUserSmsAty2 activity to its layout's views. The constructor finds each view by
 * id and casts it into the activity's field. It hooks six of them, the back icon, tv1 to tv4 and
 * the send label, to onViewClicked through debounced listeners. The input field, the tip label and
 * v1 to v4 are only looked up. unbind nulls all twelve fields, removes the six listeners and
 * throws if it runs twice.
 */
package com.cytador.happyala.ui.aty.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cytador.happyala.R;

/**
 * Wires the views of LoginUserSmsAty2 to its fields and routes its clickable views to onViewClicked.
 */
public class LoginUserSmsAty2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which treats null as already cleared.
   */
  private LoginUserSmsAty2 target;

  /**
   * Holds the six clickable views so their listeners can be removed after the activity fields are
   * nulled.
   */
  private View ivLeftView;
  private View tv1View;
  private View tv2View;
  private View tv3View;
  private View tv4View;
  private View tvSendView;

  public LoginUserSmsAty2_ViewBinding(LoginUserSmsAty2 target) {
    // The decor view is the search root, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LoginUserSmsAty2_ViewBinding(final LoginUserSmsAty2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input field takes no clicks; a missing id or a non-EditText view makes the lookup throw.
    target.mEdtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'mEdtInput'", EditText.class);
    // tv1 to tv4 are each clickable; the same handler receives whichever one was tapped and can
    // tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'mTv1' and method 'onViewClicked'");
    target.mTv1 = Utils.castView(view, R.id.tv1, "field 'mTv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'mTv2' and method 'onViewClicked'");
    target.mTv2 = Utils.castView(view, R.id.tv2, "field 'mTv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'mTv3' and method 'onViewClicked'");
    target.mTv3 = Utils.castView(view, R.id.tv3, "field 'mTv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'mTv4' and method 'onViewClicked'");
    target.mTv4 = Utils.castView(view, R.id.tv4, "field 'mTv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tip label is only looked up, not clickable.
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // The send label is also routed to onViewClicked; the debounce collapses a quick double tap
    // into one call.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v1 to v4 are bound as plain View, so any view class in the layout passes the cast.
    target.mV1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'mV1'", View.class);
    target.mV2 = Utils.findRequiredViewAsType(source, R.id.v2, "field 'mV2'", View.class);
    target.mV3 = Utils.findRequiredViewAsType(source, R.id.v3, "field 'mV3'", View.class);
    target.mV4 = Utils.findRequiredViewAsType(source, R.id.v4, "field 'mV4'", View.class);
  }

  @Override
  public void unbind() {
    LoginUserSmsAty2 target = this.target;
    // Throws on a second unbind rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every one of the twelve activity view fields reads null.
    target.mIvLeft = null;
    target.mEdtInput = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTvTip = null;
    target.mTvSend = null;
    target.mV1 = null;
    target.mV2 = null;
    target.mV3 = null;
    target.mV4 = null;

    // Detaching each listener stops the views from keeping the released activity reachable through
    // the listener classes.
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

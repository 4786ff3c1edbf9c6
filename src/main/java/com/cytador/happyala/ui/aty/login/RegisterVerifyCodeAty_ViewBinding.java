/*
 * Finds the verification-code screen's views by id and stores them in the RegisterVerifyCodeAty
 * fields. It gives the back icon, the four digit boxes and the send text debounced click
 * listeners. All six listeners forward to one onViewClicked(View), which must tell them apart by
 * the view passed in. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. unbind() reverses the binding by nulling those fields
 * and removing each stored listener, and it works only once.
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

public class RegisterVerifyCodeAty_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can clear the activity's fields; set to null by unbind(), which also marks
   * the binding as already cleared.
   */
  private RegisterVerifyCodeAty target;

  /**
   * Each *ClickView field keeps the view that got a listener, so unbind() can detach it even after
   * the activity's own fields are nulled.
   */
  private View ivLeftClickView;

  private View tv1ClickView;

  private View tv2ClickView;

  private View tv3ClickView;

  private View tv4ClickView;

  private View tvSendClickView;

  public RegisterVerifyCodeAty_ViewBinding(RegisterVerifyCodeAty target) {
    // The decor view is only a usable root once the activity's layout is set; binding earlier
    // makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterVerifyCodeAty_ViewBinding(final RegisterVerifyCodeAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and this description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftClickView = view;
    // The debouncing listener ignores a second click that arrives while the first is still being
    // dispatched, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, because iv_left, tv1 to tv4 and tv_send all share this
        // one handler.
        target.onViewClicked(p0);
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv1, "field 'mTv1' and method 'onViewClicked'");
    target.mTv1 = Utils.castView(view, R.id.tv1, "field 'mTv1'", TextView.class);
    tv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider views mV1 to mV4 are looked up as plain View with no listener, so no click view
    // is tracked for them.
    target.mV1 = Utils.findRequiredView(source, R.id.v1, "field 'mV1'");
    view = Utils.findRequiredView(source, R.id.tv2, "field 'mTv2' and method 'onViewClicked'");
    target.mTv2 = Utils.castView(view, R.id.tv2, "field 'mTv2'", TextView.class);
    tv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mV2 = Utils.findRequiredView(source, R.id.v2, "field 'mV2'");
    view = Utils.findRequiredView(source, R.id.tv3, "field 'mTv3' and method 'onViewClicked'");
    target.mTv3 = Utils.castView(view, R.id.tv3, "field 'mTv3'", TextView.class);
    tv3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mV3 = Utils.findRequiredView(source, R.id.v3, "field 'mV3'");
    view = Utils.findRequiredView(source, R.id.tv4, "field 'mTv4' and method 'onViewClicked'");
    target.mTv4 = Utils.castView(view, R.id.tv4, "field 'mTv4'", TextView.class);
    tv4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mV4 = Utils.findRequiredView(source, R.id.v4, "field 'mV4'");
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    tvSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'mEdtInput'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterVerifyCodeAty target = this.target;
    // A second unbind() throws here; target is cleared before the fields, so every later call also
    // lands in this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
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
    target.mEdtInput = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so views that
    // outlive it do not keep it reachable.
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    tv1ClickView.setOnClickListener(null);
    tv1ClickView = null;
    tv2ClickView.setOnClickListener(null);
    tv2ClickView = null;
    tv3ClickView.setOnClickListener(null);
    tv3ClickView = null;
    tv4ClickView.setOnClickListener(null);
    tv4ClickView = null;
    tvSendClickView.setOnClickListener(null);
    tvSendClickView = null;
  }
}

/*
 * Connects ForgetPasswordVerifyAty's view fields and its onViewClicked handler to the inflated
 * layout, in ButterKnife's binding form. The constructor looks up every id, casts each view to its
 * field type and assigns it on the target. The six clickable views also get a listener that
 * forwards to onViewClicked, and each is kept in a field of its own. unbind reverses this by
 * nulling the target's fields and removing those listeners, and it can run only once.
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

public class ForgetPasswordVerifyAty_ViewBinding implements Unbinder {
  /**
   * Set at construction and cleared by unbind, where a null value marks the binding as already
   * released.
   */
  private ForgetPasswordVerifyAty target;

  /**
   * These clickable views are kept only so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View viewIvLeft;
  private View viewTv1;
  private View viewTv2;
  private View viewTv3;
  private View viewTv4;
  private View viewTvSend;

  /**
   * Binds against the activity's whole window through the decor view, so any id in the content
   * layout can be found.
   */
  public ForgetPasswordVerifyAty_ViewBinding(ForgetPasswordVerifyAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordVerifyAty_ViewBinding(final ForgetPasswordVerifyAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener drops repeat clicks that arrive before its reset runs. It then
    // passes the clicked view to the activity's single click switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv1, "field 'mTv1' and method 'onViewClicked'");
    target.mTv1 = Utils.castView(view, R.id.tv1, "field 'mTv1'", TextView.class);
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain View fields, such as the underline lines, are assigned without a cast.
    target.mV1 = Utils.findRequiredView(source, R.id.v1, "field 'mV1'");
    view = Utils.findRequiredView(source, R.id.tv2, "field 'mTv2' and method 'onViewClicked'");
    target.mTv2 = Utils.castView(view, R.id.tv2, "field 'mTv2'", TextView.class);
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mV2 = Utils.findRequiredView(source, R.id.v2, "field 'mV2'");
    view = Utils.findRequiredView(source, R.id.tv3, "field 'mTv3' and method 'onViewClicked'");
    target.mTv3 = Utils.castView(view, R.id.tv3, "field 'mTv3'", TextView.class);
    viewTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mV3 = Utils.findRequiredView(source, R.id.v3, "field 'mV3'");
    view = Utils.findRequiredView(source, R.id.tv4, "field 'mTv4' and method 'onViewClicked'");
    target.mTv4 = Utils.castView(view, R.id.tv4, "field 'mTv4'", TextView.class);
    viewTv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mV4 = Utils.findRequiredView(source, R.id.v4, "field 'mV4'");
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'mEdtInput'", EditText.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordVerifyAty target = this.target;
    // A second unbind fails here, because the first one set target to null.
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

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners, which capture target.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
    viewTv3.setOnClickListener(null);
    viewTv3 = null;
    viewTv4.setOnClickListener(null);
    viewTv4 = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}

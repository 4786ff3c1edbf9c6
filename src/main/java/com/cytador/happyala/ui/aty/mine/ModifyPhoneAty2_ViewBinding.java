/*
 * Connects the views of a ModifyPhoneAty2 screen to that activity's fields through ButterKnife's
 * Unbinder contract, and sends clicks on six of those views to its onViewClicked. The constructor
 * finds each required view by id under the given root. Where a field needs a concrete type, it
 * casts the view. Each clickable view is also kept in a clicked* field so that unbind can detach
 * its listener. unbind clears the target before anything else, so the binding can be released only
 * once.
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

public class ModifyPhoneAty2_ViewBinding implements Unbinder {
  private ModifyPhoneAty2 target;

  private View clickedIvLeft;

  private View clickedTv1;

  private View clickedTv2;

  private View clickedTv3;

  private View clickedTv4;

  private View clickedTvSend;

  public ModifyPhoneAty2_ViewBinding(ModifyPhoneAty2 target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity window.
    // The content view must already be set, because findRequiredView throws when an id is not
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneAty2_ViewBinding(final ModifyPhoneAty2 target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when the id is missing, so the crash
    // names the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    clickedIvLeft = view;
    // ButterKnife's debouncing listener drops a click that comes before its reset from the
    // previous click has run. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views only get a field and no click handler, so no clicked* reference is kept for
    // them.
    target.mEdtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'mEdtInput'", EditText.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv1, "field 'mTv1' and method 'onViewClicked'");
    target.mTv1 = Utils.castView(view, R.id.tv1, "field 'mTv1'", TextView.class);
    clickedTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The divider views are stored as plain View, so no cast is needed.
    target.mV1 = Utils.findRequiredView(source, R.id.v1, "field 'mV1'");
    view = Utils.findRequiredView(source, R.id.tv2, "field 'mTv2' and method 'onViewClicked'");
    target.mTv2 = Utils.castView(view, R.id.tv2, "field 'mTv2'", TextView.class);
    clickedTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mV2 = Utils.findRequiredView(source, R.id.v2, "field 'mV2'");
    view = Utils.findRequiredView(source, R.id.tv3, "field 'mTv3' and method 'onViewClicked'");
    target.mTv3 = Utils.castView(view, R.id.tv3, "field 'mTv3'", TextView.class);
    clickedTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mV3 = Utils.findRequiredView(source, R.id.v3, "field 'mV3'");
    view = Utils.findRequiredView(source, R.id.tv4, "field 'mTv4' and method 'onViewClicked'");
    target.mTv4 = Utils.castView(view, R.id.tv4, "field 'mTv4'", TextView.class);
    clickedTv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mV4 = Utils.findRequiredView(source, R.id.v4, "field 'mV4'");
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    clickedTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneAty2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a second call to unbind fails on the
    // check above and does not reach the listener views, which are already null.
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

    // Removing each listener drops the anonymous class that holds the activity. A view that
    // outlives this binding therefore no longer keeps the activity alive.
    clickedIvLeft.setOnClickListener(null);
    clickedIvLeft = null;
    clickedTv1.setOnClickListener(null);
    clickedTv1 = null;
    clickedTv2.setOnClickListener(null);
    clickedTv2 = null;
    clickedTv3.setOnClickListener(null);
    clickedTv3 = null;
    clickedTv4.setOnClickListener(null);
    clickedTv4 = null;
    clickedTvSend.setOnClickListener(null);
    clickedTvSend = null;
  }
}

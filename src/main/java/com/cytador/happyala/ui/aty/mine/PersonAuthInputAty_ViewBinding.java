/*
 * Links PersonAuthInputAty's fields to views in its layout and sends clicks from seven of those
 * views to onViewClicked. The constructor looks up each view by id under a source view and stores
 * it on the activity. For each clickable view it also keeps a reference here and attaches a
 * debouncing listener. unbind reverses all of this: it clears the activity's fields, detaches
 * every listener it set and drops its own references, so it may run only once.
 */
package com.cytador.happyala.ui.aty.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.contrarywind.view.WheelView;
import com.cytador.happyala.R;

public class PersonAuthInputAty_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which makes any second unbind call throw.
   */
  private PersonAuthInputAty target;

  /**
   * The views that received click listeners, kept so unbind can remove exactly those listeners.
   */
  private View ivLeftView;
  private View llTakePhoneView;
  private View btnNextView;
  private View llTypeView;
  private View tvSelectCancelView;
  private View tvSelectSureView;
  private View rlSelectView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public PersonAuthInputAty_ViewBinding(PersonAuthInputAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonAuthInputAty_ViewBinding(final PersonAuthInputAty target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field, saved
    // in a field here, then given a listener.
    View view;
    // Views without click handling are found and cast in one call. The quoted text names the field
    // in the error raised when the id is missing or the view has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops clicks that arrive before an earlier click has been handled,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_take_phone, "field 'mLlTakePhone' and method 'onViewClicked'");
    target.mLlTakePhone = Utils.castView(view, R.id.ll_take_phone, "field 'mLlTakePhone'", LinearLayout.class);
    llTakePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", ButtonBgUi.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mEdtName'", EditText.class);
    target.mEdtSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'mEdtSn'", EditText.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'mLlType' and method 'onViewClicked'");
    target.mLlType = Utils.castView(view, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_cancel, "field 'mTvSelectCancel' and method 'onViewClicked'");
    target.mTvSelectCancel = Utils.castView(view, R.id.tv_select_cancel, "field 'mTvSelectCancel'", TextView.class);
    tvSelectCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_sure, "field 'mTvSelectSure' and method 'onViewClicked'");
    target.mTvSelectSure = Utils.castView(view, R.id.tv_select_sure, "field 'mTvSelectSure'", TextView.class);
    tvSelectSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The wheel is bound without a listener because onViewClicked reads its current item directly.
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'mWheelView'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.rl_select, "field 'mRlSelect' and method 'onViewClicked'");
    target.mRlSelect = Utils.castView(view, R.id.rl_select, "field 'mRlSelect'", RelativeLayout.class);
    rlSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken and the field is nulled before clearing, so the check below rejects
    // any later call.
    PersonAuthInputAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity keeps no views after unbind.
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mLlTakePhone = null;
    target.mBtnNext = null;
    target.mEdtName = null;
    target.mEdtSn = null;
    target.mTvType = null;
    target.mLlType = null;
    target.mTvSelectCancel = null;
    target.mTvSelectSure = null;
    target.mWheelView = null;
    target.mRlSelect = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llTakePhoneView.setOnClickListener(null);
    llTakePhoneView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    tvSelectCancelView.setOnClickListener(null);
    tvSelectCancelView = null;
    tvSelectSureView.setOnClickListener(null);
    tvSelectSureView = null;
    rlSelectView.setOnClickListener(null);
    rlSelectView = null;
  }
}

/*
 * Connects the views of an AddTenantAty layout to that activity's fields and sends clicks on ten
 * of them to its onViewClicked method. The constructor finds each view by id under a root view and
 * casts it to the field's type. For each clickable view it also keeps a private reference and
 * attaches a debouncing click listener. unbind reverses this: it nulls every field on the
 * activity, removes each stored listener and drops the activity, and it may run only once per
 * binding.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

/**
 * Implements Unbinder so the owner can release all view references and listeners through a single
 * unbind call.
 */
public class AddTenantAty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it to detect a second call.
   */
  private AddTenantAty target;

  /**
   * These ten references are kept only so unbind can remove the click listeners, since the
   * matching activity fields are already nulled by then.
   */
  private View ivLeftView;
  private View llStartTimeView;
  private View tvTimeEndView;
  private View llEndTimeView;
  private View btnAddView;
  private View tv1View;
  private View tv2View;
  private View tv3View;
  private View tv4View;
  private View tv5View;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window and must already be present there.
   */
  public AddTenantAty_ViewBinding(AddTenantAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when its id is absent from source, with the description string
   * naming the field, so the layout must contain every id used here.
   */
  public AddTenantAty_ViewBinding(final AddTenantAty target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Clickable views are fetched as a plain View first and cast separately because the same
    // object also receives the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one and
    // forwards the clicked view, so onViewClicked must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.mTvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'mTvTimeStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime' and method 'onViewClicked'");
    target.mLlStartTime = Utils.castView(view, R.id.ll_start_time, "field 'mLlStartTime'", LinearLayout.class);
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'mTvTimeEnd' and method 'onViewClicked'");
    target.mTvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'mTvTimeEnd'", TextView.class);
    tvTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'mLlEndTime' and method 'onViewClicked'");
    target.mLlEndTime = Utils.castView(view, R.id.ll_end_time, "field 'mLlEndTime'", LinearLayout.class);
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mCbReal = Utils.findRequiredViewAsType(source, R.id.cb_real, "field 'mCbReal'", CheckBox.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", ButtonBgUi.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The five tv views share the same handler as the other clickable views; the listener itself
    // carries no id, only the clicked view.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'mTv1' and method 'onViewClicked'");
    target.mTv1 = Utils.castView(view, R.id.tv1, "field 'mTv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'mTv2' and method 'onViewClicked'");
    target.mTv2 = Utils.castView(view, R.id.tv2, "field 'mTv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'mTv3' and method 'onViewClicked'");
    target.mTv3 = Utils.castView(view, R.id.tv3, "field 'mTv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'mTv4' and method 'onViewClicked'");
    target.mTv4 = Utils.castView(view, R.id.tv4, "field 'mTv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'mTv5' and method 'onViewClicked'");
    target.mTv5 = Utils.castView(view, R.id.tv5, "field 'mTv5'", TextView.class);
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // view_2 is bound as a plain View with no cast.
    target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
    target.llAuthCheck = Utils.findRequiredViewAsType(source, R.id.ll_auth_check, "field 'llAuthCheck'", LinearLayout.class);
    target.mLlFaceAbout = Utils.findRequiredViewAsType(source, R.id.ll_face_about, "field 'mLlFaceAbout'", LinearLayout.class);
    target.cbFaceCheck = Utils.findRequiredViewAsType(source, R.id.cb_face_check, "field 'cbFaceCheck'", CheckBox.class);
    target.llFaceCheck = Utils.findRequiredViewAsType(source, R.id.ll_face_check, "field 'llFaceCheck'", LinearLayout.class);
    target.tvTimeOnce = Utils.findRequiredViewAsType(source, R.id.tv_time_once, "field 'tvTimeOnce'", TextView.class);
    target.tvTimeWeek = Utils.findRequiredViewAsType(source, R.id.tv_time_week, "field 'tvTimeWeek'", TextView.class);
    target.tvTimeMonth = Utils.findRequiredViewAsType(source, R.id.tv_time_month, "field 'tvTimeMonth'", TextView.class);
    target.llLockWay = Utils.findRequiredViewAsType(source, R.id.ll_lock_way, "field 'llLockWay'", LinearLayout.class);
    target.llFaceTime = Utils.findRequiredViewAsType(source, R.id.ll_face_time, "field 'llFaceTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is nulled so the clearing below can still reach the
    // activity.
    AddTenantAty target = this.target;
    // A second unbind finds target already null and throws instead of touching released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the view tree.
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvBigTitle = null;
    target.mTvTimeStart = null;
    target.mLlStartTime = null;
    target.mTvTimeEnd = null;
    target.mLlEndTime = null;
    target.mEdtName = null;
    target.mEdtPhone = null;
    target.mCbReal = null;
    target.mNscrollview = null;
    target.mBtnAdd = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.view_2 = null;
    target.llAuthCheck = null;
    target.mLlFaceAbout = null;
    target.cbFaceCheck = null;
    target.llFaceCheck = null;
    target.tvTimeOnce = null;
    target.tvTimeWeek = null;
    target.tvTimeMonth = null;
    target.llLockWay = null;
    target.llFaceTime = null;

    // Each listener holds the activity through the captured target, so it is removed from its
    // stored view before that reference is dropped.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    tvTimeEndView.setOnClickListener(null);
    tvTimeEndView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
  }
}

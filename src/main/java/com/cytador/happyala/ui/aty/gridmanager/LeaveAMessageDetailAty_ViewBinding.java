/*
 * Assigns each bound field of LeaveAMessageDetailAty from the given root view and wires seven
 * views to the activity's onViewClicked. The clickable views are also kept in their own fields, so
 * unbind can remove their listeners after nulling the activity's fields. The binding is one-shot:
 * unbind clears target, and a second call throws.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.view.MyGridView;
import com.cytador.happyala.R;

public class LeaveAMessageDetailAty_ViewBinding implements Unbinder {
  private LeaveAMessageDetailAty target;

  /**
   * Each of these view fields holds one clickable view, as assigned in the constructor, only so
   * unbind can reach it again to remove its listener.
   */
  private View view2131231079;

  private View view2131231520;

  private View view2131231521;

  private View view2131231480;

  private View view2131231481;

  private View view2131231587;

  private View view2131230879;

  public LeaveAMessageDetailAty_ViewBinding(LeaveAMessageDetailAty target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveAMessageDetailAty_ViewBinding(final LeaveAMessageDetailAty target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Looked up as a plain View first, then cast, so the same object can be stored for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    view2131231079 = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, which is why unbind must detach it.
        target.onViewClicked(p0);
      }
    });
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAdminClassify = Utils.findRequiredViewAsType(source, R.id.tv_admin_classify, "field 'mTvAdminClassify'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvLeaveAMessage = Utils.findRequiredViewAsType(source, R.id.tv_leave_a_message, "field 'mTvLeaveAMessage'", TextView.class);
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'mLl1'", LinearLayout.class);
    // Same lookup, cast, store and listen pattern as for iv_left; clicks reach onViewClicked with
    // this view as the argument.
    view = Utils.findRequiredView(source, R.id.tv_leave_a_message_sel_left, "field 'mTvLeaveAMessageSelLeft' and method 'onViewClicked'");
    target.mTvLeaveAMessageSelLeft = Utils.castView(view, R.id.tv_leave_a_message_sel_left, "field 'mTvLeaveAMessageSelLeft'", TextView.class);
    view2131231520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_a_message_sel_right, "field 'mTvLeaveAMessageSelRight' and method 'onViewClicked'");
    target.mTvLeaveAMessageSelRight = Utils.castView(view, R.id.tv_leave_a_message_sel_right, "field 'mTvLeaveAMessageSelRight'", TextView.class);
    view2131231521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'mLl2'", LinearLayout.class);
    // Status buttons follow the same pattern; onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_delay_status_sel_left, "field 'mTvDelayStatusSelLeft' and method 'onViewClicked'");
    target.mTvDelayStatusSelLeft = Utils.castView(view, R.id.tv_delay_status_sel_left, "field 'mTvDelayStatusSelLeft'", TextView.class);
    view2131231480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delay_status_sel_right, "field 'mTvDelayStatusSelRight' and method 'onViewClicked'");
    target.mTvDelayStatusSelRight = Utils.castView(view, R.id.tv_delay_status_sel_right, "field 'mTvDelayStatusSelRight'", TextView.class);
    view2131231481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLl3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'mLl3'", LinearLayout.class);
    target.mTvColleagues = Utils.findRequiredViewAsType(source, R.id.tv_colleagues, "field 'mTvColleagues'", TextView.class);
    target.mLlColleagues = Utils.findRequiredViewAsType(source, R.id.ll_colleagues, "field 'mLlColleagues'", LinearLayout.class);
    // tv_sms is also wired to onViewClicked, like the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'mTvSms' and method 'onViewClicked'");
    target.mTvSms = Utils.castView(view, R.id.tv_sms, "field 'mTvSms'", TextView.class);
    view2131231587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLl4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'mLl4'", LinearLayout.class);
    // btn_sure is cast to ButtonBgUi, so the layout's view must be of that type or the cast check
    // throws.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", ButtonBgUi.class);
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookup with no listener, so it has no stored view field.
    target.mMyGv = Utils.findRequiredViewAsType(source, R.id.my_gv, "field 'mMyGv'", MyGridView.class);
  }

  @Override
  public void unbind() {
    LeaveAMessageDetailAty target = this.target;
    // Reading target into a local first lets the fields be cleared through it after this.target is
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding on to views after unbinding.
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAdminClassify = null;
    target.mTvTime = null;
    target.mTvLeaveAMessage = null;
    target.mLl1 = null;
    target.mTvLeaveAMessageSelLeft = null;
    target.mTvLeaveAMessageSelRight = null;
    target.mLl2 = null;
    target.mTvDelayStatusSelLeft = null;
    target.mTvDelayStatusSelRight = null;
    target.mLl3 = null;
    target.mTvColleagues = null;
    target.mLlColleagues = null;
    target.mTvSms = null;
    target.mLl4 = null;
    target.mBtnSure = null;
    target.mMyGv = null;

    // Each listener is removed before its view reference is dropped, so the views no longer point
    // back to the activity through the captured target.
    view2131231079.setOnClickListener(null);
    view2131231079 = null;
    view2131231520.setOnClickListener(null);
    view2131231520 = null;
    view2131231521.setOnClickListener(null);
    view2131231521 = null;
    view2131231480.setOnClickListener(null);
    view2131231480 = null;
    view2131231481.setOnClickListener(null);
    view2131231481 = null;
    view2131231587.setOnClickListener(null);
    view2131231587 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
  }
}

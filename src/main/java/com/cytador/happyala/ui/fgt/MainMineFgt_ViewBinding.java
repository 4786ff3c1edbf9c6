/*
 * Butter Knife binding for MainMineFgt: the constructor takes the fragment and the root view to
 * search, finds every view by id, assigns it to the fragment's fields, and gives twenty-one of
 * them a debouncing listener that calls onViewClicked. The views include the ll_unlogin and
 * ll_login containers with their contents, four numbered text and row pairs, a set of entry rows,
 * and a member card. Each clickable view is kept in a private field so unbind can remove its
 * listener; unbind clears all thirty-four fragment fields and may run only once.
 */
package com.cytador.happyala.ui.fgt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

/**
 * Wires the views of MainMineFgt to its fields and routes its clickable views to onViewClicked.
 */
public class MainMineFgt_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private MainMineFgt target;

  /**
   * One saved reference per clickable view, twenty-one in all, used only by unbind to detach
   * listeners.
   */
  private View tvLoginView;
  private View ivHeader2View;
  private View tvMyHouseView;
  private View tvOrderView;
  private View tvShareView;
  private View tvAboutView;
  private View tvSettingView;
  private View llAccountSafeView;
  private View tvQuestionFeedbackView;
  private View llAboutView;
  private View ll1View;
  private View ll2View;
  private View ll3View;
  private View ll4View;
  private View ivHeader1View;
  private View tvClearView;
  private View tvMemberPhoneView;
  private View tvMemberLevelView;
  private View tvLevelNameView;
  private View tvLevelGoldView;
  private View rlMemberBgView;

  /**
   * The caller supplies the root view to search; nothing is looked up through a window here.
   */
  public MainMineFgt_ViewBinding(final MainMineFgt target, View source) {
    this.target = target;

    View view;
    // Field only: the container itself has no click handler, while the header image and login text
    // inside it do.
    target.mLlUnlogin = Utils.findRequiredViewAsType(source, R.id.ll_unlogin, "field 'mLlUnlogin'", LinearLayout.class);
    // Clickable views are found with findRequiredView, cast and stored, saved for unbind, then
    // given the listener; plain fields use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.iv_header1, "field 'mIvHeader1' and method 'onViewClicked'");
    target.mIvHeader1 = Utils.castView(view, R.id.iv_header1, "field 'mIvHeader1'", ImageView.class);
    ivHeader1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like every listener here, it forwards to the one onViewClicked, which must tell views apart
    // by their id.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second header image, clickable like the first; the two are kept in separate fields and saved
    // views.
    view = Utils.findRequiredView(source, R.id.iv_header2, "field 'mIvHeader2' and method 'onViewClicked'");
    target.mIvHeader2 = Utils.castView(view, R.id.iv_header2, "field 'mIvHeader2'", ImageView.class);
    ivHeader2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field only; the fragment can show or hide this container but clicks go to the views inside
    // it.
    target.mLlLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'mLlLogin'", LinearLayout.class);
    // Phone and level texts are clickable, while the real-name status and member-right texts after
    // them are fields only.
    view = Utils.findRequiredView(source, R.id.tv_member_phone, "field 'mTvMemberPhone' and method 'onViewClicked'");
    target.mTvMemberPhone = Utils.castView(view, R.id.tv_member_phone, "field 'mTvMemberPhone'", TextView.class);
    tvMemberPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_level, "field 'mTvMemberLevel' and method 'onViewClicked'");
    target.mTvMemberLevel = Utils.castView(view, R.id.tv_member_level, "field 'mTvMemberLevel'", TextView.class);
    tvMemberLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRealNameStatus = Utils.findRequiredViewAsType(source, R.id.tv_real_name_status, "field 'mTvRealNameStatus'", TextView.class);
    target.mTvMemberRight = Utils.findRequiredViewAsType(source, R.id.tv_member_right, "field 'mTvMemberRight'", TextView.class);
    // The four numbered text views have no listeners; clicks are taken by the matching ll_1 to
    // ll_4 rows below.
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mTv4'", TextView.class);
    // The four rows are bound one after another with identical steps and differ only in id, field
    // and saved view.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'mLl1' and method 'onViewClicked'");
    target.mLl1 = Utils.castView(view, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'mLl2' and method 'onViewClicked'");
    target.mLl2 = Utils.castView(view, R.id.ll_2, "field 'mLl2'", LinearLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'mLl3' and method 'onViewClicked'");
    target.mLl3 = Utils.castView(view, R.id.ll_3, "field 'mLl3'", LinearLayout.class);
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'mLl4' and method 'onViewClicked'");
    target.mLl4 = Utils.castView(view, R.id.ll_4, "field 'mLl4'", LinearLayout.class);
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Entry rows from here to tv_clear are each clickable, with no plain fields between them other
    // than the grid-centre pair.
    view = Utils.findRequiredView(source, R.id.tv_my_house, "field 'mTvMyHouse' and method 'onViewClicked'");
    target.mTvMyHouse = Utils.castView(view, R.id.tv_my_house, "field 'mTvMyHouse'", TextView.class);
    tvMyHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'mTvOrder' and method 'onViewClicked'");
    target.mTvOrder = Utils.castView(view, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text view and plain view for the grid centre, both fields only with no listener.
    target.mTvGridCenter = Utils.findRequiredViewAsType(source, R.id.tv_grid_center, "field 'mTvGridCenter'", TextView.class);
    // Cast to plain View, so any view type with this id passes the check.
    target.mViewGridCenter = Utils.findRequiredViewAsType(source, R.id.view_grid_center, "field 'mViewGridCenter'", View.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'mTvAbout' and method 'onViewClicked'");
    target.mTvAbout = Utils.castView(view, R.id.tv_about, "field 'mTvAbout'", TextView.class);
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting' and method 'onViewClicked'");
    target.mTvSetting = Utils.castView(view, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored as a LinearLayout; castView fails with the field description if the layout holds
    // another type.
    view = Utils.findRequiredView(source, R.id.ll_account_safe, "field 'mLlAccountSafe' and method 'onViewClicked'");
    target.mLlAccountSafe = Utils.castView(view, R.id.ll_account_safe, "field 'mLlAccountSafe'", LinearLayout.class);
    llAccountSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question_feedback, "field 'mTvQuestionFeedback' and method 'onViewClicked'");
    target.mTvQuestionFeedback = Utils.castView(view, R.id.tv_question_feedback, "field 'mTvQuestionFeedback'", TextView.class);
    tvQuestionFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'mLlAbout' and method 'onViewClicked'");
    target.mLlAbout = Utils.castView(view, R.id.ll_about, "field 'mLlAbout'", LinearLayout.class);
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the entry rows; the level name and gold texts that follow are clickable too.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'onViewClicked'");
    target.mTvClear = Utils.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level_name, "field 'mTvLevelName' and method 'onViewClicked'");
    target.mTvLevelName = Utils.castView(view, R.id.tv_level_name, "field 'mTvLevelName'", TextView.class);
    tvLevelNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level_gold, "field 'mTvLevelGold' and method 'onViewClicked'");
    target.mTvLevelGold = Utils.castView(view, R.id.tv_level_gold, "field 'mTvLevelGold'", TextView.class);
    tvLevelGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The member card container is clickable as a whole, and the level texts inside it also have
    // their own listeners.
    view = Utils.findRequiredView(source, R.id.rl_member_bg, "field 'mRlMemberBg' and method 'onViewClicked'");
    target.mRlMemberBg = Utils.castView(view, R.id.rl_member_bg, "field 'mRlMemberBg'", RelativeLayout.class);
    rlMemberBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three views are fields only: member content text, the view with id
    // iv_new_version_tip bound as a TextView, and the become-member button.
    target.mTvMemberContent = Utils.findRequiredViewAsType(source, R.id.tv_member_content, "field 'mTvMemberContent'", TextView.class);
    target.mIvNewVersionTip = Utils.findRequiredViewAsType(source, R.id.iv_new_version_tip, "field 'mIvNewVersionTip'", TextView.class);
    // Cast to ButtonBgUi but given no listener here, so any click handling for it is set up
    // elsewhere.
    target.mBtnBecomeMember = Utils.findRequiredViewAsType(source, R.id.btn_become_member, "field 'mBtnBecomeMember'", ButtonBgUi.class);
  }

  @Override
  public void unbind() {
    MainMineFgt target = this.target;
    // target is the live marker; nulling it first makes any repeat call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared in binding order, so no view stays reachable from the fragment
    // after unbind.
    target.mLlUnlogin = null;
    target.mIvHeader1 = null;
    target.mTvLogin = null;
    target.mIvHeader2 = null;
    target.mLlLogin = null;
    target.mTvMemberPhone = null;
    target.mTvMemberLevel = null;
    target.mTvRealNameStatus = null;
    target.mTvMemberRight = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mLl1 = null;
    target.mLl2 = null;
    target.mLl3 = null;
    target.mLl4 = null;
    target.mTvMyHouse = null;
    target.mTvOrder = null;
    target.mTvGridCenter = null;
    target.mViewGridCenter = null;
    target.mTvShare = null;
    target.mTvAbout = null;
    target.mTvSetting = null;
    target.mLlAccountSafe = null;
    target.mTvQuestionFeedback = null;
    target.mLlAbout = null;
    target.mTvClear = null;
    target.mTvLevelName = null;
    target.mTvLevelGold = null;
    target.mRlMemberBg = null;
    target.mTvMemberContent = null;
    target.mIvNewVersionTip = null;
    target.mBtnBecomeMember = null;

    // Listeners come off in declaration order of the saved fields, not binding order; each of the
    // twenty-one saved views is cleared once.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivHeader2View.setOnClickListener(null);
    ivHeader2View = null;
    tvMyHouseView.setOnClickListener(null);
    tvMyHouseView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    llAccountSafeView.setOnClickListener(null);
    llAccountSafeView = null;
    tvQuestionFeedbackView.setOnClickListener(null);
    tvQuestionFeedbackView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
    ivHeader1View.setOnClickListener(null);
    ivHeader1View = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvMemberPhoneView.setOnClickListener(null);
    tvMemberPhoneView = null;
    tvMemberLevelView.setOnClickListener(null);
    tvMemberLevelView = null;
    tvLevelNameView.setOnClickListener(null);
    tvLevelNameView = null;
    tvLevelGoldView.setOnClickListener(null);
    tvLevelGoldView = null;
    rlMemberBgView.setOnClickListener(null);
    // The member card is the last saved view, leaving no listener from this binding on any view.
    rlMemberBgView = null;
  }
}

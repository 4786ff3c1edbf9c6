/*
 * Fills view fields of a LiveManagerAty from its layout and sends clicks on eleven views to its
 * single onViewClicked method, using ButterKnife helpers. The constructor looks up each view by
 * resource id under a root view, casts it where the activity has a typed field for it, and
 * attaches a debouncing click listener. For each clickable view, the reference is also kept in a
 * private field here. unbind reverses this: it clears the activity's fields, detaches every
 * listener and drops the references, and it may succeed only once per binding.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class LiveManagerAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LiveManagerAty target;

  /**
   * The view fields below exist so unbind can remove listeners; for iv_1, iv_2 and iv_3 they are
   * the only reference, since the activity has no field for those views.
   */
  private View ivLeftView;

  private View tvAddHomeMemberView;

  private View tvAddTenantsMemberView;

  private View tvAddVisitorMemberView;

  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View btn4View;

  private View iv1View;

  private View iv2View;

  private View iv3View;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups below fail.
   */
  public LiveManagerAty_ViewBinding(LiveManagerAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveManagerAty_ViewBinding(final LiveManagerAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is absent or the view has another type, so binding fails at once instead of leaving a
    // null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The same lookup result both fills the activity field and receives the listener, so the view
    // is found only once.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener keeps a flag shared by its instances and drops further clicks
    // until a reset posted to the main thread runs, so a fast double tap on any of these views
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener calls the same method, so the activity has to tell the source apart by
        // the clicked view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_home_member, "field 'mTvAddHomeMember' and method 'onViewClicked'");
    target.mTvAddHomeMember = Utils.castView(view, R.id.tv_add_home_member, "field 'mTvAddHomeMember'", TextView.class);
    tvAddHomeMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_tenants_member, "field 'mTvAddTenantsMember' and method 'onViewClicked'");
    target.mTvAddTenantsMember = Utils.castView(view, R.id.tv_add_tenants_member, "field 'mTvAddTenantsMember'", TextView.class);
    tvAddTenantsMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_visitor_member, "field 'mTvAddVisitorMember' and method 'onViewClicked'");
    target.mTvAddVisitorMember = Utils.castView(view, R.id.tv_add_visitor_member, "field 'mTvAddVisitorMember'", TextView.class);
    tvAddVisitorMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'mRv3'", RecyclerView.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    // castView throws if the layout places a view of a class other than ButtonBgUi under this id.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'mBtn1' and method 'onViewClicked'");
    target.mBtn1 = Utils.castView(view, R.id.btn1, "field 'mBtn1'", ButtonBgUi.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'mBtn2' and method 'onViewClicked'");
    target.mBtn2 = Utils.castView(view, R.id.btn2, "field 'mBtn2'", ButtonBgUi.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "field 'mBtn3' and method 'onViewClicked'");
    target.mBtn3 = Utils.castView(view, R.id.btn3, "field 'mBtn3'", ButtonBgUi.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "field 'mBtn4' and method 'onViewClicked'");
    target.mBtn4 = Utils.castView(view, R.id.btn4, "field 'mBtn4'", ButtonBgUi.class);
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'mLl1'", LinearLayout.class);
    target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'mLl2'", LinearLayout.class);
    target.mLl3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'mLl3'", LinearLayout.class);
    // This view gets only a click listener, so the description string names just the method.
    view = Utils.findRequiredView(source, R.id.iv_1, "method 'onViewClicked'");
    iv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2, "method 'onViewClicked'");
    iv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3, "method 'onViewClicked'");
    iv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    LiveManagerAty target = this.target;
    // A repeated unbind throws here instead of failing on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read null, so code running after unbind must not use
    // them.
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvBigTitle = null;
    target.mTvAddHomeMember = null;
    target.mRv1 = null;
    target.mTvAddTenantsMember = null;
    target.mRv2 = null;
    target.mTvAddVisitorMember = null;
    target.mRv3 = null;
    target.mNscrollview = null;
    target.mBtn1 = null;
    target.mBtn2 = null;
    target.mBtn3 = null;
    target.mBtn4 = null;
    target.mLl1 = null;
    target.mLl2 = null;
    target.mLl3 = null;

    // Removing the listener drops the anonymous class that holds the activity, so the view no
    // longer keeps the activity reachable.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvAddHomeMemberView.setOnClickListener(null);
    tvAddHomeMemberView = null;
    tvAddTenantsMemberView.setOnClickListener(null);
    tvAddTenantsMemberView = null;
    tvAddVisitorMemberView.setOnClickListener(null);
    tvAddVisitorMemberView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    iv1View.setOnClickListener(null);
    iv1View = null;
    iv2View.setOnClickListener(null);
    iv2View = null;
    iv3View.setOnClickListener(null);
    iv3View = null;
  }
}

/*
 * Connects AddVisitorToSelDateAty to its layout: the constructor looks up every annotated view by
 * id, stores it in the activity's field, and gives each clickable view a listener that forwards to
 * the activity's onViewClicked. References to those clickable views are kept in this object so
 * that unbind can later remove their listeners and clear every field on the activity. Construction
 * must happen after the layout is set, since each lookup requires its view to exist, and unbind
 * may be called only once.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class AddVisitorToSelDateAty_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private AddVisitorToSelDateAty target;

  /**
   * Each clickable view is held here, apart from the activity's own fields, because unbind clears
   * those fields before it detaches the listeners.
   */
  private View ivLeftClickView;

  private View llClick8View;

  private View llClick9View;

  private View llClick1View;

  private View llClick2View;

  private View llClick3View;

  private View llClick4View;

  private View llClick5View;

  private View llClick6View;

  private View llClick7View;

  private View btnGetPwdView;

  public AddVisitorToSelDateAty_ViewBinding(AddVisitorToSelDateAty target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public AddVisitorToSelDateAty_ViewBinding(final AddVisitorToSelDateAty target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is absent or the view is of another type, and
    // the quoted text names the field in that message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Clickable views are found and cast in two steps because the untyped view is also needed for
    // the listener and for the field kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftClickView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before the main thread
    // has run again after a handled click, with that state shared across all such listeners, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onViewClicked can choose its action by id.
        target.onViewClicked(clicked);
      }
    });
    // Views with no click method are bound with a single typed lookup and get no listener.
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.mIv8 = Utils.findRequiredViewAsType(source, R.id.iv_8, "field 'mIv8'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_click_8, "field 'mLlClick8' and method 'onViewClicked'");
    target.mLlClick8 = Utils.castView(view, R.id.ll_click_8, "field 'mLlClick8'", LinearLayout.class);
    llClick8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIv9 = Utils.findRequiredViewAsType(source, R.id.iv_9, "field 'mIv9'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_click_9, "field 'mLlClick9' and method 'onViewClicked'");
    target.mLlClick9 = Utils.castView(view, R.id.ll_click_9, "field 'mLlClick9'", LinearLayout.class);
    llClick9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_click_1, "field 'mLlClick1' and method 'onViewClicked'");
    target.mLlClick1 = Utils.castView(view, R.id.ll_click_1, "field 'mLlClick1'", LinearLayout.class);
    llClick1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_click_2, "field 'mLlClick2' and method 'onViewClicked'");
    target.mLlClick2 = Utils.castView(view, R.id.ll_click_2, "field 'mLlClick2'", LinearLayout.class);
    llClick2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'mIv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_click_3, "field 'mLlClick3' and method 'onViewClicked'");
    target.mLlClick3 = Utils.castView(view, R.id.ll_click_3, "field 'mLlClick3'", LinearLayout.class);
    llClick3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'mIv4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_click_4, "field 'mLlClick4' and method 'onViewClicked'");
    target.mLlClick4 = Utils.castView(view, R.id.ll_click_4, "field 'mLlClick4'", LinearLayout.class);
    llClick4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'mIv5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_click_5, "field 'mLlClick5' and method 'onViewClicked'");
    target.mLlClick5 = Utils.castView(view, R.id.ll_click_5, "field 'mLlClick5'", LinearLayout.class);
    llClick5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIv6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'mIv6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_click_6, "field 'mLlClick6' and method 'onViewClicked'");
    target.mLlClick6 = Utils.castView(view, R.id.ll_click_6, "field 'mLlClick6'", LinearLayout.class);
    llClick6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIv7 = Utils.findRequiredViewAsType(source, R.id.iv_7, "field 'mIv7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_click_7, "field 'mLlClick7' and method 'onViewClicked'");
    target.mLlClick7 = Utils.castView(view, R.id.ll_click_7, "field 'mLlClick7'", LinearLayout.class);
    llClick7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two are only assigned here; the activity attaches its own scroll listener to the
    // scroll view.
    target.mLlStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'mLlStartTime'", LinearLayout.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    // The button gets the same forwarding listener as the rows.
    view = Utils.findRequiredView(source, R.id.btn_get_pwd, "field 'mBtnGetPwd' and method 'onViewClicked'");
    target.mBtnGetPwd = Utils.castView(view, R.id.btn_get_pwd, "field 'mBtnGetPwd'", ButtonBgUi.class);
    btnGetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be cleared first while the fields below are still
    // reached through the local.
    AddVisitorToSelDateAty target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its hold on the view tree; any later use of them
    // in the activity finds null.
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvBigTitle = null;
    target.mIv8 = null;
    target.mLlClick8 = null;
    target.mIv9 = null;
    target.mLlClick9 = null;
    target.mIv1 = null;
    target.mLlClick1 = null;
    target.mIv2 = null;
    target.mLlClick2 = null;
    target.mIv3 = null;
    target.mLlClick3 = null;
    target.mIv4 = null;
    target.mLlClick4 = null;
    target.mIv5 = null;
    target.mLlClick5 = null;
    target.mIv6 = null;
    target.mLlClick6 = null;
    target.mIv7 = null;
    target.mLlClick7 = null;
    target.mLlStartTime = null;
    target.mNscrollview = null;
    target.mBtnGetPwd = null;

    // Removing each listener drops the reference back to the activity held by the anonymous
    // listener, and then the kept view itself is released.
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    llClick8View.setOnClickListener(null);
    llClick8View = null;
    llClick9View.setOnClickListener(null);
    llClick9View = null;
    llClick1View.setOnClickListener(null);
    llClick1View = null;
    llClick2View.setOnClickListener(null);
    llClick2View = null;
    llClick3View.setOnClickListener(null);
    llClick3View = null;
    llClick4View.setOnClickListener(null);
    llClick4View = null;
    llClick5View.setOnClickListener(null);
    llClick5View = null;
    llClick6View.setOnClickListener(null);
    llClick6View = null;
    llClick7View.setOnClickListener(null);
    llClick7View = null;
    btnGetPwdView.setOnClickListener(null);
    btnGetPwdView = null;
  }
}

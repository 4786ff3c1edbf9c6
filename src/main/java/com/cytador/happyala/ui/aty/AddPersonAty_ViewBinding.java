/*
 * Connects AddPersonAty's fields to its layout and routes taps on the back arrow, the three choice
 * rows and the add button to onViewClicked. The constructor resolves each required view under the
 * given root and assigns it to the activity. For the five clickable views it also keeps the view
 * here and installs a debouncing listener. unbind reverses this: it clears every view field on the
 * activity, removes the five listeners and drops the kept views. A second call to unbind throws.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class AddPersonAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings were already
   * cleared.
   */
  private AddPersonAty target;

  /**
   * Kept only so unbind can remove the add button's listener. The four fields below do the same
   * for the back arrow and the three rows.
   */
  private View view2131230843;

  private View view2131231079;

  private View view2131231171;

  private View view2131231208;

  private View view2131231215;

  @UiThread
  public AddPersonAty_ViewBinding(AddPersonAty target) {
    // Searches from the window's decor view, so every bound id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPersonAty_ViewBinding(final AddPersonAty target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131231079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    // The rows are bound as LinearLayout and given click listeners. The activity's performClick on
    // llFamily or llTenant changes the selection only once these listeners are in place.
    view = Utils.findRequiredView(source, R.id.ll_family, "field 'llFamily' and method 'onViewClicked'");
    target.llFamily = Utils.castView(view, R.id.ll_family, "field 'llFamily'", LinearLayout.class);
    view2131231171 = view;
    // The debouncing listener ignores repeated taps in quick succession, so a double tap on a row
    // or on the add button is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tenant, "field 'llTenant' and method 'onViewClicked'");
    target.llTenant = Utils.castView(view, R.id.ll_tenant, "field 'llTenant'", LinearLayout.class);
    view2131231208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_visitor, "field 'llVisitor' and method 'onViewClicked'");
    target.llVisitor = Utils.castView(view, R.id.ll_visitor, "field 'llVisitor'", LinearLayout.class);
    view2131231215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", ButtonBgUi.class);
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPersonAty target = this.target;
    // Guards against a second unbind; the assignment on the next line is what makes this check
    // fire later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.ivLeft = null;
    target.mTvBigTitle = null;
    target.iv1 = null;
    target.llFamily = null;
    target.iv2 = null;
    target.llTenant = null;
    target.iv3 = null;
    target.llVisitor = null;
    target.mNscrollview = null;
    target.btnAdd = null;

    // Removing the listeners drops the anonymous instances that hold the activity, so the views no
    // longer reach back to it.
    view2131231079.setOnClickListener(null);
    view2131231079 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
    view2131231208.setOnClickListener(null);
    view2131231208 = null;
    view2131231215.setOnClickListener(null);
    view2131231215 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
  }
}

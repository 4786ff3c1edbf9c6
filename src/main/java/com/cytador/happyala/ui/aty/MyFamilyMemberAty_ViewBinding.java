/*
 * Binds MyFamilyMemberAty's view fields and click handlers to its layout, looking views up under
 * the window's decor view by default. The back icon and the add-member button both send clicks to
 * onViewClicked, which switches on the view id. unbind clears the fields, detaches both click
 * listeners and may run only once.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class MyFamilyMemberAty_ViewBinding implements Unbinder {
  private MyFamilyMemberAty target;

  private View ivLeftView;
  private View addFamilyMemberView;

  public MyFamilyMemberAty_ViewBinding(MyFamilyMemberAty target) {
    // This form searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyFamilyMemberAty_ViewBinding(final MyFamilyMemberAty target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    // The view is kept only so unbind can remove its click listener.
    ivLeftView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, which helps
    // against a double tap finishing or opening screens twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_family_member, "field 'mTvAddFamilyMember' and method 'onViewClicked'");
    target.mTvAddFamilyMember = Utils.castView(view, R.id.btn_add_family_member, "field 'mTvAddFamilyMember'", ButtonBgUi.class);
    addFamilyMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyFamilyMemberAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvBigTitle = null;
    target.mRv = null;
    target.mNscrollview = null;
    target.mTvAddFamilyMember = null;

    // Removing the listeners drops their reference to the target activity along with the stored
    // views.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    addFamilyMemberView.setOnClickListener(null);
    addFamilyMemberView = null;
  }
}

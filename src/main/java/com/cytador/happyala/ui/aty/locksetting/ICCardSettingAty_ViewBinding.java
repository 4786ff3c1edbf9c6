/*
 * Wires the screen's layout views into ICCardSettingAty's fields and sends the back-arrow and
 * add-button clicks to onViewClicked; unbind reverses this. If a required id is missing from the
 * layout, or its view has the wrong type, the constructor fails instead of leaving a field null.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class ICCardSettingAty_ViewBinding implements Unbinder {
  private ICCardSettingAty target;

  private View mIvLeftView;

  private View mBtnAddView;

  @UiThread
  public ICCardSettingAty_ViewBinding(ICCardSettingAty target) {
    // Without an explicit source view, the activity's window decor view is searched, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ICCardSettingAty_ViewBinding(final ICCardSettingAty target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    // The clickable views are kept so that unbind can remove their listeners.
    mIvLeftView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives right after another, so a
    // quick double tap does not start ICCardBindAty twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    target.mLlHas = Utils.findRequiredViewAsType(source, R.id.ll_has, "field 'mLlHas'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", ButtonBgUi.class);
    mBtnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ICCardSettingAty target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mLlNull = null;
    target.mTvBigTitle = null;
    target.mRv = null;
    target.mNscrollview = null;
    target.mLlHas = null;
    target.mBtnAdd = null;

    // Removing the listeners drops their references to the activity before the view fields are
    // cleared.
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
    mBtnAddView.setOnClickListener(null);
    mBtnAddView = null;
  }
}

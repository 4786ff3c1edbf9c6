/*
 * Connects HouseNameModifyAty's seven view fields to its layout and sends taps on the back icon
 * and the confirm button to onViewClicked. The constructor looks up each view once and fails
 * through Utils on a missing or mistyped id. unbind clears the fields and detaches both listeners,
 * and it allows only one call.
 */
package com.cytador.happyala.ui.aty.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class HouseNameModifyAty_ViewBinding implements Unbinder {
  /**
   * A null target means unbind has already run.
   */
  private HouseNameModifyAty target;

  private View ivLeftView;

  private View btnSureView;

  @UiThread
  public HouseNameModifyAty_ViewBinding(HouseNameModifyAty target) {

    // Uses the decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseNameModifyAty_ViewBinding(final HouseNameModifyAty target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    // The name field is typed as EditText because the activity reads its text and moves its
    // cursor.
    target.mEdtHouseNameModify = Utils.findRequiredViewAsType(source, R.id.edt_house_name_modify, "field 'mEdtHouseNameModify'", EditText.class);
    target.mLlHouseName = Utils.findRequiredViewAsType(source, R.id.ll_house_name, "field 'mLlHouseName'", LinearLayout.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    // The confirm button needs both a field and a click route, so it uses the same pattern as the
    // back icon.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", ButtonBgUi.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseNameModifyAty target = this.target;
    // A repeated unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvBigTitle = null;
    target.mEdtHouseNameModify = null;
    target.mLlHouseName = null;
    target.mNscrollview = null;
    target.mBtnSure = null;

    // Detaching the listeners stops the views from holding the anonymous classes that capture the
    // activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;

  }
}

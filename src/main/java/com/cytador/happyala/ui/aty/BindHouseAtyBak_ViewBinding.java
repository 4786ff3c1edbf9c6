/*
 * Fills BindHouseAtyBak's view fields from its layout and routes clicks on the back icon, the area
 * row and the add button to onViewClicked. Construction must come after the layout is set, and
 * unbind reverses everything once.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class BindHouseAtyBak_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private BindHouseAtyBak target;

  /**
   * Kept so unbind can detach the click listeners it set.
   */
  private View ivLeftClickView;
  private View llAreaSelClickView;
  private View btnAddLockClickView;

  public BindHouseAtyBak_ViewBinding(BindHouseAtyBak target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindHouseAtyBak_ViewBinding(final BindHouseAtyBak target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description text when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftClickView = view;
    // The debouncing listener ignores a second click arriving before its posted re-enable runs, so
    // a double tap on the add button cannot start two connections.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class and throws if the layout holds a
    // different type.
    target.mTvLockId = Utils.findRequiredViewAsType(source, R.id.tv_lock_id, "field 'mTvLockId'", TextView.class);
    target.mEdtHouseName = Utils.findRequiredViewAsType(source, R.id.edt_house_name, "field 'mEdtHouseName'", EditText.class);
    target.mTvAreaSel = Utils.findRequiredViewAsType(source, R.id.tv_area_sel, "field 'mTvAreaSel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_area_sel, "field 'mLlAreaSel' and method 'onViewClicked'");
    target.mLlAreaSel = Utils.castView(view, R.id.ll_area_sel, "field 'mLlAreaSel'", LinearLayout.class);
    llAreaSelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtDescAdd = Utils.findRequiredViewAsType(source, R.id.edt_desc_add, "field 'mEdtDescAdd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add_lock, "field 'mBtnAddLock' and method 'onViewClicked'");
    target.mBtnAddLock = Utils.castView(view, R.id.btn_add_lock, "field 'mBtnAddLock'", ButtonBgUi.class);
    btnAddLockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_test = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tv_test'", TextView.class);
  }

  @Override
  public void unbind() {
    BindHouseAtyBak target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no views after unbinding.
    target.mIvLeft = null;
    target.mTvLockId = null;
    target.mEdtHouseName = null;
    target.mTvAreaSel = null;
    target.mLlAreaSel = null;
    target.mEdtDescAdd = null;
    target.mBtnAddLock = null;
    target.tv_test = null;

    // Listeners capture target, so they are removed from the views to drop that reference.
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    llAreaSelClickView.setOnClickListener(null);
    llAreaSelClickView = null;
    btnAddLockClickView.setOnClickListener(null);
    btnAddLockClickView = null;
  }
}

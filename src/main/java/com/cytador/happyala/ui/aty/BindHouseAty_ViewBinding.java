/*
 * Fills BindHouseAty's view fields from its layout and sends clicks on the back icon, area row and
 * add button to onViewClicked. Binding must run after the activity's layout is in place, and
 * unbind undoes it exactly once.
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

public class BindHouseAty_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a repeat unbind hits the IllegalStateException guard.
   */
  private BindHouseAty target;

  /**
   * Held only so unbind can remove the listeners set below.
   */
  private View ivLeftClickView;
  private View llAreaSelClickView;
  private View btnAddLockClickView;

  public BindHouseAty_ViewBinding(BindHouseAty target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public BindHouseAty_ViewBinding(final BindHouseAty target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException carrying this field-and-method description.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftClickView = view;
    // Repeated taps before the debounced listener re-enables itself are dropped, so onViewClicked
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Throws if the id is missing or the view is not a TextView.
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
    BindHouseAty target = this.target;
    // Fails fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code touching them later must not run
    // past unbind.
    target.mIvLeft = null;
    target.mTvLockId = null;
    target.mEdtHouseName = null;
    target.mTvAreaSel = null;
    target.mLlAreaSel = null;
    target.mEdtDescAdd = null;
    target.mBtnAddLock = null;
    target.tv_test = null;

    // Each anonymous listener holds target, so detaching them frees the activity from the views.
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    llAreaSelClickView.setOnClickListener(null);
    llAreaSelClickView = null;
    btnAddLockClickView.setOnClickListener(null);
    btnAddLockClickView = null;
  }
}

/*
 * Connects HouseAddressAty's layout views to the activity's fields and sends taps on the back icon
 * and the confirm button to the activity's onViewClicked. The constructor does every lookup once.
 * If a required id is missing or its view has the wrong type, Utils fails right there. unbind
 * undoes this by clearing the fields and detaching both listeners, and it may run only once per
 * binding.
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

public class HouseAddressAty_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null here means the bindings are already cleared, and
   * unbind checks for that.
   */
  private HouseAddressAty target;

  /**
   * Keeps the clickable view so unbind can remove the listener from the same object it was set on.
   */
  private View ivLeftView;

  private View btnSureView;

  @UiThread
  public HouseAddressAty_ViewBinding(HouseAddressAty target) {

    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseAddressAty_ViewBinding(final HouseAddressAty target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // A single lookup feeds both the field and the click handler. The description string names
    // both so a lookup failure reports which use needed the view.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener forwards the tap to onViewClicked with the clicked view, which the
    // activity then switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    target.mEdtHouseName = Utils.findRequiredViewAsType(source, R.id.edt_house_name, "field 'mEdtHouseName'", TextView.class);
    target.mLlHouseName = Utils.findRequiredViewAsType(source, R.id.ll_house_name, "field 'mLlHouseName'", LinearLayout.class);
    target.mEdtDesc = Utils.findRequiredViewAsType(source, R.id.edt_desc, "field 'mEdtDesc'", EditText.class);
    target.mLlHouseAddress = Utils.findRequiredViewAsType(source, R.id.ll_house_address, "field 'mLlHouseAddress'", LinearLayout.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    // The confirm button is looked up the same way as the back icon, because it also needs both a
    // field and a click route.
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
    HouseAddressAty target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvBigTitle = null;
    target.mEdtHouseName = null;
    target.mLlHouseName = null;
    target.mEdtDesc = null;
    target.mLlHouseAddress = null;
    target.mNscrollview = null;
    target.mBtnSure = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referring to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;

  }
}

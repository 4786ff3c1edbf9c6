/*
 * Connects HouseDetailAty's twelve view fields to its layout and sends taps on six of them to
 * onViewClicked: the back icon and the house name, address, residents, door lock and lock settings
 * rows. Each clickable view is looked up once, stored as both the activity field and a private
 * field here, and given a debouncing listener. unbind later clears the twelve fields and detaches
 * the six listeners, and it may run only once.
 */
package com.cytador.happyala.ui.aty.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class HouseDetailAty_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. The null is how a repeated unbind gets detected.
   */
  private HouseDetailAty target;

  /**
   * Each of these six fields keeps a clickable view so unbind can detach its listener without
   * looking it up again.
   */
  private View ivLeftView;

  private View llHouseNameView;

  private View llHouseAddressView;

  private View llResidentsView;

  private View llDoorLockView;

  private View llDoorLocView;

  @UiThread
  public HouseDetailAty_ViewBinding(HouseDetailAty target) {

    // Views are found under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDetailAty_ViewBinding(final HouseDetailAty target, View source) {
    this.target = target;

    // tv_title only gets a field and no listener. HouseDetailAty hides it in initData.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing id reports both users.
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
    // The house name text is filled by the activity's fetch callback in onResume.
    target.mTvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'mTvHouseName'", TextView.class);
    // The name row is clickable, and the activity's handler refuses role "3" before opening the
    // rename screen.
    view = Utils.findRequiredView(source, R.id.ll_house_name, "field 'mLlHouseName' and method 'onViewClicked'");
    target.mLlHouseName = Utils.castView(view, R.id.ll_house_name, "field 'mLlHouseName'", LinearLayout.class);
    llHouseNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvHouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'mTvHouseAddress'", TextView.class);
    // The address row routes to the same onViewClicked and is told apart by its id.
    view = Utils.findRequiredView(source, R.id.ll_house_address, "field 'mLlHouseAddress' and method 'onViewClicked'");
    target.mLlHouseAddress = Utils.castView(view, R.id.ll_house_address, "field 'mLlHouseAddress'", LinearLayout.class);
    llHouseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The residents row opens resident management with the fetched room data.
    view = Utils.findRequiredView(source, R.id.ll_residents, "field 'mLlResidents' and method 'onViewClicked'");
    target.mLlResidents = Utils.castView(view, R.id.ll_residents, "field 'mLlResidents'", LinearLayout.class);
    llResidentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The ll_door_lock row opens lock management.
    view = Utils.findRequiredView(source, R.id.ll_door_lock, "field 'mLlDoorLock' and method 'onViewClicked'");
    target.mLlDoorLock = Utils.castView(view, R.id.ll_door_lock, "field 'mLlDoorLock'", LinearLayout.class);
    llDoorLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    // tv_lock shows the lock code and gets no click handler.
    target.mTvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'mTvLock'", TextView.class);
    // ll_door_loc is a separate id from ll_door_lock, and its tap opens lock settings.
    view = Utils.findRequiredView(source, R.id.ll_door_loc, "field 'mLlDoorLoc' and method 'onViewClicked'");
    target.mLlDoorLoc = Utils.castView(view, R.id.ll_door_loc, "field 'mLlDoorLoc'", LinearLayout.class);
    llDoorLocView = view;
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
    HouseDetailAty target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvBigTitle = null;
    target.mTvHouseName = null;
    target.mLlHouseName = null;
    target.mTvHouseAddress = null;
    target.mLlHouseAddress = null;
    target.mLlResidents = null;
    target.mLlDoorLock = null;
    target.mNscrollview = null;
    target.mTvLock = null;
    target.mLlDoorLoc = null;

    // Each listener is detached before its reference is dropped. Otherwise the views would keep
    // the anonymous listeners, and through them the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;

    llHouseNameView.setOnClickListener(null);
    llHouseNameView = null;

    llHouseAddressView.setOnClickListener(null);
    llHouseAddressView = null;

    llResidentsView.setOnClickListener(null);
    llResidentsView = null;

    llDoorLockView.setOnClickListener(null);
    llDoorLockView = null;

    llDoorLocView.setOnClickListener(null);
    llDoorLocView = null;

  }
}

/*
 * Assigns five fields of TakeDeliveryOfGoodsAddrAty from views in a root view and attaches
 * onViewClicked to two of them, the back icon and the add button, so that method tells them apart
 * by view id. unbind clears the fields and both listeners and may be called once.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

/**
 * Binds TakeDeliveryOfGoodsAddrAty; the back icon and the add button go to
 * onViewClicked.
 */
public class TakeDeliveryOfGoodsAddrAty_ViewBinding implements Unbinder {
  private TakeDeliveryOfGoodsAddrAty target;

  private View ivLeftView;

  private View btnAddAddrView;

  public TakeDeliveryOfGoodsAddrAty_ViewBinding(TakeDeliveryOfGoodsAddrAty target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public TakeDeliveryOfGoodsAddrAty_ViewBinding(final TakeDeliveryOfGoodsAddrAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // Debounced, so a quick double tap on the back icon reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // The add button's view is cast to ButtonBgUi; castView throws if the layout puts another view
    // type under this id.
    view = Utils.findRequiredView(source, R.id.btn_add_addr, "field 'mBtnAddAddr' and method 'onViewClicked'");
    target.mBtnAddAddr = Utils.castView(view, R.id.btn_add_addr, "field 'mBtnAddAddr'", ButtonBgUi.class);
    // Kept so unbind can detach this listener too.
    btnAddAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakeDeliveryOfGoodsAddrAty target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mTvEmpty = null;
    target.mRv = null;
    target.mBtnAddAddr = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;

    btnAddAddrView.setOnClickListener(null);
    btnAddAddrView = null;
  }
}

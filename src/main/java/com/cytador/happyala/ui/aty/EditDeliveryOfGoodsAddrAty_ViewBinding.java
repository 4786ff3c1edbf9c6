/*
 * Butter Knife binding for EditDeliveryOfGoodsAddrAty. The constructor looks up eleven views in
 * the given root and writes them into the activity's fields. Five of them get click listeners, and
 * each one forwards to the single target.onViewClicked: the back icon, the locate icon, the
 * default checkbox and the save and delete buttons. unbind undoes this once by clearing the fields
 * and detaching the five listeners; after that the binding cannot be reused.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class EditDeliveryOfGoodsAddrAty_ViewBinding implements Unbinder {
  private EditDeliveryOfGoodsAddrAty target;

  /**
   * Each clickable view is kept in its own field only so that unbind can remove its listener
   * later.
   */
  private View ivLeftView;

  private View imLocalView;

  private View cbDefaultView;

  private View btnSaveAddrView;

  private View btnDeleteAddrView;

  /**
   * Binds against the activity's whole window decor view, so every id below must be present
   * somewhere in the inflated content.
   */
  public EditDeliveryOfGoodsAddrAty_ViewBinding(EditDeliveryOfGoodsAddrAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditDeliveryOfGoodsAddrAty_ViewBinding(final EditDeliveryOfGoodsAddrAty target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not of the given class. The quoted text only feeds that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables clicking, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The right icon and the text fields are bound without listeners.
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", EditText.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", EditText.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_local, "field 'mImLocal' and method 'onViewClicked'");
    target.mImLocal = Utils.castView(view, R.id.im_local, "field 'mImLocal'", ImageView.class);
    imLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvAddrDesc = Utils.findRequiredViewAsType(source, R.id.tv_addr_desc, "field 'mTvAddrDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_default, "field 'mCbDefault' and method 'onViewClicked'");
    target.mCbDefault = Utils.castView(view, R.id.cb_default, "field 'mCbDefault'", CheckBox.class);
    cbDefaultView = view;
    // The checkbox toggles its own checked state before this listener runs, so onViewClicked sees
    // the new state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_addr, "field 'mBtnSaveAddr' and method 'onViewClicked'");
    target.mBtnSaveAddr = Utils.castView(view, R.id.btn_save_addr, "field 'mBtnSaveAddr'", ButtonBgUi.class);
    btnSaveAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_addr, "field 'mBtnDeleteAddr' and method 'onViewClicked'");
    target.mBtnDeleteAddr = Utils.castView(view, R.id.btn_delete_addr, "field 'mBtnDeleteAddr'", ButtonBgUi.class);
    btnDeleteAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EditDeliveryOfGoodsAddrAty target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mTvUsername = null;
    target.mTvPhone = null;
    target.mTvArea = null;
    target.mImLocal = null;
    target.mTvAddrDesc = null;
    target.mCbDefault = null;
    target.mBtnSaveAddr = null;
    target.mBtnDeleteAddr = null;

    // Listeners are removed because each anonymous listener captures target, which would otherwise
    // stay reachable from the views.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    imLocalView.setOnClickListener(null);
    imLocalView = null;
    cbDefaultView.setOnClickListener(null);
    cbDefaultView = null;
    btnSaveAddrView.setOnClickListener(null);
    btnSaveAddrView = null;
    btnDeleteAddrView.setOnClickListener(null);
    btnDeleteAddrView = null;
  }
}

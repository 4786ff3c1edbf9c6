/*
 * Binds GridSthAty0's views by id and routes taps on the back icon and the add button to
 * onViewClicked. Views that get listeners are also kept in fields of their own. This lets unbind
 * remove those listeners after clearing the activity's fields, and a second unbind throws.
 */
package com.cytador.happyala.ui.aty.gridmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GridSthAty0_ViewBinding implements Unbinder {
  private GridSthAty0 target;

  private View ivLeftView;

  private View btnAddView;

  public GridSthAty0_ViewBinding(GridSthAty0 target) {
    // With no explicit root, the window's decor view is searched, so every id must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public GridSthAty0_ViewBinding(final GridSthAty0 target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The lookup and the cast are separate steps because the raw view is needed for both the field
    // and the listener. The message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener suppresses a click that arrives right after one it just handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The add button is bound the same way as the back icon. Its taps reach onViewClicked and
    // start GridSthAty.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", ButtonBgUi.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GridSthAty0 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.btnAdd = null;

    // The listeners hold the activity, so they are removed before the stored views are dropped.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}

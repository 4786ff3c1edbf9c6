/*
 * Assigns SelHouseAty's three bound fields from views in a root view and sends taps on the back
 * icon to onViewClicked; unbind clears the fields and that listener.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

/**
 * Binds the title bar and the room list of SelHouseAty; the back icon goes to
 * onViewClicked.
 */
public class SelHouseAty_ViewBinding implements Unbinder {
  private SelHouseAty target;

  private View ivLeftView;

  public SelHouseAty_ViewBinding(SelHouseAty target) {
    // Searches from the window's decor view, so the ids are found anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelHouseAty_ViewBinding(final SelHouseAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the text names the field and method that
    // need the view.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    // Kept so unbind can remove the click listener.
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelHouseAty target = this.target;
    // unbind can run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mRv = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}

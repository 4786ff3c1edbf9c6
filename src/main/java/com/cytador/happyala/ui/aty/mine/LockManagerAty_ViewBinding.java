/*
 * Connects the views of LockManagerAty to its fields and click handler, and later disconnects
 * them. The constructor looks up each view by id in the source view, stores it in the matching
 * activity field, and gives the seven clickable views a listener that forwards to onViewClicked.
 * unbind reverses this by clearing the activity fields and removing each listener. Each clickable
 * view is kept in its own field so that unbind can reach it after the activity fields are cleared.
 */
package com.cytador.happyala.ui.aty.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class LockManagerAty_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a second unbind is detected.
   */
  private LockManagerAty target;

  /**
   * Clickable views are held here so that unbind can remove their listeners.
   */
  private View mIvLeftView;
  private View mTv1View;
  private View mTv2View;
  private View mTv3View;
  private View mTv4View;
  private View mTv5View;
  private View mTv6View;
  private View mTvLockRecordView;

  public LockManagerAty_ViewBinding(LockManagerAty target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public LockManagerAty_ViewBinding(final LockManagerAty target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has a different
    // type; the quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    mIvLeftView = view;
    // A debouncing listener ignores a tap that arrives while an earlier tap is still pending, so a
    // quick double tap on one entry starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The big title and the scroll view are bound without listeners, since onViewClicked does not
    // handle their ids.
    target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv1, "field 'mTv1' and method 'onViewClicked'");
    target.mTv1 = Utils.castView(view, R.id.tv1, "field 'mTv1'", TextView.class);
    mTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'mTv2' and method 'onViewClicked'");
    target.mTv2 = Utils.castView(view, R.id.tv2, "field 'mTv2'", TextView.class);
    mTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'mTv3' and method 'onViewClicked'");
    target.mTv3 = Utils.castView(view, R.id.tv3, "field 'mTv3'", TextView.class);
    mTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'mTv4' and method 'onViewClicked'");
    target.mTv4 = Utils.castView(view, R.id.tv4, "field 'mTv4'", TextView.class);
    mTv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'mTv5' and method 'onViewClicked'");
    target.mTv5 = Utils.castView(view, R.id.tv5, "field 'mTv5'", TextView.class);
    mTv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'mTv6' and method 'onViewClicked'");
    target.mTv6 = Utils.castView(view, R.id.tv6, "field 'mTv6'", TextView.class);
    mTv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lock_record, "field 'mTvLockRecord' and method 'onViewClicked'");
    target.mTvLockRecord = Utils.castView(view, R.id.tv_lock_record, "field 'mTvLockRecord'", TextView.class);
    mTvLockRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    LockManagerAty target = this.target;
    // Bindings can be cleared only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat call is caught by the check above even though the
    // fields below are then set to null.
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvBigTitle = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mTv6 = null;
    target.mTvLockRecord = null;
    target.mNscrollview = null;

    // Removing each listener drops its reference to the activity, and each saved view is then
    // released.
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
    mTv1View.setOnClickListener(null);
    mTv1View = null;
    mTv2View.setOnClickListener(null);
    mTv2View = null;
    mTv3View.setOnClickListener(null);
    mTv3View = null;
    mTv4View.setOnClickListener(null);
    mTv4View = null;
    mTv5View.setOnClickListener(null);
    mTv5View = null;
    mTv6View.setOnClickListener(null);
    mTv6View = null;
    mTvLockRecordView.setOnClickListener(null);
    mTvLockRecordView = null;
  }
}

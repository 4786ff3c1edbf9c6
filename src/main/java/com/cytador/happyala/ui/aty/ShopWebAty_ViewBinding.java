/*
 * Looks up ShopWebAty's back icon, title and web view from a root view, stores them in its fields
 * and sends back-icon taps to onViewClicked; unbind reverses both steps once.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

/**
 * Binds the title bar and the web view of ShopWebAty; the back icon goes to
 * onViewClicked.
 */
public class ShopWebAty_ViewBinding implements Unbinder {
  private ShopWebAty target;

  private View ivLeftView;

  public ShopWebAty_ViewBinding(ShopWebAty target) {
    // The decor view is the root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShopWebAty_ViewBinding(final ShopWebAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has run again after the
    // first, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    ShopWebAty target = this.target;
    // target is nulled before the fields, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mWebView = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}

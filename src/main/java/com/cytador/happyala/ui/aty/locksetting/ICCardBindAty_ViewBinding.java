/*
 * Binds ICCardBindAty's fields to the views of its layout and routes clicks on the back arrow to
 * onViewClicked; unbind undoes both. The constructor looks up each view by id in the source view
 * and fails at once if a required view is missing or has the wrong type. unbind may run only once,
 * because a second call throws.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class ICCardBindAty_ViewBinding implements Unbinder {
    private ICCardBindAty target;

    /**
     * Holds the iv_left view so unbind can remove its click listener.
     */
    private View view7f080167;

    public ICCardBindAty_ViewBinding(ICCardBindAty target) {
        // With no source given, the activity's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ICCardBindAty_ViewBinding(final ICCardBindAty target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
        target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        view7f080167 = view;
        // A debounced listener ignores a repeat tap that follows right after the first, so a
        // double tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
        target.mTvBluetoothTip = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_tip, "field 'mTvBluetoothTip'", TextView.class);
        target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ICCardBindAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind fails the check above instead of clearing
        // fields again.
        this.target = null;

        target.mTvTitle = null;
        target.mIvLeft = null;
        target.mTvBigTitle = null;
        target.mTvBluetoothTip = null;
        target.mLlNull = null;

        view7f080167.setOnClickListener(null);
        view7f080167 = null;
    }
}

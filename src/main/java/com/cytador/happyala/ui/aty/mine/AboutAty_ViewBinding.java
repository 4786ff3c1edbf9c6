/*
 * Connects AboutAty's view fields and click handling to its inflated layout. The constructor looks
 * up each required view by id, stores it in the activity's field, and attaches a debounced click
 * listener to the six clickable views, so every tap reaches the activity's onViewClicked. The
 * clickable views are also kept here, so unbind can later detach their listeners from the same
 * objects. The activity-only constructor searches from the window's decor view, so the activity's
 * content must already be set. unbind works once; a second call throws.
 */
package com.cytador.happyala.ui.aty.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytador.happyala.R;

public class AboutAty_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind clears it first, and a null value is how a
     * repeated unbind is detected.
     */
    private AboutAty target;

    /**
     * Kept only so unbind can remove the click listener from the exact view object it was attached
     * to.
     */
    private View ivLeftView;
    private View ll1View;
    private View ll2View;
    private View ll3View;
    private View tvNameView;
    private View btnVersionView;

    public AboutAty_ViewBinding(AboutAty target) {
        // The decor view is the root of the whole window, so the lookups below find views anywhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public AboutAty_ViewBinding(final AboutAty target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // findRequiredView throws IllegalStateException, quoting this description, if no view with
        // the id exists under source. castView then checks that the view is an ImageView before it
        // is stored.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
        target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        ivLeftView = view;
        // The anonymous listener captures target, so it keeps the activity reachable until unbind
        // replaces it with null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_1, "field 'mLl1' and method 'onViewClicked'");
        target.mLl1 = Utils.castView(view, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
        ll1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_2, "field 'mLl2' and method 'onViewClicked'");
        target.mLl2 = Utils.castView(view, R.id.ll_2, "field 'mLl2'", LinearLayout.class);
        ll2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_3, "field 'mLl3' and method 'onViewClicked'");
        target.mLl3 = Utils.castView(view, R.id.ll_3, "field 'mLl3'", LinearLayout.class);
        ll3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These text views get fields but no listener, because they take no clicks.
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        target.mTvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'mTvModify'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onViewClicked'");
        target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        tvNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other bindings, this one calls the activity's no-argument
                // onViewClicked, so the tapped view is not passed on.
                target.onViewClicked();
            }
        });
        // The version button has no field on the activity. Only its click is bound, so there is no
        // castView step, and the view is kept only for unbind.
        view = Utils.findRequiredView(source, R.id.btn_version, "method 'onViewClicked'");
        btnVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AboutAty target = this.target;
        // Guards against a second unbind. Without it, the listener removal below would run on view
        // references that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mIvLeft = null;
        target.mIvRight = null;
        target.mTv1 = null;
        target.mLl1 = null;
        target.mTv2 = null;
        target.mLl2 = null;
        target.mTv3 = null;
        target.mLl3 = null;
        target.mTvVersion = null;
        target.mTvName = null;
        target.mTvModify = null;

        // Replacing each listener with null drops the reference it holds to the old activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ll1View.setOnClickListener(null);
        ll1View = null;
        ll2View.setOnClickListener(null);
        ll2View = null;
        ll3View.setOnClickListener(null);
        ll3View = null;
        tvNameView.setOnClickListener(null);
        tvNameView = null;
        btnVersionView.setOnClickListener(null);
        btnVersionView = null;
    }
}

/*
 * Connects TenantTimeModifyAty's annotated fields to views in the layout and sends clicks on five
 * of them to onViewClicked. The constructor looks up each required view and casts it to the
 * field's type. For the clickable ones it keeps the view in a field and attaches a debouncing
 * listener. unbind clears every field and detaches those listeners; it may be called only once.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class TenantTimeModifyAty_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null to detect a second call.
     */
    private TenantTimeModifyAty target;

    /**
     * Kept only so unbind can remove the click listeners attached in the constructor.
     */
    private View view2131231203;
    private View view2131230870;
    private View view2131231600;
    private View view2131231079;
    private View view2131231167;

    public TenantTimeModifyAty_ViewBinding(TenantTimeModifyAty target) {
        // Binds against the activity's whole window by using its decor view as the root for
        // lookups.
        this(target, target.getWindow().getDecorView());
    }

    public TenantTimeModifyAty_ViewBinding(final TenantTimeModifyAty target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description if the view is missing or
        // of the wrong type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
        target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        view2131231079 = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a double tap does not trigger two actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
        target.mTvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'mTvTimeStart'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime' and method 'onViewClicked'");
        target.mLlStartTime = Utils.castView(view, R.id.ll_start_time, "field 'mLlStartTime'", LinearLayout.class);
        view2131231203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The end-date text and its row both route to onViewClicked, which handles them in one
        // case.
        view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'mTvTimeEnd' and method 'onViewClicked'");
        target.mTvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'mTvTimeEnd'", TextView.class);
        view2131231600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'mLlEndTime' and method 'onViewClicked'");
        target.mLlEndTime = Utils.castView(view, R.id.ll_end_time, "field 'mLlEndTime'", LinearLayout.class);
        view2131231167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_modify, "field 'mBtnModify' and method 'onViewClicked'");
        target.mBtnModify = Utils.castView(view, R.id.btn_modify, "field 'mBtnModify'", ButtonBgUi.class);
        view2131230870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TenantTimeModifyAty target = this.target;
        // A second unbind throws rather than clearing bindings that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvLeft = null;
        target.mTvBigTitle = null;
        target.mTvTimeStart = null;
        target.mLlStartTime = null;
        target.mTvTimeEnd = null;
        target.mLlEndTime = null;
        target.mNscrollview = null;
        target.mBtnModify = null;

        // Detaching the listeners drops their references to the activity before the stored views
        // are released.
        view2131231203.setOnClickListener(null);
        view2131231203 = null;
        view2131230870.setOnClickListener(null);
        view2131230870 = null;
        view2131231600.setOnClickListener(null);
        view2131231600 = null;
        view2131231079.setOnClickListener(null);
        view2131231079 = null;
        view2131231167.setOnClickListener(null);
        view2131231167 = null;
    }
}

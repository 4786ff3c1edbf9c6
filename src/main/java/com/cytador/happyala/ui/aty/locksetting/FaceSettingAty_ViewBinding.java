/*
 * Wires the face settings page's views: the constructor finds nine views by ID in the given root,
 * stores them in the page's fields and attaches click listeners to the back arrow, add button and
 * upload text that all forward to onViewClicked. unbind nulls the fields and detaches those
 * listeners, so it must follow construction and may run only once.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

public class FaceSettingAty_ViewBinding implements Unbinder {
    private FaceSettingAty target;
    /**
     * These three fields keep the clickable views so unbind can remove their listeners after the
     * page's fields are cleared.
     */
    private View view7f080167;
    private View view7f08007b;
    private View view7f080382;

    /**
     * The one-argument form searches the activity window's decor view, so the page's content view
     * must already be set.
     */
    public FaceSettingAty_ViewBinding(FaceSettingAty target) {
        this(target, target.getWindow().getDecorView());
    }

    public FaceSettingAty_ViewBinding(final FaceSettingAty target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // findRequiredView followed by castView keeps the plain View for the listener while giving
        // the field its typed reference; a missing ID or wrong type throws with the quoted
        // description.
        View ivLeft = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
        target.mIvLeft = Utils.castView(ivLeft, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        view7f080167 = ivLeft;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double
        // tap runs onViewClicked once rather than starting two activities.
        ivLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
        target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'",
                TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'",
                NestedScrollView.class);
        target.mLlHas = Utils.findRequiredViewAsType(source, R.id.ll_has, "field 'mLlHas'", LinearLayout.class);
        View btnAdd = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
        target.mBtnAdd = Utils.castView(btnAdd, R.id.btn_add, "field 'mBtnAdd'", ButtonBgUi.class);
        view7f08007b = btnAdd;
        btnAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View tvUpload = Utils.findRequiredView(source, R.id.tv_upload, "field 'mTvUpload' and method 'onViewClicked'");
        target.mTvUpload = Utils.castView(tvUpload, R.id.tv_upload, "field 'mTvUpload'", TextView.class);
        view7f080382 = tvUpload;
        tvUpload.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FaceSettingAty target = this.target;
        // Calling unbind twice throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvTitle = null;
        target.mIvLeft = null;
        target.mLlNull = null;
        target.mTvBigTitle = null;
        target.mRv = null;
        target.mNscrollview = null;
        target.mLlHas = null;
        target.mBtnAdd = null;
        target.mTvUpload = null;
        // Listeners are removed from the saved views, which are then released.
        view7f080167.setOnClickListener(null);
        view7f080167 = null;
        view7f08007b.setOnClickListener(null);
        view7f08007b = null;
        view7f080382.setOnClickListener(null);
        view7f080382 = null;
    }
}

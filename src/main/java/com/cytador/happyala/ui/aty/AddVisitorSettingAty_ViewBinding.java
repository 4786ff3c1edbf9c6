/*
 * Wires the views of an AddVisitorSettingAty layout into ten activity fields and sends clicks on
 * six of them to its onViewClicked method through debouncing listeners. The constructor binds
 * every field, and unbind clears them and detaches the listeners through saved view references. A
 * missing or mistyped view throws during binding, so the content view must be set first.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

/**
 * The target is non-null until unbind runs, and a null target marks the binding as cleared.
 */
public class AddVisitorSettingAty_ViewBinding implements Unbinder {
    private AddVisitorSettingAty target;

    /**
     * The six saved clickable views let unbind remove listeners after the target's fields are
     * already null.
     */
    private View view7f080167;
    private View view7f080373;
    private View view7f0801e3;
    private View view7f080370;
    private View view7f0801bf;
    private View view7f080092;


    /**
     * Looks up views under the window decor view, which requires the activity's content view to be
     * set.
     */
    public AddVisitorSettingAty_ViewBinding(AddVisitorSettingAty target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws on a missing id or wrong type. A failure midway leaves the
     * earlier fields assigned.
     */
    public AddVisitorSettingAty_ViewBinding(final AddVisitorSettingAty target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
        target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        view7f080167 = view;
        // Each listener captures the final target, so the view keeps the activity reachable until
        // unbind clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'mTvTimeStart' and method 'onViewClicked'");
        target.mTvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'mTvTimeStart'", TextView.class);
        view7f080373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime' and method 'onViewClicked'");
        target.mLlStartTime = Utils.castView(view, R.id.ll_start_time, "field 'mLlStartTime'", LinearLayout.class);
        view7f0801e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'mTvTimeEnd' and method 'onViewClicked'");
        target.mTvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'mTvTimeEnd'", TextView.class);
        view7f080370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'mLlEndTime' and method 'onViewClicked'");
        target.mLlEndTime = Utils.castView(view, R.id.ll_end_time, "field 'mLlEndTime'", LinearLayout.class);
        view7f0801bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The person-info input and the scroll view are bound for direct use and get no listener.
        target.mEdtPersonInfo = Utils.findRequiredViewAsType(source, R.id.edt_person_info, "field 'mEdtPersonInfo'", EditText.class);
        target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_get_pwd, "field 'mBtnGetPwd' and method 'onViewClicked'");
        target.mBtnGetPwd = Utils.castView(view, R.id.btn_get_pwd, "field 'mBtnGetPwd'", ButtonBgUi.class);
        view7f080092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Clears the ten activity fields, then detaches and drops the six listeners.
     */
    @Override
    public void unbind() {
        AddVisitorSettingAty target = this.target;
        // Guards against a second unbind, which would otherwise dereference the now-null view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvLeft = null;
        target.mTvBigTitle = null;
        target.mTvTimeStart = null;
        target.mLlStartTime = null;
        target.mTvTimeEnd = null;
        target.mLlEndTime = null;
        target.mEdtPersonInfo = null;
        target.mNscrollview = null;
        target.mBtnGetPwd = null;

        // Detaching each listener removes the view's hold on the captured activity.
        view7f080167.setOnClickListener(null);
        view7f080167 = null;
        view7f080373.setOnClickListener(null);
        view7f080373 = null;
        view7f0801e3.setOnClickListener(null);
        view7f0801e3 = null;
        view7f080370.setOnClickListener(null);
        view7f080370 = null;
        view7f0801bf.setOnClickListener(null);
        view7f0801bf = null;
        view7f080092.setOnClickListener(null);
        view7f080092 = null;
    }
}

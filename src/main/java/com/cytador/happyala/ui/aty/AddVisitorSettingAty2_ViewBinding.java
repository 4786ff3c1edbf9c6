/*
 * Wires the views of an AddVisitorSettingAty2 layout into that activity's fields and sends clicks
 * on eighteen of them to the activity's single onViewClicked method. The constructor does all the
 * binding. Each lookup fails with an exception if the id is missing or the view has the wrong
 * type, so the layout must already be set. unbind reverses the work: it drops the view references
 * held by the activity, then removes every listener through the saved view fields. Because
 * onViewClicked receives only the clicked view, it has to tell the eighteen sources apart itself.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.cytador.happyala.R;

/**
 * Binds one activity instance. The target is non-null from construction until unbind, and null
 * afterwards marks the binding as spent.
 */
public class AddVisitorSettingAty2_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and cleared by unbind. unbind relies on this field being null to
     * reject a second call.
     */
    private AddVisitorSettingAty2 target;

    /**
     * These eighteen fields keep each clickable view so unbind can detach its listener after the
     * matching target fields have been nulled. Fields bound only for display or input have no
     * entry here.
     */
    private View view7f080167;
    private View view7f080373;
    private View view7f0801e3;
    private View view7f080370;
    private View view7f0801bf;
    private View view7f080092;
    private View view7f080358;
    private View view7f0801de;
    private View view7f080357;
    private View view7f0801dd;
    private View view7f08035c;
    private View view7f0801e1;
    private View view7f0802e7;
    private View view7f080367;
    private View view7f080241;
    private View view7f080389;
    private View view7f08038a;
    private View view7f080242;


    /**
     * Searches the whole window decor view, so it only works after the activity has set its
     * content view. Otherwise the first required lookup throws.
     */
    public AddVisitorSettingAty2_ViewBinding(AddVisitorSettingAty2 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binding runs top to bottom, and any missing or mistyped view throws at that point. Fields
     * assigned before the failure stay set, and no Unbinder is returned.
     */
    public AddVisitorSettingAty2_ViewBinding(final AddVisitorSettingAty2 target, View source) {
        this.target = target;

        // Reused as scratch for each clickable view, because the same View is needed both for the
        // typed field cast and for attaching the listener.
        View view;
        // findRequiredViewAsType does the lookup and cast in one step and is used for views that
        // get no click handler. The quoted description goes into the exception message if the
        // lookup fails.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The description names both the field and the method, so an error message shows which
        // binding the missing id belongs to.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
        target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        // Saved separately because unbind nulls mIvLeft before it removes listeners.
        view7f080167 = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession.
        // Its enable flag is shared, so a click here also blocks an immediate click on any other
        // debounced view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The anonymous class captures the final target, so the view holds a reference to
                // the activity until unbind clears this listener.
                target.onViewClicked(clicked);
            }
        });
        target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
        // The time text and its surrounding row are both clickable and both forward to the same
        // handler, so a tap on either reaches onViewClicked with a different view.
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
        // The scroll container is bound for access only and gets no listener.
        target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_get_pwd, "field 'mBtnGetPwd' and method 'onViewClicked'");
        // castView checks that the found view is a ButtonBgUi and throws with the field
        // description if it is not.
        target.mBtnGetPwd = Utils.castView(view, R.id.btn_get_pwd, "field 'mBtnGetPwd'", ButtonBgUi.class);
        view7f080092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The name and phone inputs and their rows are bound without listeners; the activity reads
        // or shows them directly.
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
        target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
        // Repeat-way, repeat-date and selected-time each come as a text view plus a row, and all
        // six are wired to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_repeat_way, "field 'mTvRepeatWay' and method 'onViewClicked'");
        target.mTvRepeatWay = Utils.castView(view, R.id.tv_repeat_way, "field 'mTvRepeatWay'", TextView.class);
        view7f080358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_repeat_way, "field 'mLlRepeatWay' and method 'onViewClicked'");
        target.mLlRepeatWay = Utils.castView(view, R.id.ll_repeat_way, "field 'mLlRepeatWay'", LinearLayout.class);
        view7f0801de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_repeat_date, "field 'mTvRepeatDate' and method 'onViewClicked'");
        target.mTvRepeatDate = Utils.castView(view, R.id.tv_repeat_date, "field 'mTvRepeatDate'", TextView.class);
        view7f080357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_repeat_date, "field 'mLlRepeatDate' and method 'onViewClicked'");
        target.mLlRepeatDate = Utils.castView(view, R.id.ll_repeat_date, "field 'mLlRepeatDate'", LinearLayout.class);
        view7f0801dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sel_time, "field 'mTvSelTime' and method 'onViewClicked'");
        target.mTvSelTime = Utils.castView(view, R.id.tv_sel_time, "field 'mTvSelTime'", TextView.class);
        view7f08035c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sel_time, "field 'mLlSelTime' and method 'onViewClicked'");
        target.mLlSelTime = Utils.castView(view, R.id.ll_sel_time, "field 'mLlSelTime'", LinearLayout.class);
        view7f0801e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The two text buttons here and the two after rl_time form two confirm and cancel pairs.
        // Each pair is paired with one of the two RelativeLayouts, which are themselves clickable.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCanel' and method 'onViewClicked'");
        target.mTvCanel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCanel'", TextView.class);
        view7f0802e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
        target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
        view7f080367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // mTvL and mTvR are bound for display only and have no click handler.
        target.mTvL = Utils.findRequiredViewAsType(source, R.id.tv_l, "field 'mTvL'", TextView.class);
        target.mTvR = Utils.findRequiredViewAsType(source, R.id.tv_r, "field 'mTvR'", TextView.class);
        // The time RelativeLayout container itself is clickable, so taps on its background also
        // reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_time, "field 'mRlLayout' and method 'onViewClicked'");
        target.mRlLayout = Utils.castView(view, R.id.rl_time, "field 'mRlLayout'", RelativeLayout.class);
        view7f080241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_way_cancel, "field 'mTvWayCanel' and method 'onViewClicked'");
        target.mTvWayCanel = Utils.castView(view, R.id.tv_way_cancel, "field 'mTvWayCanel'", TextView.class);
        view7f080389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_way_sure, "field 'mTvWaySure' and method 'onViewClicked'");
        target.mTvWaySure = Utils.castView(view, R.id.tv_way_sure, "field 'mTvWaySure'", TextView.class);
        view7f08038a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Last binding. If every lookup above succeeds, all eighteen saved view fields are
        // non-null, and unbind dereferences each one without a check.
        view = Utils.findRequiredView(source, R.id.rl_way, "field 'mRlLayoutWay' and method 'onViewClicked'");
        target.mRlLayoutWay = Utils.castView(view, R.id.rl_way, "field 'mRlLayoutWay'", RelativeLayout.class);
        view7f080242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Must be called at most once. It first clears the activity's view fields, then detaches the
     * listeners.
     */
    @Override
    public void unbind() {
        AddVisitorSettingAty2 target = this.target;
        // A second call sees the null target and throws instead of running the clears again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that a repeat call fails fast on the check above.
        this.target = null;

        // Nulling all twenty-seven fields releases the activity's references to the view tree.
        target.mTvTitle = null;
        target.mIvLeft = null;
        target.mTvBigTitle = null;
        target.mTvTimeStart = null;
        target.mLlStartTime = null;
        target.mTvTimeEnd = null;
        target.mLlEndTime = null;
        target.mNscrollview = null;
        target.mBtnGetPwd = null;
        target.mEdtName = null;
        target.mLlName = null;
        target.mEdtPhone = null;
        target.mLlPhone = null;
        target.mTvRepeatWay = null;
        target.mLlRepeatWay = null;
        target.mTvRepeatDate = null;
        target.mLlRepeatDate = null;
        target.mTvSelTime = null;
        target.mLlSelTime = null;
        target.mTvCanel = null;
        target.mTvSure = null;
        target.mTvL = null;
        target.mTvR = null;
        target.mRlLayout = null;
        target.mTvWayCanel = null;
        target.mTvWaySure = null;
        target.mRlLayoutWay = null;

        // Removing each listener drops the captured target reference from the view, so the views
        // no longer keep the activity reachable.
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
        view7f080358.setOnClickListener(null);
        view7f080358 = null;
        view7f0801de.setOnClickListener(null);
        view7f0801de = null;
        view7f080357.setOnClickListener(null);
        view7f080357 = null;
        view7f0801dd.setOnClickListener(null);
        view7f0801dd = null;
        view7f08035c.setOnClickListener(null);
        view7f08035c = null;
        view7f0801e1.setOnClickListener(null);
        view7f0801e1 = null;
        view7f0802e7.setOnClickListener(null);
        view7f0802e7 = null;
        view7f080367.setOnClickListener(null);
        view7f080367 = null;
        view7f080241.setOnClickListener(null);
        view7f080241 = null;
        view7f080389.setOnClickListener(null);
        view7f080389 = null;
        view7f08038a.setOnClickListener(null);
        view7f08038a = null;
        view7f080242.setOnClickListener(null);
        view7f080242 = null;
    }
}

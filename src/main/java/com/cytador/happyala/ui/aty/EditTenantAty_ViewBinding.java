/*
 * Wires the tenant-editing screen's views into EditTenantAty. The constructor looks up each view
 * by id under a root view and assigns it to the activity's field. For eight clickable views it
 * also installs a listener that forwards the click to the activity's onViewClicked. Those eight
 * views are kept in this object's own fields so unbind can detach their listeners later. unbind
 * must run only once, after construction; it nulls every field it set and removes each listener.
 */
package com.cytador.happyala.ui.aty;

import android.view.View;
import android.widget.CheckBox;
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

public class EditTenantAty_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between construction and unbind; a null value marks the bindings as
     * cleared.
     */
    private EditTenantAty target;

    /**
     * Each of these keeps a view that received a click listener, because unbind must reach that
     * view again to set its listener back to null; nothing else reads them.
     */
    private View view7f080167;
    private View view7f08009b;
    private View view7f08008b;
    private View view7f0802ba;
    private View view7f0802c2;
    private View view7f0802c3;
    private View view7f0802c4;
    private View view7f0802c5;

    /**
     * Uses the window's decor view as the search root, so every id below must exist in the
     * activity's window content, and that content must already be set when this runs.
     */
    public EditTenantAty_ViewBinding(EditTenantAty target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id makes the find calls throw, and the quoted text naming the field and method
     * appears in that error; a view of the wrong class makes the cast throw instead. Fields are
     * assigned in the order written, so an exception midway leaves the earlier fields already set.
     */
    public EditTenantAty_ViewBinding(final EditTenantAty target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the raw result of findRequiredView so that one
        // object can be cast into the field, stored for unbind and given a listener.
        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
        target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        view7f080167 = view;
        // The anonymous listener captures the final target, so this view keeps a reference to the
        // activity until unbind removes the listener; DebouncingOnClickListener filters rapid
        // repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        target.mTvRealStatus = Utils.findRequiredViewAsType(source, R.id.tv_real_status, "field 'mTvRealStatus'", TextView.class);
        target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
        target.mTvRealId = Utils.findRequiredViewAsType(source, R.id.tv_real_id, "field 'mTvRealId'", TextView.class);
        target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
        // Save and delete forward to the same onViewClicked as the back icon, passing the clicked
        // view, so one handler serves all eight clickable views.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
        target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", ButtonBgUi.class);
        view7f08009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_del, "field 'mBtnDel' and method 'onViewClicked'");
        target.mBtnDel = Utils.castView(view, R.id.btn_del, "field 'mBtnDel'", ButtonBgUi.class);
        view7f08008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCbReal = Utils.findRequiredViewAsType(source, R.id.cb_real, "field 'mCbReal'", CheckBox.class);
        target.mLlAuth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'mLlAuth'", LinearLayout.class);
        target.mLlAuthCheck = Utils.findRequiredViewAsType(source, R.id.ll_auth_check, "field 'mLlAuthCheck'", LinearLayout.class);
        // tv1 to tv5 each get their own stored view and listener, and all of them route to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv1, "field 'mTv1' and method 'onViewClicked'");
        target.mTv1 = Utils.castView(view, R.id.tv1, "field 'mTv1'", TextView.class);
        view7f0802ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv2, "field 'mTv2' and method 'onViewClicked'");
        target.mTv2 = Utils.castView(view, R.id.tv2, "field 'mTv2'", TextView.class);
        view7f0802c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv3, "field 'mTv3' and method 'onViewClicked'");
        target.mTv3 = Utils.castView(view, R.id.tv3, "field 'mTv3'", TextView.class);
        view7f0802c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv4, "field 'mTv4' and method 'onViewClicked'");
        target.mTv4 = Utils.castView(view, R.id.tv4, "field 'mTv4'", TextView.class);
        view7f0802c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv5, "field 'mTv5' and method 'onViewClicked'");
        target.mTv5 = Utils.castView(view, R.id.tv5, "field 'mTv5'", TextView.class);
        view7f0802c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // view_2 is bound as a plain View with no cast, so any view class under that id is
        // accepted.
        target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
        // The remaining face-check, time and lock views are looked up only for fields; they get no
        // listener, so no reference to them is kept here.
        target.cbFaceCheck = Utils.findRequiredViewAsType(source, R.id.cb_face_check, "field 'cbFaceCheck'", CheckBox.class);
        target.llFaceCheck = Utils.findRequiredViewAsType(source, R.id.ll_face_check, "field 'llFaceCheck'", LinearLayout.class);
        target.tvTimeOnce = Utils.findRequiredViewAsType(source, R.id.tv_time_once, "field 'tvTimeOnce'", TextView.class);
        target.tvTimeWeek = Utils.findRequiredViewAsType(source, R.id.tv_time_week, "field 'tvTimeWeek'", TextView.class);
        target.tvTimeMonth = Utils.findRequiredViewAsType(source, R.id.tv_time_month, "field 'tvTimeMonth'", TextView.class);
        target.llFaceTime = Utils.findRequiredViewAsType(source, R.id.ll_face_time, "field 'llFaceTime'", LinearLayout.class);
        target.mLlFaceAbout = Utils.findRequiredViewAsType(source, R.id.ll_face_about, "field 'mLlFaceAbout'", LinearLayout.class);
        target.llLockWay = Utils.findRequiredViewAsType(source, R.id.ll_lock_way, "field 'llLockWay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local before nulling this.target lets the rest of the method keep working
        // on the activity, while a second call sees null and throws.
        EditTenantAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once the bindings are
        // released.
        target.mTvTitle = null;
        target.mIvLeft = null;
        target.mTvBigTitle = null;
        target.mEdtName = null;
        target.mTvRealStatus = null;
        target.mTvRealName = null;
        target.mTvRealId = null;
        target.mNscrollview = null;
        target.mBtnSave = null;
        target.mBtnDel = null;
        target.mCbReal = null;
        target.mLlAuth = null;
        target.mLlAuthCheck = null;
        target.mTv1 = null;
        target.mTv2 = null;
        target.mTv3 = null;
        target.mTv4 = null;
        target.mTv5 = null;
        target.view_2 = null;
        target.cbFaceCheck = null;
        target.llFaceCheck = null;
        target.tvTimeOnce = null;
        target.tvTimeWeek = null;
        target.tvTimeMonth = null;
        target.llFaceTime = null;
        target.mLlFaceAbout = null;
        target.llLockWay = null;

        // Uses the stored views rather than the activity fields, which were just set to null;
        // removing each listener breaks the view-to-activity reference held through the captured
        // target.
        view7f080167.setOnClickListener(null);
        view7f080167 = null;
        view7f08009b.setOnClickListener(null);
        view7f08009b = null;
        view7f08008b.setOnClickListener(null);
        view7f08008b = null;
        view7f0802ba.setOnClickListener(null);
        view7f0802ba = null;
        view7f0802c2.setOnClickListener(null);
        view7f0802c2 = null;
        view7f0802c3.setOnClickListener(null);
        view7f0802c3 = null;
        view7f0802c4.setOnClickListener(null);
        view7f0802c4 = null;
        view7f0802c5.setOnClickListener(null);
        view7f0802c5 = null;
    }
}

/*
 * Binds the lock screen fragment's view fields to views found by id in an inflated layout, then
 * releases them. The constructor looks up each view and stores it directly into the target's
 * fields, so those fields must be reachable from this package. Utils.findRequiredViewAsType fails
 * when an id is absent from the layout or the view has the wrong class, and the quoted field
 * description goes into that error. unbind clears the stored target before nulling the fields, so
 * a second call throws instead of running again. No click listeners are attached here, so unbind
 * has only fields to clear.
 */
package com.cytador.happyala.ui.fgt.mainlockfgt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cytador.happyala.R;

public class MainLockToLockFgt_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It is set once by the constructor and becomes null
     * after unbind, which marks the binding as released.
     */
    private MainLockToLockFgt target;

    /**
     * The source is the root view searched for every id. Each lookup is independent, so their
     * order does not matter, but any single missing view stops the whole binding.
     */
    public MainLockToLockFgt_ViewBinding(MainLockToLockFgt target, View source) {
        this.target = target;
        target.mIvBtnLock = Utils.findRequiredViewAsType(source, R.id.iv_btn_lock, "field 'mIvBtnLock'", ImageView.class);
        target.mTvBtnLock = Utils.findRequiredViewAsType(source, R.id.tv_btn_lock, "field 'mTvBtnLock'", TextView.class);
        target.mLlBtnLock = Utils.findRequiredViewAsType(source, R.id.ll_btn_lock, "field 'mLlBtnLock'", LinearLayout.class);
        target.mTvChangeLocal = Utils.findRequiredViewAsType(source, R.id.tv_change_local, "field 'mTvChangeLocal'", TextView.class);
        target.mIvAddMember = Utils.findRequiredViewAsType(source, R.id.iv_add_member, "field 'mIvAddMember'", ImageView.class);
        target.mRlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'mRlMsg'", RelativeLayout.class);
        target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMessage'", TextView.class);
        target.mLlIcSetting = Utils.findRequiredViewAsType(source, R.id.ll_ic_setting, "field 'mLlIcSetting'", LinearLayout.class);
        target.mLlIcManager = Utils.findRequiredViewAsType(source, R.id.ll_ic_manager, "field 'mLlIcManager'", LinearLayout.class);
        target.mLlIcLockWay = Utils.findRequiredViewAsType(source, R.id.ll_ic_lock_way, "field 'mLlIcLockWay'", LinearLayout.class);
        target.mLlIcLockCancel = Utils.findRequiredViewAsType(source, R.id.ll_ic_lock_cancel, "field 'mLlIcLockCancel'", LinearLayout.class);
        target.mLlIcLockPwd = Utils.findRequiredViewAsType(source, R.id.ll_ic_lock_pwd, "field 'mLlIcLockPwd'", LinearLayout.class);
        target.mLlIcLockErweiCode = Utils.findRequiredViewAsType(source, R.id.ll_ic_lock_erwei_code, "field 'mLlIcLockErweiCode'", LinearLayout.class);
        target.mIvLockPic = Utils.findRequiredViewAsType(source, R.id.iv_lock_pic, "field 'mIvLockPic'", ImageView.class);
        target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'mTvPower'", TextView.class);
        target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", RelativeLayout.class);
        target.mLlEgg = Utils.findRequiredViewAsType(source, R.id.ll_egg, "field 'mLlEgg'", LinearLayout.class);
        target.mIvMessageCancel = Utils.findRequiredViewAsType(source, R.id.iv_message_cancel, "field 'mIvMessageCancel'", ImageView.class);
        // These two fields are type-checked against Fresco's SimpleDraweeView, so the layout must
        // declare that view class for both ids or the lookup fails.
        target.mIvOpenLockLoading = Utils.findRequiredViewAsType(source, R.id.iv_open_lock_loading, "field 'mIvOpenLockLoading'", SimpleDraweeView.class);
        target.mLlOpenLock = Utils.findRequiredViewAsType(source, R.id.ll_open_lock, "field 'mLlOpenLock'", LinearLayout.class);
        target.mTvSyncContent = Utils.findRequiredViewAsType(source, R.id.tv_sync_content, "field 'mTvSyncContent'", TextView.class);
        target.mIvSyncPic = Utils.findRequiredViewAsType(source, R.id.iv_sync_pic, "field 'mIvSyncPic'", SimpleDraweeView.class);
        target.mLlSyncClick = Utils.findRequiredViewAsType(source, R.id.ll_sync_click, "field 'mLlSyncClick'", LinearLayout.class);
        // Unlike the others, this lookup does no type check, so any View subclass in the layout is
        // accepted for mViewP.
        target.mViewP = Utils.findRequiredView(source, R.id.view_p, "field 'mViewP'");
        target.mLlIcKey = Utils.findRequiredViewAsType(source, R.id.ll_ic_key, "field 'mLlIcKey'", LinearLayout.class);
        target.mEndTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'mEndTimeTv'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The local copy lets the field be cleared first while the fragment's views are still
        // reachable through this variable.
        MainLockToLockFgt target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the field before the views means any later unbind call reaches the exception
        // above.
        this.target = null;
        // Each field set in the constructor is nulled here. A field added to the constructor must
        // also be added here, or the fragment keeps holding that view after unbind.
        target.mIvBtnLock = null;
        target.mTvBtnLock = null;
        target.mLlBtnLock = null;
        target.mTvChangeLocal = null;
        target.mIvAddMember = null;
        target.mRlMsg = null;
        target.mIvMessage = null;
        target.mTvMessage = null;
        target.mLlIcSetting = null;
        target.mLlIcManager = null;
        target.mLlIcLockWay = null;
        target.mLlIcLockCancel = null;
        target.mLlIcLockPwd = null;
        target.mLlIcLockErweiCode = null;
        target.mIvLockPic = null;
        target.mTvPower = null;
        target.mRlBg = null;
        target.mLlEgg = null;
        target.mIvMessageCancel = null;
        target.mIvOpenLockLoading = null;
        target.mLlOpenLock = null;
        target.mTvSyncContent = null;
        target.mIvSyncPic = null;
        target.mLlSyncClick = null;
        target.mViewP = null;
        target.mLlIcKey = null;
        target.mEndTimeTv = null;
    }
}

/*
 * Shows a lock password menu and sends each tapped option to another screen, passing along the
 * room, lock code and lock identifiers from the intent that started it. initData copies those
 * three extras into fields and creates the room API client, and onViewClicked reads them later, so
 * initData must run before any click is handled. The fourth option first asks the room API for a
 * dynamic secret and chooses where to go from the reply. When a secret exists, it passes the
 * secret and its time window along. The generated binding class attaches its click listeners to
 * onViewClicked.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaRoomApi;
import com.cytador.happyala.model.AlaRoomGetDynamicSecretModel;
import com.cytador.happyala.ui.aty.LockRecordInLockManagerAty;
import com.cytador.happyala.ui.aty.OncePwdAty1;
import com.cytador.happyala.ui.aty.ShortTimePwdAty1;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class AlertPasswordAty extends BaseAty {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;

    /**
     * Each of these holds the matching starting-intent extra, or null when that extra was absent,
     * and is forwarded unchanged to the next screens.
     */
    private String mRoomId;
    private String mLockCode;
    private String mLockId;

    /**
     * Created in initData and used only for the tv3 lookup.
     */
    private AlaRoomApi mAlaRoomApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Makes the status bar translucent and switches it to light mode, so its icons draw dark
        // over the light background.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mRoomId = getIntent().getStringExtra("roomId");
        mLockCode = getIntent().getStringExtra("lockCode");
        mLockId = getIntent().getStringExtra("lockId");

        mAlaRoomApi = new AlaRoomApi(this);

    }

    /**
     * All five bound views share this handler, and the switch picks the action from the clicked
     * view's id.
     */
    @OnClick({R.id.tv1, R.id.tv2, R.id.tv_right, R.id.iv_left,R.id.tv3})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {

            case R.id.iv_left:
                finish();
                break;
            // The record screen gets only the room id; the lock code and lock id are not passed.
            case R.id.tv_right:
                intent = new Intent(this, LockRecordInLockManagerAty.class);
                intent.putExtra("roomId", mRoomId);
                startActivity(intent);
                break;
            // tv1 and tv2 each open their screen with all three identifiers.
            case R.id.tv1:
                intent = new Intent(this, OncePwdAty1.class);
                intent.putExtra("roomId", mRoomId);
                intent.putExtra("lockCode", mLockCode);
                intent.putExtra("lockId", mLockId);
                startActivity(intent);
                break;
            case R.id.tv2:
                intent = new Intent(this, ShortTimePwdAty1.class);
                intent.putExtra("roomId", mRoomId);
                intent.putExtra("lockCode", mLockCode);
                intent.putExtra("lockId", mLockId);
                startActivity(intent);
                break;
            case R.id.tv3:

                // Without a dynamic secret open the setup page, otherwise show the existing one
                mAlaRoomApi.getDynamicSecret("97", getIntent().getStringExtra("roomId"), "7", new AlaRoomApi.onGetDynamicSecretFinishedListener() {
                    @Override
                    public void getDynamicSecret(AlaRoomGetDynamicSecretModel model) {
                        // TextUtils.isEmpty treats both null and an empty string as missing, so
                        // either case opens LimitTimePwdAty with the lock identifiers.
                        if (TextUtils.isEmpty(model.getData().getDynamicSecret())) {
                            Intent intent = new Intent(AlertPasswordAty.this, LimitTimePwdAty.class);
                            intent.putExtra("roomId", mRoomId);
                            intent.putExtra("lockCode", mLockCode);
                            intent.putExtra("lockId", mLockId);
                            startActivity(intent);
                        } else {
                            // An existing secret is shown on LimitTimePwdAty2 with its start and
                            // end times, and that screen gets only the room id, not the lock code
                            // or lock id.
                            Intent intent = new Intent(AlertPasswordAty.this, LimitTimePwdAty2.class);
                            intent.putExtra("roomId", getIntent().getStringExtra("roomId"));
                            intent.putExtra("dynamicSecret", model.getData().getDynamicSecret());
                            intent.putExtra("startTime", model.getData().getStartTime());
                            intent.putExtra("endTime", model.getData().getEndTime());
                            startActivity(intent);
                        }
                    }
                });
                // The break runs as soon as the request is sent, and navigation happens later,
                // when the listener is called.
                break;
        }
    }

    /**
     * Supplies the layout whose views the binding class looks up by id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_alert_password;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

}

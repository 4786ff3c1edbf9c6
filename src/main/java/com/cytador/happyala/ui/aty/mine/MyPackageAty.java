/*
 * Fetches the user record through UserApi.getUser when the screen starts and writes its balance
 * and red-packet figures into two text views. The views keep their layout text until the listener
 * fills them. The recharge row opens RecahrgeAty, and the back icon closes the screen.
 */
package com.cytador.happyala.ui.aty.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.UserApi;
import com.cytador.happyala.model.UserGetUserModel;

/**
 * 我的钱包: opened from the balance and red-packet blocks of the mine tab. It shows the same two
 * figures from the user record and leads to the recharge page.
 */
public class MyPackageAty extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_red_packets)
    TextView mTvRedPackets;
    @BindView(R.id.ll_recharge)
    LinearLayout mLlRecharge;

    private UserApi mUserApi;

    @Override
    public int getLayoutId() {
        return R.layout.aty_my_package;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("我的钱包");
        mUserApi = new UserApi(this);
        // The figures are written only from this listener; deal126 is part of the listener
        // interface and does nothing here.
        mUserApi.getUser(new UserApi.onGetUserFinishedListener() {
            @Override
            public void getUser(UserGetUserModel model) {
                // Concatenating with an empty string turns whatever getBalance and getRedPackets
                // return into text for setText.
                mTvBalance.setText(model.getData().getBalance() + "");
                mTvRedPackets.setText(model.getData().getRedPackets() + "");
            }

            @Override
            public void deal126() {
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.ll_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_recharge:
                startActivity(new Intent(this, RecahrgeAty.class));
                break;
        }
    }
}

package com.cytador.happyala.ui.aty;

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

/**
 * 添加门锁: the ways to add a lock, opened from MyHouseAty. Scanning for nearby locks leads to
 * ScanDeviceAty and then BindHouseAty, which closes this screen once the lock is bound.
 */
public class BindWaySelAty extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_scan_device)
    LinearLayout mLlScanDevice;

    @Override
    public int getLayoutId() {
        return R.layout.aty_bind_way_sel;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("添加门锁");
    }

    @OnClick({R.id.iv_left, R.id.ll_scan_device})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_scan_device:
                startActivity(new Intent(this, ScanDeviceAty.class));
                break;
        }
    }
}

/*
 * Shows a titled page with a back icon that closes it; nothing else is loaded or handled.
 */
package com.cytador.happyala.ui.aty;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;

/**
 * 优惠券, opened from the confirm-order screen. There is no coupon backend, so the page shows its
 * empty note.
 */
public class CouponAty extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.aty_coupon;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns no presenter, as the page fetches no data.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("优惠券");
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        // Only the back icon has a case here; other ids fall through without effect.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}

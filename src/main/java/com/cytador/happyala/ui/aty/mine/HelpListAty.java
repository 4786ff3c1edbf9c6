/*
 * Sets the title to 问题反馈 (feedback) in initData, and the back icon closes the screen; no other
 * view or data is used.
 */
package com.cytador.happyala.ui.aty.mine;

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
 * 问题反馈 (help list) opened from the mine tab; it has no content yet and shows an empty note.
 */
public class HelpListAty extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.aty_help_list;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("问题反馈");
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        // Only iv_left is listed in @OnClick, so this is the only id that can arrive. A new
        // clickable view needs its id added both there and here.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}

/*
 * An activity screen whose only behaviour is supplying its layout id; initData loads nothing and
 * no presenter is created.
 */
package com.cytador.happyala.ui.aty;

import android.os.Bundle;

import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;

//修改门锁设置
public class AlertLockSettingAty extends BaseAty {


    /**
     * Only delegates to the base class's onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_alert_lock_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter initPresenter() {

        return null;
    }
}

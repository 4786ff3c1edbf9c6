/*
 * Lets the user rename an existing rent key. The edit box is filled in from the "lockType" extra.
 * On confirm, a non-empty name is sent as the lock tag for the key in the "rentKeyId" extra, and
 * the screen closes once the server reports success.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaRentKeyApi;
import com.cytador.happyala.model.AlaRentKeyTypeDto;
import com.cytador.happyala.model.AlaRentKeyUPutBlueRentKeyLockTagModel;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 编辑密码锁
 */
public class FingerEdtNameAty extends BaseAty {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.btn_sure)
    ButtonBgUi mBtnSure;
    @BindView(R.id.ll_null)
    LinearLayout mLlNull;


    /**
     * Built in initData and used only by the confirm button.
     */
    private AlaRentKeyApi mAlaRentKeyApi;

    @Override
    public int getLayoutId() {
        return R.layout.aty_finger_edt_name;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mAlaRentKeyApi = new AlaRentKeyApi(this);

        // A missing extra leaves the box empty.
        mEdtName.setText(getIntent().getStringExtra("lockType"));
        if (!TextUtils.isEmpty(mEdtName.getText().toString())) {
            // Places the cursor after the last character, for example at index 10 for a
            // ten-character name; skipped when the box is empty.
            mEdtName.setSelection(mEdtName.getText().length());
        }
    }

    @OnClick({R.id.iv_left, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_sure:
                // An empty name is rejected with a toast and nothing is sent; a name of only
                // spaces is not empty and passes.
                if (TextUtils.isEmpty(mEdtName.getText().toString())) {
                    Toast.makeText(this, "备注名不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // A fresh DTO with only lockTag set is sent in the put.
                    AlaRentKeyTypeDto dto = new AlaRentKeyTypeDto();
                    dto.setLockTag(mEdtName.getText().toString());
                    mAlaRentKeyApi.putBlueRentKeyLockTag(
                            dto,
                            getIntent().getStringExtra("rentKeyId"),
                            new AlaRentKeyApi.onPutBlueRentJeyLockTagFinishedListener() {
                                @Override
                                public void putBlueRentKeyLockTag(AlaRentKeyUPutBlueRentKeyLockTagModel model) {
                                    // The screen closes only in the success callback; until then
                                    // it stays open.
                                    finish();
                                }
                            });
                }
                break;
        }
    }
}

/*
 * Lets the user rename an opening method. The text field starts with the lockType extra. On
 * confirm, a non-empty name is sent to the server as the lockTag of the key given by the rentKeyId
 * extra. The screen closes from the back arrow or once the server accepts the name.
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

public class ICCardEditNameAty extends BaseAty {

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
    private AlaRentKeyApi mAlaRentKeyApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mAlaRentKeyApi = new AlaRentKeyApi(this);
        // If the extra is missing, the field starts empty. When there is text, the cursor moves to
        // its end so typing continues after it.
        mEdtName.setText(getIntent().getStringExtra("lockType"));
        if (!TextUtils.isEmpty(mEdtName.getText().toString())) {
            mEdtName.setSelection(mEdtName.getText().length());
        }
    }


    /**
     * Both buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.iv_left, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_sure:
                // Only empty text is refused; a name made of spaces passes and is sent as typed.
                if (TextUtils.isEmpty(mEdtName.getText().toString())) {
                    Toast.makeText(ICCardEditNameAty.this, "备注名不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // A fresh DTO in which only lockTag is set.
                    AlaRentKeyTypeDto mTypeDto = new AlaRentKeyTypeDto();
                    mTypeDto.setLockTag(mEdtName.getText().toString());
                    // The screen closes only from the success callback.
                    mAlaRentKeyApi.putBlueRentKeyLockTag(mTypeDto, getIntent().getStringExtra("rentKeyId"), new AlaRentKeyApi.onPutBlueRentJeyLockTagFinishedListener() {
                        @Override
                        public void putBlueRentKeyLockTag(AlaRentKeyUPutBlueRentKeyLockTagModel response) {
                            finish();
                        }
                    });

                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_iccard_edit_name;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

}

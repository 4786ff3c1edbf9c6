/*
 * Lets the user rename a lock's tag. The current value arrives in the "lockType" intent extra and
 * is placed in the edit field. On confirm, the text is sent with the "rentKeyId" extra through
 * AlaRentKeyApi.putBlueRentKeyLockTag. initData must run before any click, because it creates the
 * mAlaRentKeyApi instance that the confirm branch uses. The screen closes from the back icon, or
 * once the API listener reports completion.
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

public class FaceNameEditAty extends BaseAty {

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
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Stays null until initData assigns it, so the confirm branch depends on initData having run
     * first.
     */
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
        mEdtName.setText(getIntent().getStringExtra("lockType"));
        if (!TextUtils.isEmpty(mEdtName.getText().toString())) {
            // Moves the caret to the end of the prefilled text so typing appends. For example,
            // with a five-character tag the caret lands at index 5.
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
                // Only an empty string is rejected. Text made only of spaces passes
                // TextUtils.isEmpty and is sent as the tag.
                if (TextUtils.isEmpty(mEdtName.getText().toString())) {
                    Toast.makeText(this, "备注名不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    AlaRentKeyTypeDto alaRentKeyTypeDto = new AlaRentKeyTypeDto();
                    alaRentKeyTypeDto.setLockTag(mEdtName.getText().toString());
                    // The key id is read from the intent again at click time.
                    mAlaRentKeyApi.putBlueRentKeyLockTag(alaRentKeyTypeDto, getIntent().getStringExtra("rentKeyId"), new AlaRentKeyApi.onPutBlueRentJeyLockTagFinishedListener() {
                        @Override
                        public void putBlueRentKeyLockTag(AlaRentKeyUPutBlueRentKeyLockTagModel uPutBlueRentKeyLockTagModel) {
                            // finish runs only inside this callback, so the screen stays open
                            // until the API call reports back.
                            finish();
                        }
                    });
                }

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_face_name_edit;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}

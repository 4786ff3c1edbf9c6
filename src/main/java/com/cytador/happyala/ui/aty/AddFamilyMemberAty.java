/*
 * Collects a new family member's name and phone number for a room and submits them through
 * FamilyApi, closing the screen once the request reports back. initData sets up a translucent,
 * light status bar, hides the small toolbar title and creates the API helper that onViewClicked
 * later uses. The room id is read from the starting Intent's "roomId" extra and passed through
 * unchanged. The back arrow just finishes the screen.
 */
package com.cytador.happyala.ui.aty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.FamilyApi;
import com.cytador.happyala.model.AddFamilyDto;
import com.cytador.happyala.model.FamilyPostFamiliesModel;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class AddFamilyMemberAty extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
  @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    /**
     * Created in initData. The add button's handler calls it without a null check, so it must
     * exist before any tap reaches onViewClicked.
     */
    private FamilyApi mFamilyApi;
    @BindView(R.id.btn_add)
    ButtonBgUi mBtnAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Only the big title is used here. There is no scroll-driven fade as in AddPersonAty, so
        // the toolbar title stays hidden for the life of the screen.
        mTvTitle.setVisibility(View.GONE);
        mFamilyApi = new FamilyApi(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_add_family_member;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }


    @OnClick({R.id.btn_add, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // Both fields are only checked for emptiness, name first and then phone. A form
                // with both fields blank reports the missing name, and the phone number's format
                // is never checked.
                if (TextUtils.isEmpty(mEdtName.getText().toString())) {
                    Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mEdtPhone.getText().toString())) {
                    Toast.makeText(this, "请输入成员手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The DTO takes phone first, then name, then room id, so swapping the first two
                // arguments would swap the values sent. finish runs from the callback, so the
                // screen stays open while the request is pending.
                mFamilyApi.postFamilies(new AddFamilyDto(mEdtPhone.getText().toString(),
                                mEdtName.getText().toString(),
                                getIntent().getStringExtra("roomId")),
                        new FamilyApi.onPostFamiliesFinishedListener() {
                            @Override
                            public void postFamilies(FamilyPostFamiliesModel familyPostFamiliesModel) {
                                finish();
                            }
                        });
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }
}

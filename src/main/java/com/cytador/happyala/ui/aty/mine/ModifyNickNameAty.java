/*
 * Lets the user change their nickname. initData fetches the current user through UserApi, copies
 * the profile fields into mEditUserDto, shows the nickname and keeps the user id. A tap on save
 * puts the edited nickname into the same DTO and sends the whole DTO back with putUser. The screen
 * closes when that call reports back. The DTO and mUserId are shared between the load callback and
 * the save click, so save uses whatever the load has stored by then; before the callback runs,
 * mUserId is the empty string.
 */
package com.cytador.happyala.ui.aty.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.UserApi;
import com.cytador.happyala.model.EditUserDto;
import com.cytador.happyala.model.UserGetUserModel;
import com.cytador.happyala.model.UserPutUserModel;

public class ModifyNickNameAty extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.edt_nickname)
    EditText mEdtNickname;
    @BindView(R.id.btn_save)
    ButtonBgUi mBtnSave;
    /**
     * Holds every editable profile field, not only the nickname, so the save request sends the
     * other values exactly as they were loaded.
     */
    private EditUserDto mEditUserDto = new EditUserDto();
    private UserApi mUserApi;
    private String mUserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mUserApi = new UserApi(this);
        mUserApi.getUser(new UserApi.onGetUserFinishedListener() {
            @Override
            public void getUser(UserGetUserModel loginModel) {
                // Copying avatar, id number, sex, user name and nickname here means the later
                // putUser sends all of them unchanged except the nickname.
                mEditUserDto.setAvatar(loginModel.getData().getAvatar());
                mEditUserDto.setIdno(loginModel.getData().getIdno());
                mEditUserDto.setSex(loginModel.getData().getSex());
                mEditUserDto.setUserName(loginModel.getData().getUserName());
                mEditUserDto.setUserNick(loginModel.getData().getUserNick());
                mEdtNickname.setText(loginModel.getData().getUserNick());
                mUserId = loginModel.getData().getUserId();
                // Puts the cursor after the loaded nickname, for example at index 3 for "Tom";
                // this is skipped when the server returned an empty nickname.
                if (!TextUtils.isEmpty(mEdtNickname.getText().toString())) {
                    mEdtNickname.setSelection(mEdtNickname.getText().length());
                }
            }

            @Override
            public void deal126() {

            }
        });
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; this screen calls UserApi directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_modify_nick_name;
    }

    @OnClick({R.id.iv_left, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_save:
                // Only a zero-length entry is refused with a toast; a nickname made only of spaces
                // passes this check.
                if (TextUtils.isEmpty(mEdtNickname.getText().toString())) {
                    Toast.makeText(ModifyNickNameAty.this, "请输入昵称", Toast.LENGTH_SHORT).show();
                    return;
                }
                mEditUserDto.setUserNick(mEdtNickname.getText().toString());
                // finish is called only inside the putUser callback, so the screen closes only
                // after the request reports back.
                mUserApi.putUser(mEditUserDto, mUserId, new UserApi.onPutUserFinishedListener() {
                    @Override
                    public void putUser(UserPutUserModel putUserModel) {
                        finish();
                    }
                });

                break;
        }
    }
}

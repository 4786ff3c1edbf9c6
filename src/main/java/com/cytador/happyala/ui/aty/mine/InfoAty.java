/*
 * Shows the signed-in user's profile and lets them change the avatar or open screens to edit
 * nickname, phone, real-name verification and password, or to remove the account. Each onResume
 * fetches the user through UserApi, caches it in mUserModel, copies the editable fields into
 * mEditUserDto and fills the views. Tapping the header row asks for storage and camera permission
 * and opens a single-image picker. onActivityResult then compresses the pick with Luban, uploads
 * it through UploadApi and stores the returned value as the avatar in mEditUserDto. It sends the
 * whole DTO through putUser, then calls onResume again so the screen reloads.
 */
package com.cytador.happyala.ui.aty.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dhc.android.base.base.BaseActivity;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.UploadApi;
import com.cytador.happyala.api.UserApi;
import com.cytador.happyala.model.EditUserDto;
import com.cytador.happyala.model.UploadUploadModel;
import com.cytador.happyala.model.UserGetUserModel;
import com.cytador.happyala.model.UserPutUserModel;
import com.cytador.happyala.ui.aty.login.UnRegisterAty;
import com.cytador.happyala.utils.Glide4Engine;
import com.cytador.happyala.utils.Uri2PathUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class InfoAty extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_ali_pay)
    TextView mTvAliPay;
    @BindView(R.id.ll_header)
    LinearLayout mLlHeader;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.ll_nickname)
    LinearLayout mLlNickname;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.tv_auth)
    TextView mTvAuth;
    @BindView(R.id.ll_auth)
    LinearLayout mLlAuth;
    @BindView(R.id.ll_addr)
    LinearLayout mLlAddr;
    @BindView(R.id.ll_pwd)
    LinearLayout mLlPwd;
    @BindView(R.id.ll_logout_account)
    LinearLayout mLlLogoutAccount;
    /**
     * Request code passed to Matisse.forResult and matched again in onActivityResult; the two uses
     * only need to agree with each other.
     */
    private int REQUEST_CODE_CHOOSE = 1150;
    private UserApi mUserApi;
    /**
     * Full editable profile that putUser sends; every onResume refills it from the server, so an
     * avatar change resends the other fields unchanged.
     */
    private EditUserDto mEditUserDto = new EditUserDto();
    /**
     * Stays empty until the first getUser callback arrives, so a putUser started before then gets
     * an empty id.
     */
    private String mUserId = "";
    /**
     * Null until getUser answers; the auth row checks it and shows a network error toast while it
     * is null.
     */
    private UserGetUserModel mUserModel;
    private UploadApi mUploadApi;

    @Override
    public int getLayoutId() {
        return R.layout.aty_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; the screen calls UserApi and UploadApi directly.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("个人信息");
        mIvRight.setVisibility(View.GONE);

        // Both API objects are kept for the screen's lifetime and reused for every fetch, upload
        // and update.
        mUserApi = new UserApi(this);
        mUploadApi = new UploadApi(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so changes made in the nickname, phone or auth
        // screens appear here without extra wiring.
        mUserApi.getUser(new UserApi.onGetUserFinishedListener() {
            @Override
            public void getUser(UserGetUserModel userGetUserModel) {
                // Copies the server values into the DTO so that a later avatar update keeps the
                // other fields as they are on the server.
                mEditUserDto.setAvatar(userGetUserModel.getData().getAvatar());
                mEditUserDto.setIdno(userGetUserModel.getData().getIdno());
                mEditUserDto.setSex(userGetUserModel.getData().getSex());
                mEditUserDto.setUserName(userGetUserModel.getData().getUserName());
                mEditUserDto.setUserNick(userGetUserModel.getData().getUserNick());
                mUserId = userGetUserModel.getData().getUserId();
                mUserModel = userGetUserModel;
                // Loads the avatar URL cropped into a circle.
                Glide.with(InfoAty.this).load(userGetUserModel.getData().getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mIvHeader);
                mTvNickname.setText(userGetUserModel.getData().getUserNick());
                mTvPhone.setText(userGetUserModel.getData().getMobile());
                // Only a realStatus of "1" counts as verified; any other value, including null
                // (TextUtils.equals accepts null), shows the unverified text.
                if (TextUtils.equals("1", userGetUserModel.getData().getRealStatus())) {
                    mTvAuth.setText("已实名");
                } else {
                    mTvAuth.setText("未实名");
                }
            }

            @Override
            public void deal126() {

            }
        });
    }

    /**
     * One handler dispatches on the view id; an id with no matching case falls through the switch
     * and does nothing.
     */
    @OnClick({R.id.iv_left, R.id.ll_header, R.id.ll_nickname, R.id.ll_phone, R.id.ll_auth, R.id.ll_pwd, R.id.ll_addr, R.id.iv_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_header:
                // Both permissions are requested because the picker also offers camera capture; on
                // denial only a toast is shown and no picker opens.
                requestRunPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new BaseActivity.PermissionListener() {
                    @Override
                    public void onGranted() {
                        // Allows one JPEG, PNG or GIF; captured photos are written through the
                        // given FileProvider authority, which has to match the provider declared
                        // by the app.
                        Matisse.from(InfoAty.this)
                                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.cytador.happyala.fileprovider"))
                                .countable(true)
                                .maxSelectable(1)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .imageEngine(new Glide4Engine())
                                .forResult(REQUEST_CODE_CHOOSE);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        Toast.makeText(InfoAty.this, "请手动开启文件写入权限", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.ll_nickname:
                //跳转到修改昵称界面
                startActivity(new Intent(InfoAty.this, ModifyNickNameAty.class));
                break;
            case R.id.ll_phone:
                //跳转到修改手机号码界面
                Intent intent = new Intent(InfoAty.this, ModifyPhoneAty.class);
                // Passes the number currently shown, which is whatever the last getUser filled in,
                // or the layout's default text before that.
                intent.putExtra("phone", mTvPhone.getText().toString());
                startActivity(intent);
                break;
            case R.id.ll_auth:
                // mUserModel is still null if no getUser callback has arrived yet, for example
                // when the request failed.
                if (mUserModel == null) {
                    Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Same "1" rule as onResume: users who are already verified are not sent to the
                // auth input screen again.
                if (TextUtils.equals("1", mUserModel.getData().getRealStatus())) {
                    //已实名，不给提交
                    Toast.makeText(InfoAty.this, "您已完成实名认证", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(InfoAty.this, PersonAuthInputAty.class));
                }
                break;
            case R.id.ll_pwd:
                //跳转到修改密码界面
                startActivity(new Intent(InfoAty.this, ModifyLoginPwdAty.class));
                break;
        }
    }

    /**
     * Separate no-argument handler for the account removal row; it does not go through the switch
     * above.
     */
    @OnClick(R.id.ll_logout_account)
    public void onViewClicked() {
        startActivity(new Intent(InfoAty.this, UnRegisterAty.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled picker or any other result code returns here.
        if (resultCode != -1) {
            return;
        }
        if (requestCode == REQUEST_CODE_CHOOSE) {
            // maxSelectable(1) limits the list to the one chosen image, so index 0 is that image.
            List<Uri> mSelected = Matisse.obtainResult(data);
            Uri uri = mSelected.get(0);
            // Luban loads from a file path, so the content Uri is converted to a filesystem path
            // first.
            String realPath = Uri2PathUtils.getRealFilePath(this, uri);
            Luban.with(this)
                    .load(realPath)
                    .ignoreBy(300)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(final File file) {
                            // Upload comes first and the profile update second: the value in the
                            // upload response becomes the DTO avatar, then putUser sends the whole
                            // DTO for mUserId.
                            mUploadApi.upload(file, null, new UploadApi.onUploadFinishedListener() {
                                @Override
                                public void upload(UploadUploadModel uploadUploadModel) {
                                    mEditUserDto.setAvatar(uploadUploadModel.getData());
                                    mUserApi.putUser(mEditUserDto, mUserId, new UserApi.onPutUserFinishedListener() {
                                        @Override
                                        public void putUser(final UserPutUserModel userPutUserModel) {
                                            // The putUser result is handled on the UI thread
                                            // because it shows a toast and updates views through
                                            // onResume.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(InfoAty.this, userPutUserModel.getMsg(), Toast.LENGTH_SHORT).show();
                                                    // Calling onResume directly re-runs the user fetch,
                                                    // so the new avatar and all fields are reloaded from
                                                    // the server.
                                                    onResume();
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A compression failure ends the flow here; nothing is uploaded and
                            // the profile is not changed.
                            Toast.makeText(InfoAty.this, "图片处理失败", Toast.LENGTH_SHORT).show();
                        }
                    }).launch();
        }
    }
}

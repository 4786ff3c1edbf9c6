/*
 * Collects two photos of an identity document for real-name verification, uploads each one, then
 * passes both uploaded values to a face-check screen and relays that screen's result back to the
 * caller. Tapping either photo slot records the slot in selPos, asks for storage and camera
 * permission and opens a single-image picker. The picked image returns through onActivityResult,
 * where it is compressed, shown in its slot and uploaded; the upload callback then stores the
 * returned string in up or down. The next button does nothing until both strings are non-empty.
 * When the face screen returns OK, the activity finishes with capture, up and down as its result.
 */
package com.cytador.happyala.ui.aty.auth;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BaseActivity;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.UploadApi;
import com.cytador.happyala.model.UploadUploadModel;
import com.cytador.happyala.ui.aty.mine.AuthFaceAty;
import com.cytador.happyala.utils.Glide4Engine;
import com.cytador.happyala.utils.Uri2PathUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 证件照片
 */
public class ZhengjianPhotoAty extends BaseAty {
    @BindView(R.id.btn_next)
    ButtonBgUi mBtnNext;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.iv_photo_1)
    ImageView mIvPhoto1;
    @BindView(R.id.rl_photo1)
    RelativeLayout mRlPhoto1;
    @BindView(R.id.iv_photo_2)
    ImageView mIvPhoto2;
    @BindView(R.id.rl_photo2)
    RelativeLayout mRlPhoto2;
    @BindView(R.id.tv_up)
    TextView mTvUp;
    @BindView(R.id.tv_down)
    TextView mTvDown;

    /**
     * Request code for the image picker; onActivityResult tells it apart from
     * REQUEST_CODE_CAPTURE, which is used to start the face screen, not the picker.
     */
    private int REQUEST_CODE_CHOOSE = 1150;
    private int REQUEST_CODE_CAPTURE = 1151;
    private UploadApi mUploadApi;
    /**
     * 0 means the first photo slot and 1 the second; onActivityResult reads it to route the
     * returned image.
     */
    private int selPos = 0;
    /**
     * Uploaded values for the two slots, set only by the upload callback; an empty string means
     * that slot has no finished upload, which keeps the next button inert.
     */
    private String up = "";
    private String down = "";


    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("实名认证");
        mIvRight.setVisibility(View.GONE);
        mUploadApi = new UploadApi(this);
        // When the passport extra is "true", the two slot captions switch to the passport pages;
        // otherwise the layout's captions stay.
        if (getIntent().getStringExtra("isPassPort").equals("true")) {
            mTvUp.setText("个人资料页");
            mTvDown.setText("签证页");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_next, R.id.iv_left, R.id.iv_photo_1, R.id.rl_photo1, R.id.iv_photo_2, R.id.rl_photo2})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // If either slot is still empty, whether it was never picked or its upload has not
                // come back, the method returns silently with no message.
                if (up.length() == 0 || down.length() == 0) {
                    return;
                }
                Intent intent = new Intent(this, AuthFaceAty.class);
                intent.putExtra("up", up);
                intent.putExtra("down", down);
                // Started for a result so the face screen's OK result can be relayed together with
                // both photo values in onActivityResult.
                startActivityForResult(intent, REQUEST_CODE_CAPTURE);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_photo_1:
            case R.id.rl_photo1:
                // Set before the picker opens and read when the picked image comes back, so the
                // result goes to the slot that was tapped for it.
                selPos = 0;
                // The picker opens only after both permissions are granted; a denial shows a
                // toast, and only selPos has changed.
                requestRunPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new BaseActivity.PermissionListener() {
                    @Override
                    public void onGranted() {
                        Matisse.from(ZhengjianPhotoAty.this)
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
                        Toast.makeText(ZhengjianPhotoAty.this, "请手动开启文件写入权限", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.iv_photo_2:
            case R.id.rl_photo2:
                // Same picker flow as the first slot; only the slot index differs.
                selPos = 1;
                requestRunPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new BaseActivity.PermissionListener() {
                    @Override
                    public void onGranted() {
                        Matisse.from(ZhengjianPhotoAty.this)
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
                        Toast.makeText(ZhengjianPhotoAty.this, "请手动开启文件写入权限", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker or face screen leaves the previews and
        // values unchanged.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == REQUEST_CODE_CHOOSE) {
                    List<Uri> mSelected = Matisse.obtainResult(data);
                    // The single picked Uri is turned into a file path because Luban is loaded
                    // from a path here.
                    String u = Uri2PathUtils.getRealFilePath(this, mSelected.get(0));
                    // Copied into a final local because the anonymous callbacks below can only
                    // read effectively final variables.
                    final int pos = selPos;
                    Luban.with(this)
                            .load(u)
                            .ignoreBy(300)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // The preview appears as soon as compression succeeds, before
                                    // the upload finishes, so a visible photo does not mean up or
                                    // down is set yet.
                                    if (pos == 0) {
                                        Glide.with(ZhengjianPhotoAty.this).load(file).into(mIvPhoto1);
                                    } else {
                                        Glide.with(ZhengjianPhotoAty.this).load(file).into(mIvPhoto2);
                                    }
                                    // The slot's value is set only here, from model.getData() in
                                    // the upload callback.
                                    mUploadApi.upload(file, null, new UploadApi.onUploadFinishedListener() {
                                        @Override
                                        public void upload(UploadUploadModel model) {
                                            // The slot is the one taken when the image came back,
                                            // so later taps on the other slot do not move it.
                                            if (pos == 0) {
                                                up = model.getData();
                                            } else {
                                                down = model.getData();
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A compression failure keeps that slot's earlier preview and
                                    // value; the user has to pick again.
                                    Toast.makeText(ZhengjianPhotoAty.this, "图片处理失败，请重新选择", Toast.LENGTH_SHORT).show();
                                }
                            }).launch();
                } else if (requestCode == REQUEST_CODE_CAPTURE) {
                    // The face screen's "url" extra is relayed under the key "capture", alongside
                    // both upload values.
                    Intent result = new Intent();
                    result.putExtra("capture", data.getStringExtra("url"));
                    result.putExtra("up", up);
                    result.putExtra("down", down);
                    // -1 is the value of RESULT_OK, so the caller sees success.
                    setResult(-1, result);
                    finish();
                }
                break;
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns no presenter; this screen calls UploadApi directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_zhengjian_photo;
    }

}

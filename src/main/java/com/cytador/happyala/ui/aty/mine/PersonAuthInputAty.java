/*
 * Collects a renter's name, document number and document type, then runs real-name verification
 * through the server. A wheel picker overlay (rl_select) sets flag, the index of the chosen
 * document type. btn_next branches on flag: it either validates the ID fields and calls nameIdCard
 * before starting liveness, or opens ZhengjianPhotoAty with request code 1126, 1127 or 1128.
 * onActivityResult dispatches on the request code. Face or gallery images are first uploaded
 * through UploadApi and the returned data is passed to RenterApi, while document photo results go
 * straight to realStatus. A failed realStatus opens a retry dialog, and a successful one closes
 * the activity.
 */
package com.cytador.happyala.ui.aty.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dhc.android.base.base.BaseActivity;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.RenterApi;
import com.cytador.happyala.api.UploadApi;
import com.cytador.happyala.model.RealStatusDto;
import com.cytador.happyala.model.RenterIdCardModel;
import com.cytador.happyala.model.RenterNameIdCardModel;
import com.cytador.happyala.model.RenterRealStatusDto;
import com.cytador.happyala.model.RenterRealStatusModel;
import com.cytador.happyala.model.UploadUploadModel;
import com.cytador.happyala.ui.aty.auth.ZhengjianPhotoAty;
import com.cytador.happyala.utils.Glide4Engine;
import com.cytador.happyala.utils.Uri2PathUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 实名认证
 */
public class PersonAuthInputAty extends BaseAty {

    /**
     * Request code for the Matisse picker opened from ll_take_phone; onActivityResult matches it
     * to upload the picked image.
     */
    private static final int REQUEST_CODE_CHOOSE = 1003;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.ll_take_phone)
    LinearLayout mLlTakePhone;
    @BindView(R.id.btn_next)
    ButtonBgUi mBtnNext;
    @BindView(R.id.tv_name)
    EditText mEdtName;
    @BindView(R.id.tv_sn)
    EditText mEdtSn;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.ll_type)
    LinearLayout mLlType;
    @BindView(R.id.tv_select_cancel)
    TextView mTvSelectCancel;
    @BindView(R.id.tv_select_sure)
    TextView mTvSelectSure;
    @BindView(R.id.wheelview)
    WheelView mWheelView;
    @BindView(R.id.rl_select)
    RelativeLayout mRlSelect;
    /**
     * Both API helpers are created in initData, so every result and click handler below relies on
     * initData having run first.
     */
    private RenterApi mRenterApi;
    private UploadApi mUploadApi;
    /**
     * Index of the confirmed document type, 0 to 3, in the same order as the wheel entries. Only
     * tv_select_sure sets it; btn_next and ll_type read it.
     */
    private int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_person_auth_input;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("实名认证");
        mIvRight.setVisibility(View.GONE);
        mRenterApi = new RenterApi(this);
        mUploadApi = new UploadApi(this);
        // The picker overlay starts hidden; only the ll_type click shows it.
        mRlSelect.setVisibility(View.GONE);
        setWheelView();

    }

    /**
     * Fills the wheel with the four document types in the same order as the flag cases in
     * onViewClicked, so a wheel index and flag mean the same type.
     */
    private void setWheelView() {
        // Non-cyclic, so scrolling stops at the first and last entries instead of wrapping around.
        mWheelView.setCyclic(false);
        final List mOptionsItems = new ArrayList();
        mOptionsItems.add("居民身份证");
        mOptionsItems.add("护照");
        mOptionsItems.add("港澳居民来往内地通行证");
        mOptionsItems.add("台湾居民来往大陆通行证");
        //设置条目
        mWheelView.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return mOptionsItems.size();
            }

            @Override
            public String getItem(int index) {
                return (String) mOptionsItems.get(index);
            }

            @Override
            public int indexOf(Object o) {
                return 0;
            }
        });
        // Starts on the middle entry. With 4 items the count is even, giving 4 / 2 - 1 = 1; an odd
        // count such as 5 would give 5 / 2 = 2. ll_type later resets the wheel to flag before
        // showing it.
        mWheelView.setCurrentItem(mOptionsItems.size() % 2 == 0 ? (mOptionsItems.size() / 2 - 1) : mOptionsItems.size() / 2);
        mWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Scrolling to an entry only shows a toast; flag changes only when tv_select_sure
                // is tapped.
                Toast.makeText(PersonAuthInputAty.this, "" + mOptionsItems.get(index), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK != resultCode) {
            return;
        }

        // Request code 2: the serializable File under facePicFile is uploaded, and the upload's
        // data is sent to realStatus with type 1 together with the current name and number fields.
        if (2 == requestCode) {
            dealDetectResult(data, resultCode);
            mUploadApi.upload((File) data.getSerializableExtra("facePicFile"), null, new UploadApi.onUploadFinishedListener() {
                @Override
                public void upload(UploadUploadModel uploadUploadModel) {
                    // Name and number are read when the upload callback runs, so the text in the
                    // fields at that moment is what gets sent.
                    mRenterApi.realStatus(new RenterRealStatusDto(null, mEdtName.getText().toString(), mEdtSn.getText().toString(), null, uploadUploadModel.getData(), 1), new RenterApi.onRenterRealStatusFinishedListener() {
                        @Override
                        public void realStatus(RenterRealStatusModel renterRealStatusModel) {
                            Toast.makeText(PersonAuthInputAty.this, renterRealStatusModel.getMsg(), Toast.LENGTH_SHORT).show();
                            // On success the activity toasts and finishes; any other result opens
                            // the retry dialog.
                            if (renterRealStatusModel.isResult()) {
                                Toast.makeText(PersonAuthInputAty.this, renterRealStatusModel.getMsg(), Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                showRetryDialog();
                            }
                        }
                    });
                }
            });
        } else if (REQUEST_CODE_CHOOSE == requestCode) {
            // maxSelectable(1) limits the picker to one Uri, read at index 0. It is turned into a
            // file path for upload, and the uploaded data goes to idCard.
            List<Uri> mSelected = Matisse.obtainResult(data);
            Uri uri = mSelected.get(0);
            String path = Uri2PathUtils.getRealFilePath(this, uri);
            mUploadApi.upload(path, null, new UploadApi.onUploadFinishedListener() {
                @Override
                public void upload(UploadUploadModel uploadUploadModel) {
                    mRenterApi.idCard(null, null, uploadUploadModel.getData(), new RenterApi.onIdCardFinishedListener() {
                        @Override
                        public void idCard(RenterIdCardModel renterIdCardModel) {
                        }
                    });
                }
            });
        } else if (1126 == requestCode) {
            // Passport result (flag 1): the capture, up and down extras go into a RealStatusDto
            // with type 2. Here up and down fill different parameter slots than in the 1127 and
            // 1128 branches.
            mRenterApi.realStatus(new RealStatusDto(null, mEdtName.getText().toString(), mEdtSn.getText().toString(), null, data.getStringExtra("capture"),
                    null, null,
                    data.getStringExtra("up"), 2, data.getStringExtra("down")), new RenterApi.onRealStatusFinishedListener() {
                @Override
                public void realStatus(RenterRealStatusModel renterRealStatusModel) {
                    Toast.makeText(PersonAuthInputAty.this, renterRealStatusModel.getMsg(), Toast.LENGTH_SHORT).show();
                    if (renterRealStatusModel.isResult()) {
                        Toast.makeText(PersonAuthInputAty.this, renterRealStatusModel.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        showRetryDialog();
                    }
                }
            });
        } else if (1127 == requestCode) {
            // Result for flag 2: down and up are passed side by side with type 3. The response is
            // handled the same way as for 1126.
            mRenterApi.realStatus(new RealStatusDto(null, mEdtName.getText().toString(), mEdtSn.getText().toString(), null, data.getStringExtra("capture"),
                    data.getStringExtra("down"), data.getStringExtra("up"),
                    null, 3, null), new RenterApi.onRealStatusFinishedListener() {
                @Override
                public void realStatus(RenterRealStatusModel renterRealStatusModel) {
                    Toast.makeText(PersonAuthInputAty.this, renterRealStatusModel.getMsg(), Toast.LENGTH_SHORT).show();
                    if (renterRealStatusModel.isResult()) {
                        Toast.makeText(PersonAuthInputAty.this, renterRealStatusModel.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        showRetryDialog();
                    }
                }
            });
        } else if (1128 == requestCode) {
            // Result for flag 3: same DTO layout as 1127 but with type 4.
            mRenterApi.realStatus(new RealStatusDto(null, mEdtName.getText().toString(), mEdtSn.getText().toString(), null, data.getStringExtra("capture"),
                    data.getStringExtra("down"), data.getStringExtra("up"),
                    null, 4, null), new RenterApi.onRealStatusFinishedListener() {
                @Override
                public void realStatus(RenterRealStatusModel renterRealStatusModel) {
                    Toast.makeText(PersonAuthInputAty.this, renterRealStatusModel.getMsg(), Toast.LENGTH_SHORT).show();
                    if (renterRealStatusModel.isResult()) {
                        Toast.makeText(PersonAuthInputAty.this, renterRealStatusModel.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        showRetryDialog();
                    }
                }
            });
        }
    }

    /**
     * One click handler for seven views, wired by the binding class; each case keys on the view
     * id.
     */
    @OnClick({R.id.btn_next, R.id.ll_type, R.id.iv_left, R.id.ll_take_phone, R.id.rl_select, R.id.tv_select_cancel, R.id.tv_select_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_cancel:
                mRlSelect.setVisibility(View.GONE);
                break;
            case R.id.tv_select_sure:
                // Reading the wheel position here is what commits the choice, so cancel leaves
                // flag unchanged. The label strings repeat the wheel entries by index.
                flag = mWheelView.getCurrentItem();
                switch (flag) {
                    case 0:
                        mTvType.setText("居民身份证");
                        break;
                    case 1:
                        mTvType.setText("护照");
                        break;
                    case 2:
                        mTvType.setText("港澳居民来往内地通行证");
                        break;
                    case 3:
                        mTvType.setText("台湾居民来往大陆通行证");
                        break;
                }
                mRlSelect.setVisibility(View.GONE);
                break;
            case R.id.rl_select:
                // Taps on the overlay itself do nothing; only cancel or sure hide it.
                break;
            case R.id.ll_type:
                // Reopening the picker restores the wheel to the last confirmed type and discards
                // any scroll that was not confirmed.
                mWheelView.setCurrentItem(flag);
                mRlSelect.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_take_phone:
                // Storage and camera permissions are requested first because the picker offers
                // in-picker capture. The picker opens only from onGranted.
                requestRunPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new BaseActivity.PermissionListener() {
                    @Override
                    public void onGranted() {
                        // Allows one JPEG, PNG or GIF image, with capture saved through the app's
                        // file provider; the result comes back under REQUEST_CODE_CHOOSE.
                        Matisse.from(PersonAuthInputAty.this)
                                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                                .countable(true)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.cytador.happyala.fileprovider"))
                                .maxSelectable(1)
                                .thumbnailScale(0.85f)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .imageEngine(new Glide4Engine())
                                .forResult(REQUEST_CODE_CHOOSE);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {

                    }
                });
                break;
            case R.id.btn_next:
                // Only flag 0 is validated here and checked by nameIdCard before liveness. The
                // other types go to ZhengjianPhotoAty, whose isPassPort extra is "true" only for
                // flag 1, and each type uses its own request code so onActivityResult knows which
                // DTO layout to build.
                switch (flag) {
                    case 0:
                        if (TextUtils.isEmpty(mEdtName.getText().toString())) {
                            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (TextUtils.isEmpty(mEdtSn.getText().toString())) {
                            Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Length is counted in characters after the empty check. "12345" fails
                        // with length 5, while any 18-character text passes, because the
                        // characters themselves are not checked here.
                        if (18 != mEdtSn.getText().toString().length()) {
                            Toast.makeText(this, "请输入18位身份证号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The server name and number check runs first, and liveness is started
                        // from its callback.
                        mRenterApi.nameIdCard(mEdtName.getText().toString(), mEdtSn.getText().toString(), new RenterApi.onRenterNameIdCardFInishedListener() {
                            @Override
                            public void nameIdCard(RenterNameIdCardModel renterNameIdCardModel) {
                                startLiveness("");
                            }
                        });
                        break;
                    case 1:
                        Intent intentz = new Intent(this, ZhengjianPhotoAty.class);
                        intentz.putExtra("isPassPort", "true");
                        startActivityForResult(intentz, 1126);
                        break;
                    case 2:
                        Intent intentg = new Intent(this, ZhengjianPhotoAty.class);
                        intentg.putExtra("isPassPort", "false");
                        startActivityForResult(intentg, 1127);
                        break;
                    case 3:
                        Intent intentt = new Intent(this, ZhengjianPhotoAty.class);
                        intentt.putExtra("isPassPort", "false");
                        startActivityForResult(intentt, 1128);
                        break;
                }

                break;
        }
    }

    /**
     * The retry dialog now showing; a later failure replaces it instead of stacking on it.
     */
    private AlertDialog mRetryDialog;

    /**
     * Retry dialog shown after a failed realStatus: tv1 only closes it, tv2 starts liveness again
     * while the dialog stays open. A new failure dismisses the previous dialog first.
     */
    public void showRetryDialog() {
        if (mRetryDialog != null && mRetryDialog.isShowing()) {
            mRetryDialog.dismiss();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_face_auth_fail2, null);
        // show() builds and displays the dialog in one call. The final local copy lets the tv1
        // listener dismiss this exact dialog even after mRetryDialog points to a newer one.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view).show();
        mRetryDialog = alertDialog;
        view.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLiveness("");
            }
        });
    }
}

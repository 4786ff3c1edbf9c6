/*
 * About screen that shows the installed version name and fills the mail and public-account rows
 * from SettingApi.aboutUs. The version button calls softwareVersion and compares the server
 * versionCode with the installed one. When the server's code is higher, it asks for write-storage
 * permission and then shows the update dialog. The dialog's update button downloads the APK into
 * external storage with OkHttpUtils and passes the file to the XUpdate installer. The tv_name text
 * opens SecriteAty.
 */
package com.cytador.happyala.ui.aty.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.dhc.android.base.base.BaseActivity;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.SettingApi;
import com.cytador.happyala.api.SoftwareVersionApi;
import com.cytador.happyala.model.AboutUsModel;
import com.cytador.happyala.model.SoftwareVersionModel;
import com.cytador.happyala.ui.aty.login.SecriteAty;
import com.cytador.happyala.utils.HProgressDialogUtils;
import com.xuexiang.xupdate._XUpdate;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class AboutAty extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_modify)
    TextView mTvModify;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.ll_2)
    LinearLayout mLl2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.ll_3)
    LinearLayout mLl3;
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * Both API objects are created in initData, and the version-button branch of onViewClicked
     * uses mSoftwareVersionApi, so that branch needs initData to have run.
     */
    private SoftwareVersionApi mSoftwareVersionApi;
    private SettingApi mSettingApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_about;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle bundle) {
        mTvTitle.setText("关于我们");
        mIvRight.setVisibility(View.GONE);
        // If the package lookup fails, getVersion returns a fixed message, which then shows after
        // the "v".
        mTvVersion.setText("v" + getVersion());
        mSoftwareVersionApi = new SoftwareVersionApi(this);
        mSettingApi = new SettingApi(this);
        mSettingApi.aboutUs(new SettingApi.onAboutUsListener() {
            @Override
            public void aboutUs(AboutUsModel model) {
                mTv2.setText(model.getData().getMail());
                mTv3.setText(model.getData().getWxPublic());
            }
        });

    }

    @OnClick({R.id.iv_left, R.id.btn_version, R.id.ll_1, R.id.ll_2, R.id.ll_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_version:
                mSoftwareVersionApi.softwareVersion("1", new SoftwareVersionApi.onSoftwareVersionFInishedListener() {
                    @Override
                    public void softwareVersion(SoftwareVersionModel model) {
                        // The update is offered only when the server code is strictly greater; for
                        // example, server 13 against installed 12 asks for permission, while 12
                        // against 12 shows the latest-version toast.
                        if (model.getData().getVersionCode() > getAppVersionCode(AboutAty.this)) {
                            // Permission is requested before the dialog opens, because downloadApp
                            // writes the APK into the external storage root.
                            requestRunPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new BaseActivity.PermissionListener() {
                                @Override
                                public void onGranted() {
                                    // An updateStatus of 1 gives a dialog with a close icon and 2
                                    // gives one without it; any other value shows nothing, even
                                    // after permission is granted.
                                    if (model.getData().getUpdateStatus() == 1) {
                                        showVersionUpdate(model, 1);
                                    } else if (model.getData().getUpdateStatus() == 2) {
                                        showVersionUpdate(model, 2);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> deniedPermission) {
                                    Toast.makeText(AboutAty.this, "更新失败，请开启文件读写权限", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            Toast.makeText(AboutAty.this, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void softwareVersionErr() {
                        Toast.makeText(AboutAty.this, "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }

    /**
     * Returns the installed versionName, or a fixed message string if any exception is thrown
     * while reading package info.
     */
    private String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return "不能获取到版本号";
        }
    }

    /**
     * 获取App版本号
     */
    public static long getAppVersionCode(Context context) {
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // On API 28 and above, getLongVersionCode also carries versionCodeMajor in its high 32
            // bits; older releases only have the int versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVersionCode = packageInfo.getLongVersionCode();
            } else {
                appVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        // Stays 0 when the package is not found, so any positive server versionCode then counts as
        // newer.
        return appVersionCode;
    }

    public void downloadApp(SoftwareVersionModel model) {
        // The download URL is also used as the request tag, so the request can be identified by
        // its URL when cancelling by tag.
        OkHttpUtils.get()
                .url(model.getData().getDownloadUrl())
                .tag(model.getData().getDownloadUrl())
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getPath(), "alxfapk" + new Date().getTime()) {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        HProgressDialogUtils.showHorizontalProgressDialog(AboutAty.this, "下载进度", false);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // progress is a fraction from 0 to 1, scaled to a whole percent; for
                        // example, 0.426 becomes 43.
                        HProgressDialogUtils.setProgress(Math.round(progress * 100));
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The progress dialog is closed on both the error path and the success
                        // path before the toast or install.
                        HProgressDialogUtils.cancel();
                        Toast.makeText(AboutAty.this, "更新失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        HProgressDialogUtils.cancel();
                        // The downloaded file is handed to XUpdate for installation as a new File
                        // built from the response's path.
                        _XUpdate.startInstallApk(AboutAty.this, new File(response.getPath()));
                    }
                });
    }

    public void showVersionUpdate(SoftwareVersionModel model, int check) {
        // The layout is inflated with no parent because the AlertDialog attaches it through
        // setView.
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.dialog_updata, null);
        // setCancelable(false) stops back presses and outside taps from dismissing the dialog, so
        // only iv_close can close it.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(viewDialog)
                .setCancelable(false)
                .show();

        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvTip;
        // The lookups come after show(), because the dialog's views exist only once it has been
        // shown.
        tvTip = (TextView) dialog.findViewById(R.id.tv_content);
        tvTip.setText(model.getData().getModifyContent());
        dialog.findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadApp(model);
            }
        });
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // For check 1 the close icon is shown; otherwise it is invisible and cannot be tapped, and
        // because the dialog is not cancelable, updating is the only way forward.
        if (check == 1) {
            dialog.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        } else {
            dialog.findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.tv_name)
    public void onViewClicked() {
        startActivity(new Intent(this, SecriteAty.class));
    }
}

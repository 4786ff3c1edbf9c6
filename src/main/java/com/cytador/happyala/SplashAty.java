/*
 * Shows a launch screen that first asks a version service whether a newer build exists and, if so,
 * offers or forces a download and install, then gates entry to MainActivity behind runtime
 * permissions, a one-time privacy-policy consent and a token refresh for logged-in users. Control
 * starts in onCreate with the asynchronous version query. The no-update, query-error and
 * storage-denied outcomes all lead into goSplah, and every place that opens MainActivity sits
 * inside goSplah's callbacks. showVersionUpdate and downloadApp form the update branch, and a
 * failed download or a closed optional dialog also falls back to goSplah. Preferences hold the
 * state across launches: "todayUpdate" holds the day key of the last optional prompt and
 * "isPolicy" marks that consent was given.
 */
package com.cytador.happyala;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.dhc.android.base.base.BasePresenter;
import com.dhc.android.base.kit.PreferencesUtils;
import com.dhc.android.base.manager.LoginStatusManager;
import com.jaeger.library.StatusBarUtil;
import com.cytador.happyala.api.RegApi;
import com.cytador.happyala.api.SoftwareVersionApi;
import com.cytador.happyala.api.UserApi;
import com.cytador.happyala.model.AuthOauthLoginModel;
import com.cytador.happyala.model.SoftwareVersionModel;
import com.cytador.happyala.usermanager.MyUserManager;
import com.cytador.happyala.utils.HProgressDialogUtils;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class SplashAty extends BaseAty {


    /**
     * Privacy policy text put into the consent dialog's TextView on launches where consent has not
     * yet been recorded.
     */
    public static String policyText="阿拉幸福隐私政策\n" +
            "\n" +
            "\n" +
            "我们的隐私政策已于 2020 年 8 月 13 日更新。\n" +
            "\n" +
            "请花一些时间熟悉我们的隐私政策，如果您有任何问题，请联系我们。\n" +
            "\n" +
            "\n" +
            "引言\n" +
            "\n" +
            "阿拉幸福是由示例科技有限公司及其关联公司（以下简称“示例”或“我们”）为您提供与智能门锁交互的控制平台。\n" +
            "\n" +
            "本隐私政策在制定时充分考虑到您的需求，您全面了解我们的个人信息收集和使用惯例，同时确保您最终能控制提供给我们的个人信息，这一点至关重要。本隐私政策规定我们如何收集、使用、披露、处理和存储您使用我们的阿拉幸福时提供给我们的信息。本隐私政策下“个人信息”指通过信息本身或通过关联其他信息后能够识别特定个人的数据。我们将严格遵守本隐私政策来使用这些信息。\n" +
            "\n" +
            "最后，我们希望为用户带来最好的体验。如果您对本隐私政策中描述的个人信息处理实践有任何疑问，请通过privacy@company.example联系我们，以便我们处理您的特殊需求。我们很高兴收到您的反馈。\n" +
            "\n" +
            "一、我们收集哪些信息以及如何使用信息\n" +
            "\n" +
            "（一）您须授权我们收集和使用您个人信息的情形\n" +
            "\n" +
            "收集个人信息的目的在于向您提供产品和/或服务，并且保证我们遵守适用的相关法律、法规及其他规范性文件。您有权自行选择是否提供该信息，但多数情况下，如果您不提供，我们可能无法向您提供相应的服务，也无法回应您遇到的问题。这些功能包括：\n" +
            "\n" +
            "（1）智能门锁控制\n" +
            "\n" +
            "为了向您提供智能门锁控制的功能，我们需要获取您账号下智能门锁的名称、房间、状态信息，以针对您要求实现操作的设备进行控制。\n" +
            "\n" +
            "（2）问题反馈\n" +
            "\n" +
            "我们可能收集您发给我们的反馈的问题、反馈日志，以及您填写的电话号码或邮箱，这些信息将用于让我们更好的了解您遇到的问题，以及联系您。\n" +
            "\n" +
            "（二）您充分知晓，以下情形中，我们收集、使用个人信息无需征得您的同意：\n" +
            "\n" +
            "1、与国家安全、国防安全有关的；\n" +
            "\n" +
            "2、与公共安全、公共卫生、重大公共利益有关的；\n" +
            "\n" +
            "3、与犯罪侦查、起诉、审判和判决执行等有关的；\n" +
            "\n" +
            "4、出于维护个人信息主体或其他个人的生命、财产等重大合法权益但又很难得到本人同意的；\n" +
            "\n" +
            "5、所收集的个人信息是个人信息主体自行向社会公众公开的；\n" +
            "\n" +
            "6、从合法公开披露的信息中收集的您的个人信息的，如合法的新闻报道、政府信息公开等渠道；\n" +
            "\n" +
            "7、根据您的要求签订合同所必需的；\n" +
            "\n" +
            "8、用于维护所提供的产品与/或服务的安全稳定运行所必需的，例如发现、处置产品与/或服务的故障；\n" +
            "\n" +
            "9、为合法的新闻报道所必需的；\n" +
            "\n" +
            "10、学术研究机构基于公共利益开展统计或学术研究所必要，且对外提供学术研究或描述的结果时，对结果中所包含的个人信息进行去标识化处理的；\n" +
            "\n" +
            "（四）非个人信息\n" +
            "\n" +
            "我们还可能收集其他无法识别到特定个人的信息（即不属于个人信息的信息），例如您使用特定服务时产生的统计类数据，如设备相关信息、日活事件以及应用崩溃事件。收集此类信息的目的在于改善我们向您提供的服务。所收集信息的类别和数量取决于您如何使用我们产品和/或服务。\n" +
            "\n" +
            "就本隐私政策而言，汇总数据被视为非个人信息。如果我们将非个人信息与个人信息结合使用，则在结合使用期间，此类信息将被视为个人信息。\n" +
            "\n" +
            "二、保留政策\n" +
            "\n" +
            "我们基于本隐私政策中所述的信息收集的目的所必需的期间，或者遵守适用的相关法律要求保留个人信息。个人信息在完成收集目的，或在我们确认您的删除或注销申请后，或我们终止运营相应产品或服务后，我们将停止保留，并做删除或匿名化处理。如果是出于公众利益、科学、历史研究或统计的目的，我们将基于适用的法律继续保留相关数据，即使进一步的数据处理与原有的收集目的无关。\n" +
            "\n" +
            "您的这些信息将被保存6个月：您反馈的问题和反馈的日志信息。\n" +
            "\n" +
            "三、您的权利\n" +
            "\n" +
            "（一）控制设置\n" +
            "\n" +
            "我们承认每个人对隐私权的关注各不相同。因此，我们提供了一些示例，说明阿拉幸福提供的各种方式，供您选择，以限制收集、使用、披露或处理您的个人信息，并控制您的隐私权设置：\n" +
            "\n" +
            "录入或者删除人脸、指纹信息（仅限支持的设备）；\n" +
            "登录或登出阿拉幸福账户。\n" +
            "\n" +
            "（二）您对您的个人信息享有的权利\n" +
            "\n" +
            "根据您所适用的国家或地区法律法规，您有权要求访问、更正、删除我们持有的与您相关的任何个人信息（以下简称请求）。\n" +
            "\n" +
            "大多数法律要求个人信息主体提出的请求应遵循特定要求，本隐私政策要求您的请求应当符合以下情形：\n" +
            "\n" +
            "通过我们专门的请求渠道，并且出于保护您的信息安全的考虑，您的请求应当是书面的（除非当地法律明确承认口头申请）；\n" +
            "提供足够的信息使我们可以验证您的身份，确保请求人是所请求信息主体本人或合法授权人；\n" +
            "一旦我们获得充分信息确认可处理您的请求时，我们将在适用数据保护法律规定的时间内对您的请求做出回应。具体而言：\n" +
            "\n" +
            "基于您的要求及适用法律规定，我们可免费提供一份我们已收集并处理的关于您的个人信息记录，如您提出对于相关信息的其他请求，我们可能会基于相关适用法律，并结合实际的管理成本向您收取一笔合理的费用。\n" +
            "如果您认为我们持有的关于您的任何信息是不正确或不完整的，可要求基于使用目的更正或完善个人信息。\n" +
            "根据您适用的法律法规，您可能有权要求我们删除您的个人数据。我们将会根据您的删除请求进行评估，若满足相应规定，我们将会采取包括技术手段在内的相应步骤进行处理。当您或我们协助您删除相关信息后，因为适用的法律和安全技术，我们可能无法立即从备份系统中删除相应的信息，我们将安全地存储您的个人信息并将其与任何进一步处理隔离，直到备份可以清除或实现匿名。\n" +
            "我们有权拒绝处理无实质意义/纠缠式重复的请求、损害他人隐私权的请求、极端不现实的请求，要求不相称的技术工作，以及根据当地法律无需给予的请求，已经公之于众的信息，保密条件下给出的信息。如果我们认为删除数据或访问数据的请求的某些方面可能会导致我们无法出于前述反欺诈和安全目的合法使用数据，可能也会予以拒绝。\n" +
            "\n" +
            "（三）撤销同意\n" +
            "\n" +
            "您可以通过提交请求撤销同意，包括收集、使用和/或披露我们掌握或控制的您的个人信息。根据您所使用的具体服务，可以通过发送邮件到privacy@company.example进行相关操作。我们将会在您做出请求后的合理时间内处理您的请求，并且会根据您的请求，在此后不再收集、使用和/或披露您的个人信息。\n" +
            "请注意，您撤销同意会导致某些法律后果。根据您授权我们处理信息的范围，这可能导致您不能享受示例的产品或服务。但您撤回同意或授权的决定，不会影响此前基于您的授权而开展的个人信息处理。\n" +
            "\n" +
            "（四）注销服务或账号\n" +
            "\n" +
            "如您希望注销具体产品或服务，您可以在我的-账号安全-处注销。\n" +
            "\n" +
            "四、第三方网站和服务\n" +
            "\n" +
            "我们的隐私政策不适用于第三方提供的产品或服务。取决于您所使用的阿拉幸福的产品或服务，其中可能包括第三方的产品或服务，其中一些会以第三方网站的链接形式提供。我们的产品中可能会包含第三方SDK，如您在我们平台上使用这类由第三方提供的服务时，您同意将由其直接收集和处理您的信息（如以嵌入代码、插件等形式）。例如：您使用华为手机的，华为Push SDK需要读取您的IMEI信息，用于推送/下发通知栏消息（如您使用其他品牌的，各手机品牌也有类似的Push SDK）；您把在阿拉幸福的内容分享到第三方平台，如微信，其SDK可能会收集您提供的信息；我们可能会使用友盟 SDK 来统计用户使用产品或服务的活跃度，友盟 SDK可能需要读取您的设备信息。前述服务商收集和处理信息等行为遵守其自身的隐私条款，而不适用于本政策。为了最大程度保障您的信息安全，我们建议您在使用任何第三方SDK类服务前先行查看其隐私条款。为保障您的合法权益，如您发现这等SDK或其他类似的应用程序存在风险时，建议您立即终止相关操作并及时与我们取得联系。\n" +
            "\n" +
            "以下提供了当您使用上述特定产品或服务时，适用于第三方条款和隐私政策的\n" +
            "\n" +
            "五、联系我们\n" +
            "\n" +
            "如果您对本隐私政策有任何意见或问题，或者您对我们收集、使用或披露您的个人信息有任何问题，请通过下方地址联系我们，并提及“隐私政策”。针对您关于个人信息相关的权利请求、问题咨询等时，我们有专业的团队解决你的问题。如果你的问题本身涉及比较重大的事项，我们可能会要求你提供更多信息。如果您对收到的答复不满意，您可以将投诉移交给所在司法辖区的相关监管机构。如果您咨询我们，我们会根据您的实际情况，提供可能适用的相关投诉途径的信息。\n" +
            "\n" +
            "联系地址：示例市示例区示例路1号\n" +
            "\n" +
            "示例市示例区示例大厦A座100\n" +
            "\n" +
            "联系电话：13800000000\n" +
            "\n" +
            "邮政编码：000000\n";


    /**
     * Issues the version query in onCreate; its callback chooses between the update branch and
     * goSplah.
     */
    private SoftwareVersionApi mSoftwareVersionApi;
    /**
     * Used by goSplah to exchange the stored refresh token for a new login model.
     */
    private RegApi mRegApi;

    private UserApi mUserApi;
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // White status bar with light mode switching its icons to a dark color, so they stay
        // readable on the white background.
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        // XUpdate is configured on every launch here, but this activity only relies on it for
        // _XUpdate.startInstallApk in downloadApp; the version query and the APK download go
        // through SoftwareVersionApi and OkHttpUtils instead.
        XUpdate.get()
                .debug(true)
                .isWifiOnly(true)               //只在wifi下检查版本更新
                .isGet(true)                    //使用get请求检查版本
                .isAutoMode(false)              //非自动模式
                .supportSilentInstall(true)     //支持静默安装
                .setIUpdateHttpService(new IUpdateHttpService() {
                    @Override
                    public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callBack) {

                    }

                    @Override
                    public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callBack) {

                    }

                    @Override
                    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull DownloadCallback callback) {

                    }

                    @Override
                    public void cancelDownload(@NonNull String url) {

                    }
                })
                .init(getApplication());


        // Created before the version query starts, so mRegApi already exists when goSplah is
        // reached from that query's callbacks.
        mRegApi = new RegApi(this);
        mUserApi = new UserApi(this);

        mSoftwareVersionApi = new SoftwareVersionApi(this);
        // Asynchronous: the activity shows nothing of its own until a callback runs, and a failed
        // query skips straight to the permission and policy flow.
        mSoftwareVersionApi.softwareVersion("1", new SoftwareVersionApi.onSoftwareVersionFInishedListener() {
            @Override
            public void softwareVersion(SoftwareVersionModel model) {


                // Only a strictly higher server versionCode starts the update branch; an equal or
                // lower code, for example server 12 against installed 12, goes directly to
                // goSplah.
                if (model.getData().getVersionCode()>getAppVersionCode(SplashAty.this)){
                    // Storage write access is requested before any dialog appears, because
                    // downloadApp saves the APK to the external storage root.
                    requestRunPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
                                @Override
                                public void onGranted() {
                                    // Status 1 is an optional update shown at most once per stored
                                    // day key; status 2 is a forced update whose dialog cannot be
                                    // closed.
                                    if (model.getData().getUpdateStatus()==1){
                                        // Defaults to "9999", which no generated key can equal
                                        // because getMonth() is at most 11, so the first launch
                                        // always shows the optional prompt.
                                        String todayUpdate = PreferencesUtils.getString(SplashAty.this,"todayUpdate","9999");
                                        Date today = new Date();

                                        // Day key made by concatenating getMonth(), which is
                                        // zero-based, with getDate(); for example getMonth() 3 and
                                        // getDate() 9 give "39".
                                        String todayString = today.getMonth()+""+today.getDate();
                                        // A matching key means the optional prompt was already
                                        // shown under this key, so it is skipped and the stored
                                        // value is rewritten unchanged.
                                        if (TextUtils.equals(todayString,todayUpdate)){
                                            PreferencesUtils.putString(SplashAty.this,"todayUpdate",todayString);
                                            goSplah();
                                        }else {
                                            // The key is stored before the dialog opens, so
                                            // closing the dialog or leaving the app still
                                            // suppresses the prompt while the key stays the same.
                                            PreferencesUtils.putString(SplashAty.this,"todayUpdate",todayString);
                                            showVersionUpdate(model,1);
                                        }

                                    }else if (model.getData().getUpdateStatus()==2){
                                        // Forced update: there is no day check, so it is offered
                                        // on every launch while the server reports a higher code.
                                        showVersionUpdate(model,2);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> deniedPermissions) {
                                    // Refusing storage access abandons the update for this launch
                                    // and continues; goSplah asks for storage again among its own
                                    // permissions.
                                    Toast.makeText(SplashAty.this,"更新失败，请开启文件读写权限",Toast.LENGTH_SHORT).show();
                                    goSplah();
                                }
                            }
                    );
                }else {
                    goSplah();
                }


            }

            @Override
            public void softwareVersionErr() {
                // A failed query is handled exactly like "no update available".
                goSplah();
            }
        });
    }


    /**
     * Requests storage, coarse location, Bluetooth admin, phone state and camera permissions, then
     * either shows the policy consent dialog or proceeds to MainActivity, refreshing the token
     * first when logged in. Each button and callback below ends with finish(), with or without
     * starting MainActivity first, so back from MainActivity does not return to the splash.
     */
    public void goSplah(){

        requestRunPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_ADMIN,Manifest.permission.READ_PHONE_STATE,Manifest.permission.CAMERA}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        // The consent flag is written only by the accept button below, so this
                        // branch keeps showing the policy until the user accepts it.
                        boolean isShow = PreferencesUtils.getBoolean(SplashAty.this,"isPolicy");
                        if (isShow==false){


                            // Inflated with a null parent because the AlertDialog supplies its own
                            // container through setView.
                            View dialogView = LayoutInflater.from(SplashAty.this)
                                    .inflate(R.layout.aty_dialog_policy, null);
                            TextView tv =  ((TextView)dialogView.findViewById(R.id.tv));
                            tv.setText(policyText);
                            dialogView.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Consent is persisted before leaving, so later launches take
                                    // the login path instead of showing the policy again.
                                    PreferencesUtils.putBoolean(SplashAty.this,"isPolicy",true);
                                    startActivity(new Intent(SplashAty.this, MainActivity.class));
                                    finish();
                                }
                            });
                            dialogView.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Declining closes the splash without recording consent, so
                                    // the dialog appears again on the next launch.
                                    finish();
                                }
                            });
                            new AlertDialog.Builder(SplashAty.this).setView(dialogView).show();
                        }else {
                            // Logged-in users get their token refreshed before MainActivity opens;
                            // logged-out users go there directly.
                            boolean isLogin = LoginStatusManager.isLogin(SplashAty.this);
                            if (isLogin){
                                //刷新token
                                mRegApi.refreshToken(MyUserManager.getInstance().getUser(SplashAty.this).getData().getRefresh_token(), new RegApi.onRefreshTokenFinishedListener() {
                                    @Override
                                    public void refreshToken(AuthOauthLoginModel model) {
                                        // Saves the refreshed model so later reads of the user
                                        // through MyUserManager see the new tokens.
                                        MyUserManager.getInstance().setUser(SplashAty.this, model);
                                        Intent intent = new Intent(SplashAty.this,MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }

                                    @Override
                                    public void refreshTokenErr(AuthOauthLoginModel model) {
                                        // A failed refresh still opens MainActivity, leaving the
                                        // stored user unchanged.
                                        startActivity(new Intent(SplashAty.this, MainActivity.class));
                                        finish();
                                    }
                                });

                            }else {
                                startActivity(new Intent(SplashAty.this, MainActivity.class));
                                finish();
                            }
                        }

                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        // The consent flag is not written on this path, so the policy dialog still
                        // appears on a later launch once the permissions are granted.
                        View dialogView = LayoutInflater.from(SplashAty.this)
                                .inflate(R.layout.aty_dialog_policy, null);

                        dialogView.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Continuing despite the refusal only warns; MainActivity opens
                                // without the refused permissions.
                                Toast.makeText(SplashAty.this,"请手动开启权限，否则会影响您的使用。",Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(SplashAty.this, MainActivity.class));
                                finish();
                            }
                        });
                        dialogView.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                        new AlertDialog.Builder(SplashAty.this).setView(dialogView).show();
                    }
                }
        );
    }


    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    public void finish(SoftwareVersionModel model){

        finish();

    }




    /**
     * 获取版本号
     */
    public static long getAppVersionCode(Context context) {
        // Stays 0 if the package lookup fails, which makes any server versionCode above 0 count as
        // newer.
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // From API 28 getLongVersionCode is used, which also carries versionCodeMajor in its
            // upper 32 bits; older releases only expose the int versionCode.
            appVersionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return appVersionCode;
    }

    public void downloadApp(SoftwareVersionModel model){
        // The download URL doubles as the request tag so the request can be cancelled by it; the
        // APK is saved in the external storage root as "alxfapk" plus the current epoch
        // milliseconds, so each attempt writes a new file instead of overwriting an earlier one.
        OkHttpUtils.get()
                .url(model.getData().getDownloadUrl())
                .tag(model.getData().getDownloadUrl())
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getPath(), "alxfapk"+(new Date().getTime()))
                {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Shown before the request starts and dismissed in both onError and
                        // onResponse.
                        HProgressDialogUtils.showHorizontalProgressDialog(SplashAty.this,"下载进度",false);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // Progress arrives as a fraction from 0 to 1; for example 0.375 becomes
                        // Math.round(37.5) = 38 percent.
                        HProgressDialogUtils.setProgress(Math.round(progress*100));

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        HProgressDialogUtils.cancel();
                        Toast.makeText(SplashAty.this, "更新失败", Toast.LENGTH_SHORT).show();
                        // A failed download falls back to the normal launch flow instead of ending
                        // the launch.
                        goSplah();
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        HProgressDialogUtils.cancel();
                        // Hands the downloaded file to XUpdate's installer, using the path the
                        // callback reports.
                        _XUpdate.startInstallApk(SplashAty.this, new File(file.getPath()));
                    }
                });
    }

    /**
     * Shows the update dialog with the server's change notes; it is not cancelable, so back
     * presses and outside taps cannot dismiss it, and only updateStatus 1 makes the close icon
     * visible.
     */
    public void showVersionUpdate(SoftwareVersionModel model,int updateStatus){
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_updata, null);

        AlertDialog versionDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .show();
        // A transparent window background lets the custom layout supply its own look instead of
        // the default dialog frame.
        versionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ((TextView)versionDialog.findViewById(R.id.tv_content)).setText(model.getData().getModifyContent());
        // Starts the download while this dialog stays open; for a forced update this button is the
        // only way forward.
        versionDialog.findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    downloadApp(model);

            }
        });
        // Closing an optional update dismisses the dialog and continues the normal launch flow.
        versionDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.dismiss();
                goSplah();
            }
        });
        if (updateStatus==1){
            versionDialog.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        }else {
            // An INVISIBLE view keeps its space in the layout but receives no taps, so a status 2
            // dialog cannot be closed with this icon.
            versionDialog.findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        }
    }
}

/*
 * Base screen that shows timed progress dialogs, launches face liveness detection and saves its
 * first image as a file, and runs a timed key sync. The sync waits about 18 seconds in
 * startDelayBle, then shows a sync dialog, starts a 10-second failure timer, requests a key
 * through AlaRentKeyApi and hands the decoded bytes to AutoBleDynamic.connectBLEAndNativeWrite. A
 * caller then invokes bleBroadcastIntercept, which sends activateCommandResponse and closes the
 * screen; isNeedAsyn makes that happen once per delay. A receiver registered in onCreate and
 * removed in onDestroy tears down Bluetooth connections on each adapter state change and informs
 * one optional listener.
 */
package com.cytador.happyala;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.welvarex.liveness.bean.LFLivenessImageResult;
import cn.welvarex.liveness.enums.LFLivenessComplexity;
import cn.welvarex.liveness.enums.LFLivenessMotion;
import cn.welvarex.liveness.enums.LFLivenessOutputType;
import cn.welvarex.liveness.ui.LivenessActivity;
import cn.welvarex.liveness.util.LFReturnResult;

import com.dhc.android.base.base.BaseActivity;
import com.dhc.android.base.manager.AppManager;
import com.cytador.dynamicblecommondsdk.fastble.utils.HexUtil;
import com.cytador.dynamicblecommondsdk.main.AutoBleDynamic;
import com.cytador.happyala.api.AlaDeviceApi;
import com.cytador.happyala.api.AlaRentKeyApi;
import com.cytador.happyala.model.AlaDeviceActivateCommandResponseModel;
import com.cytador.happyala.model.AlaRentKeysGetQueryKeyModel;
import com.cytador.happyala.utils.LFResultShowBean;
import com.cytador.happyala.utils.LFSpUtils;
import com.cytador.happyala.view.BitmapToFile;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public abstract class BaseAty extends BaseActivity {
    private ProgressDialog mProgressDialog;
    /**
     * Kept apart from mProgressDialog so removeProgressDialog and its auto-close timer never
     * dismiss the sync dialog; only the sync timeout and the success reply in
     * bleBroadcastIntercept close it.
     */
    private ProgressDialog mBleProgressDialog;
    /**
     * mSubscription is the pre-sync delay started by startDelayBle and mSubscription2 is the sync
     * timeout; finish cancels both, so ending the screen by any path stops a pending sync or a
     * late failure toast.
     */
    private Subscription mSubscription,mSubscription2;
    /**
     * Auto-close timer for mProgressDialog, replaced on each showProgressDialog call.
     */
    private Subscription mSubscriptionProgressDialog;
    /**
     * Set true only when the 19-tick delay completes. bleBroadcastIntercept acts only while it is
     * true, and clears it before sending the server response.
     */
    private boolean isNeedAsyn = false;
    //监听蓝牙开关动作
    private BluetoothListenerReceiver mBluetoothOpenReceiver;
    private IntentFilter mIntentFilter;
    /**
     * Only one listener is held; setOnBleOnOrOffStatusListener replaces it and null means no
     * callbacks.
     */
    private onBleOnOrOffStatusListener mOnBleOnOrOffStatusListener;

    /**
     * Tags the startLiveness request, so the detection result comes back to onActivityResult with
     * the value 2.
     */
    public static final int KEY_TO_DETECT_REQUEST_CODE = 0x2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.open_in, R.anim.open_out);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // The receiver lives for the activity's whole life: registered here and unregistered in
        // onDestroy, and these two calls must stay paired.
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        mBluetoothOpenReceiver = new BluetoothListenerReceiver();
        registerReceiver(mBluetoothOpenReceiver, mIntentFilter);
    }

    public void showProgressDialog(String message, boolean isShowCancel) {
        // Created once and reused, so repeated calls update the message and cancel flag of one
        // dialog instead of stacking dialogs.
        if (mProgressDialog == null )
            mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(isShowCancel);
        mProgressDialog.show();
//取消定时任务，节约资源
        if (mSubscriptionProgressDialog != null && !mSubscriptionProgressDialog.isUnsubscribed()) {
            mSubscriptionProgressDialog.unsubscribe();
            mSubscriptionProgressDialog = null;
        }
        //添加计时，结束后关闭对话框
        mSubscriptionProgressDialog = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(9) //从0开始每秒计数一次，共9次
                .map(new Func1<Long, Object>() {
                    @Override
                    public Object call(Long integer) {
                        return integer + "";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribe(new Subscriber<Object>() {
                    // interval(0, 1s).take(9) emits 0 at once and 8 at about 8 seconds, then
                    // completes, so the dialog closes roughly 8 seconds after the latest call even
                    // if nobody dismisses it. Cancelling the older timer above keeps a previous
                    // call from closing a newer dialog early.
                    @Override
                    public void onCompleted() {
                        removeProgressDialog();
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onNext(Object o) {
                        Log.e("------",o.toString()+"");
                    }
                });
    }


    @Override
    public void removeProgressDialog() {
        // Dismisses the dialog but leaves its timer running; when that timer completes it finds
        // the dialog hidden and does nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
        removeProgressDialog();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        if (mSubscription2 != null && !mSubscription2.isUnsubscribed()) {
            mSubscription2.unsubscribe();
            mSubscription2 = null;
        }
        if (mSubscriptionProgressDialog != null && !mSubscriptionProgressDialog.isUnsubscribed()) {
            mSubscriptionProgressDialog.unsubscribe();
            mSubscriptionProgressDialog = null;
        }
        overridePendingTransition(R.anim.close_in, R.anim.close_out);
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver added in onCreate; the timers are cancelled again here for the case
        // where the activity is destroyed without finish being called.
        super.onDestroy();
        unregisterReceiver(mBluetoothOpenReceiver);
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (mSubscription2 != null && !mSubscription2.isUnsubscribed()) {
            mSubscription2.unsubscribe();
        }
        if (mSubscriptionProgressDialog != null && !mSubscriptionProgressDialog.isUnsubscribed()) {
            mSubscriptionProgressDialog.unsubscribe();
        }
    }

    /**
     * 检查自己是否是当前顶部的Activity
     *
     * @param aty BaseAty
     * @return boolean
     */
    public boolean checkTopAty(BaseAty aty) {
        // Identity comparison with the activity that AppManager reports on top, not equals.
        return AppManager.getInstance().getTopActivity() == aty;
    }

    /**
     * Any exception while building the request is printed and no detection screen opens.
     */
    public void startLiveness(String renId) {
        try {
            Bundle bundle = new Bundle();
            //动作组合（随机或者无序）,NO_POSE必须置于最前。
            ArrayList<LFLivenessMotion> motions = getMotionSequence();
            motions.add(0, LFLivenessMotion.NO_POSE);
            bundle.putSerializable("cn.welvarex.liveness.motion", motions);
            //难度等级
            bundle.putSerializable("complexity", getComplexity());
            //输出类型（SDK给客户返回的数据类型）
            bundle.putSerializable("outType", getOutputType());
            //输出视频开关
            bundle.putSerializable("return_video_switch", LFSpUtils.getReturnVideoSwitch(this));
            //音乐提示
            bundle.putBoolean("music_tip_switch", LFSpUtils.getMusicTipSwitch(this));
            bundle.putString("renterId", renId);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(this, LivenessActivity.class);
            // The detection outcome arrives in onActivityResult tagged with
            // KEY_TO_DETECT_REQUEST_CODE.
            startActivityForResult(intent, KEY_TO_DETECT_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always starts from one randomly chosen motion; with the random-sequence setting that list is
     * reordered, otherwise a saved space-separated sequence replaces it.
     */
    private ArrayList<LFLivenessMotion> getMotionSequence() {
        ArrayList<LFLivenessMotion> motions = new ArrayList<>();
        //随机选取一个动作
        int randomIndex = new Random().nextInt(4) + 1;
        // nextInt(4) gives 0 to 3, so randomIndex is 1 to 4 and exactly one motion is added; the
        // default branch is never reached.
        switch (randomIndex) {
            case 1:
                motions.add(LFLivenessMotion.BLINK);
                break;
            case 2:
                motions.add(LFLivenessMotion.OPEN_MOUTH);
                break;
            case 3:
                motions.add(LFLivenessMotion.NOD_HEAD);
                break;
            case 4:
                motions.add(LFLivenessMotion.SHAKE_HEAD);
                break;
            default:
                break;
        }
        //有序或者乱序
        boolean isRandom = LFSpUtils.getUseRandomSequence(this);
        if (isRandom) {
            return generateRandomMotionList(motions);
        } else {
            String seq = LFSpUtils.getActionSequence(this);
            // An empty or missing saved sequence keeps the single random motion.
            if (TextUtils.isEmpty(seq)) {
                return motions;
            }
            // Tokens map in order (BLINK, MOUTH, NOD, YAW) and unknown tokens are skipped, so
            // "BLINK YAW x" gives [BLINK, SHAKE_HEAD]; a string with no known token leaves the
            // list empty, and only NO_POSE is sent.
            String[] arr = seq.split(" ");
            motions.clear();
            for (int i = 0; i < arr.length; i++) {
                if ("BLINK".equals(arr[i])) {
                    motions.add(LFLivenessMotion.BLINK);
                } else if ("MOUTH".equals(arr[i])) {
                    motions.add(LFLivenessMotion.OPEN_MOUTH);
                } else if ("NOD".equals(arr[i])) {
                    motions.add(LFLivenessMotion.NOD_HEAD);
                } else if ("YAW".equals(arr[i])) {
                    motions.add(LFLivenessMotion.SHAKE_HEAD);
                }
            }
            return motions;
        }
    }

    private LFLivenessComplexity getComplexity() {
        // Falls back to "normal" when nothing is saved; any value not equal to the EASY, HARD or
        // HELL motion string yields NORMAL.
        String complexity = LFSpUtils.getComplexity(this, "normal");//读取难度等级
        LFLivenessComplexity complexity1 = LFLivenessComplexity.NORMAL;
        if (complexity.equals(LFLivenessComplexity.EASY.getMotion())) {
            complexity1 = LFLivenessComplexity.EASY;
        } else if (complexity.equals(LFLivenessComplexity.HARD.getMotion())) {
            complexity1 = LFLivenessComplexity.HARD;
        } else if (complexity.equals(LFLivenessComplexity.HELL.getMotion())) {
            complexity1 = LFLivenessComplexity.HELL;
        }
        return complexity1;
    }

    /**
     * Reorders list by drawing numbers in 0 to list.size() and taking the element whose getValue
     * equals the draw; drawn numbers are recorded in numBuffer so each is used once. The loop ends
     * only after every element is matched, so each getValue must be a distinct number within that
     * range.
     */
    private ArrayList<LFLivenessMotion> generateRandomMotionList(ArrayList<LFLivenessMotion> list) {
        ArrayList<LFLivenessMotion> randomMotions = new ArrayList<>();
        Random random = new Random();
        StringBuilder numBuffer = new StringBuilder();
        while (randomMotions.size() < list.size()) {
            int index = random.nextInt(list.size() + 1); //获取[0,list.size()]间的随机数
            if (numBuffer.indexOf(index + "") == -1) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getValue() == index) {
                        randomMotions.add(list.get(i));
                        numBuffer.append(index);
                        break;
                    }
                }
            }
        }
        return randomMotions;
    }

    /**
     * 获取返回图片参数配置
     *
     * @return MULTI_IMAGE或SINGLE_IMAGE
     */

    private LFLivenessOutputType getOutputType() {
        // Falls back to "singleImg"; only an exact match of MULTI_IMAGE's value selects multiple
        // images, anything else gives SINGLE_IMAGE.
        String outputType = LFSpUtils.getOutputType(this, "singleImg");

        if (outputType.equals(LFLivenessOutputType.MULTI_IMAGE.getValue())) {
            return LFLivenessOutputType.MULTI_IMAGE;
        }
        return LFLivenessOutputType.SINGLE_IMAGE;
    }


    /**
     * On RESULT_OK the result is turned into a file and stored back on the same intent as
     * "facePicFile", so the caller reads it from data afterwards; the extra is null when
     * extraction failed. Other result codes leave data untouched.
     */
    public void dealDetectResult(Intent data, int resultCode) {
        if (resultCode == RESULT_OK) {
            LFReturnResult result = (LFReturnResult) data.getSerializableExtra("key_detect_result");
            File facePicFile = toDetectResult(result);
            data.putExtra("facePicFile",facePicFile);
        }
    }

    /**
     * A null intent falls back to a fresh LFReturnResult so toDetectResult still runs.
     */
    public void detectSuccess(Intent data) {
        LFReturnResult result = new LFReturnResult();
        if (data != null) {
            result = (LFReturnResult) data.getSerializableExtra("key_detect_result");
            data.getStringExtra("key_detect_video_result");
            data.getDoubleExtra("key_detect_hack_score", 1.0);
        }
        toDetectResult(result);
    }

    //获取返回结果
    public File toDetectResult(LFReturnResult result) {
        // Decodes every returned image but compresses only the first bitmap into a file.
        List<LFResultShowBean> resultShowList = new ArrayList<>();
        if (result != null) {
            //通过返回结果获取返回图片
            LFLivenessImageResult[] imageResult = result.getImageResults();
            //图片展示
            for (LFLivenessImageResult mImageResult : imageResult) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(mImageResult.getImage(), 0, mImageResult.getImage().length);
                LFResultShowBean showBean = new LFResultShowBean();
                showBean.setThumBitmap(bitmap);
                resultShowList.add(showBean);
            }
        }
        //张数
        Log.e("***", "imageBtn个数:" + resultShowList.size());
        // With a null result or no images the list is empty, get(0) throws here, and the user sees
        // a toast while null is returned.
        try {
            File bitmap = BitmapToFile.compressImage(resultShowList.get(0).getThumBitmap());
            Log.e("***",bitmap.getAbsolutePath());
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "动态图片提取出错", Toast.LENGTH_SHORT).show();
            return null;
        }
    }


    /**
     * A pending delay is cancelled first, so calling again restarts the wait instead of running
     * two syncs.
     */
    public void startDelayBle(AlaRentKeyApi mAlaRentKeyApi, String mDeviceCode, String houId, String useType, String roomCode, String moduleCode){
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }

        //添加计时，结束后开始同步
        mSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(19) //从0开始每秒计数一次，共19次
                .map(new Func1<Long, Object>() {
                    @Override
                    public Object call(Long integer) {
                        return integer + "";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribe(new Subscriber<Object>() {
                    // take(19) emits 0 to 18, the last at about 18 seconds, then completes; only
                    // at that point is isNeedAsyn set and the sync started with the captured
                    // parameters.
                    @Override
                    public void onCompleted() {
                        isNeedAsyn = true;
                        getQueryKeyAndBLE(mAlaRentKeyApi,mDeviceCode,houId,useType,roomCode,moduleCode);
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onNext(Object o) {
                        Log.e("------",o.toString()+"");
                    }
                });
    }

    /**
     * Runs on the main thread, from the delay's onCompleted, which is why it can show a dialog
     * directly.
     */
    private void getQueryKeyAndBLE(AlaRentKeyApi mAlaRentKeyApi, String mDeviceCode, String houId, String useType, String roomCode, String moduleCode) {
        if (mBleProgressDialog == null )
            mBleProgressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it; it closes only through the timeout below
        // or the success reply in bleBroadcastIntercept.
        mBleProgressDialog.setMessage("同步中...");
        mBleProgressDialog.setCancelable(false);
        mBleProgressDialog.show();

        //添加计时，超时视为同步失败
        mSubscription2 = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(11) //从0开始每秒计数一次，共11次
                .map(new Func1<Long, Object>() {
                    @Override
                    public Object call(Long integer) {
                        return integer + "";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribe(new Subscriber<Object>() {
                    // take(11) completes about 10 seconds after the sync starts; if no success
                    // reply has finished the screen by then, the dialog closes with a failure
                    // toast and the screen ends. A success calls finish, which cancels this timer.
                    @Override
                    public void onCompleted() {
                        if (mBleProgressDialog != null && mBleProgressDialog.isShowing()) {
                            mBleProgressDialog.dismiss();
                        }
                        //提示同步失败
                        Toast.makeText(BaseAty.this, "同步失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onNext(Object o) {
                        Log.e("------",o.toString()+"");
                    }
                });

        // The key request runs alongside the timeout; the getEnData hex string is converted to
        // bytes by HexUtil and passed with mDeviceCode to connectBLEAndNativeWrite.
        mAlaRentKeyApi.getQuertKey(houId, useType, roomCode, moduleCode, new AlaRentKeyApi.onGetQueryKeyFinishedListener() {
            @Override
            public void getQueryKey(AlaRentKeysGetQueryKeyModel alaRentKeysGetQueryKeyModel) {
                //蓝牙连接、写入
                AutoBleDynamic.getInstance().connectBLEAndNativeWrite(BaseAty.this,mDeviceCode, HexUtil.hexStringToBytes(alaRentKeysGetQueryKeyModel.getData().getEnData()));

            }
        });
    }

    /**
     * Only the first call after a completed delay acts: the flag is cleared before anything else,
     * so repeated calls send a single activateCommandResponse, and calls while it is false do
     * nothing. setStatus runs at once, before the server replies.
     */
    public void bleBroadcastIntercept(AlaDeviceApi mAlaDeviceApi,String mDeviceCode,String queryCode,setFlagStatus mSetFlagStatus) {
        if(isNeedAsyn) {
            isNeedAsyn = false;
            mSetFlagStatus.setStatus();
            mAlaDeviceApi.activateCommandResponse(mDeviceCode,queryCode, new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                // The reply closes the sync dialog, shows success and finishes, which also cancels
                // the 10-second failure timer.
                @Override
                public void activateCommandResponse(AlaDeviceActivateCommandResponseModel alaDeviceActivateCommandResponseModel) {
                    if (mBleProgressDialog != null && mBleProgressDialog.isShowing()) {
                        mBleProgressDialog.dismiss();
                    }
                    //提示同步成功
                    Toast.makeText(BaseAty.this, "同步成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        }
    }

    //外部调用取消订阅
    public void bleUnSubscription() {
        // Cancels only the pre-sync delay; if that happens before it completes, isNeedAsyn stays
        // false and no sync starts. An already running timeout and sync dialog are not affected.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    /**
     * Run each time bleBroadcastIntercept accepts a call, before the server request is sent.
     */
    public interface setFlagStatus {
        void setStatus();
    }

    //监听蓝牙开关动作
    public class BluetoothListenerReceiver extends BroadcastReceiver {
        /**
         * An inner class so it can reach the activity and its listener. Each of the four adapter
         * states disconnects through bleDestory before notifying the listener; other values,
         * including the 0 default for a missing extra, are ignored.
         */
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    int blueState = intent
                            .getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_ON:
                            //断开所有连接
                            AutoBleDynamic.getInstance().bleDestory(BaseAty.this);
                            if (mOnBleOnOrOffStatusListener != null) {
                                mOnBleOnOrOffStatusListener.BleStatusTurningOn();
                            }
                            break;
                        case BluetoothAdapter.STATE_ON:
                            //断开所有连接
                            AutoBleDynamic.getInstance().bleDestory(BaseAty.this);
                            if (mOnBleOnOrOffStatusListener != null) {
                                mOnBleOnOrOffStatusListener.BleStateOn();
                            }
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            //断开所有连接
                            AutoBleDynamic.getInstance().bleDestory(BaseAty.this);
                            if (mOnBleOnOrOffStatusListener != null) {
                                mOnBleOnOrOffStatusListener.BleStatusTurningOff();
                            }
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            //断开所有连接
                            AutoBleDynamic.getInstance().bleDestory(BaseAty.this);
                            if (mOnBleOnOrOffStatusListener != null) {
                                mOnBleOnOrOffStatusListener.BleStatusOff();
                            }
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Replaces any previous listener; passing null stops callbacks.
     */
    public void setOnBleOnOrOffStatusListener(onBleOnOrOffStatusListener onBleOnOrOffStatusListener) {
        mOnBleOnOrOffStatusListener = onBleOnOrOffStatusListener;
    }

    /**
     * Each method is called from the receiver after bleDestory has already run for that state.
     */
    public interface onBleOnOrOffStatusListener {
        /**
         * 正在开启
         */
        void BleStatusTurningOn();

        /**
         * 开启状态
         */
        void BleStateOn();

        /**
         * 正在关闭
         */
        void BleStatusTurningOff();

        /**
         * 关闭状态
         */
        void BleStatusOff();
    }
}

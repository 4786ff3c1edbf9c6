/*
 * Shows a Wi-Fi scan screen. initData creates a wifi manager bound to this activity, registers the
 * activity as its list, connection and on/off listener, and starts a scan; scan results reach
 * onWifiChanged, which only logs each network name. The same method installs a collapsing-title
 * effect, where a scroll listener on the nested scroll view cross-fades the large title and the
 * small toolbar title over the first 200 pixels of vertical scroll. View fields and the click
 * handler are filled by ButterKnife in onCreate, and the manager is released in onDestroy.
 */
package com.cytador.happyala.ui.aty;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.hacknife.wifimanager.IWifi;
import com.hacknife.wifimanager.IWifiManager;
import com.hacknife.wifimanager.OnWifiChangeListener;
import com.hacknife.wifimanager.OnWifiConnectListener;
import com.hacknife.wifimanager.OnWifiStateChangeListener;
import com.hacknife.wifimanager.State;
import com.hacknife.wifimanager.WifiManager;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

public class WifiScanAty extends BaseAty implements OnWifiChangeListener, OnWifiConnectListener, OnWifiStateChangeListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.btn_add)
    ButtonBgUi btnAdd;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.cb_wifi)
    CheckBox cbWifi;
    @BindView(R.id.ll_wifi_check)
    LinearLayout llWifiCheck;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.ll_has)
    LinearLayout llHas;
    /**
     * Set in initData and dereferenced without a null check in onDestroy, so initData must have
     * run before the activity is destroyed.
     */
    private IWifiManager iWifiManager;

    @Override
    public int getLayoutId() {
        return R.layout.aty_wifi_scan;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns null because this screen uses no presenter.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        iWifiManager = WifiManager.create(this);
        // All three listeners are registered before scanWifi is called, so the first scan's
        // results already have a receiver.
        iWifiManager.setOnWifiChangeListener(this);
        iWifiManager.setOnWifiConnectListener(this);
        iWifiManager.setOnWifiStateChangeListener(this);
        iWifiManager.scanWifi();

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Zero-duration animators with equal start and end values set alpha at once, giving the
        // unscrolled state: big title fully visible, small title hidden.
        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1, 1).setDuration(0).start();
        ObjectAnimator.ofFloat(mTvTitle, "alpha", 0, 0).setDuration(0).start();
        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {//y轴实时坐标
                //坐标在Yview顶部
                if (y == 0) {
                    // At the very top the titles return to the initial state.
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1, 1).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 0, 0).setDuration(0).start();
                } else if (y < 200 && y > oldy) {//向上滚动，大标题渐隐，小标题渐显
                    // Big-title alpha falls linearly from 1 at y = 0 to 0 at y = 200. For example,
                    // scrolling from oldy 50 to y 100 animates it from 0.75 to 0.5, and the small
                    // title gets the complement, 0.25 to 0.5.
                    float start = (float) (200 - oldy) / (float) 200;
                    float end = (float) (200 - y) / (float) 200;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", start, end).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - start, 1 - end).setDuration(0).start();

                } else if (y < 200 && y < oldy) {//向下滚动
                    // Computes start from oldy and end from y, as in the branch above.
                    // For oldy 100 and y 50, the big title goes from 0.5 to 0.75 and the small
                    // title from 0.5 to 0.25.
                    float start = (float) (200 - oldy) / (float) 200;
                    float end = (float) (200 - y) / (float) 200;
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", start, end).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - start, 1 - end).setDuration(0).start();
                } else {
                    // Reached when y is 200 or more, or below 200 with y equal to oldy; it hides
                    // the big title and fully shows the small one.
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0, 0).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1, 1).setDuration(0).start();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The manager is released before the superclass teardown.
        iWifiManager.destroy();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields and click handler through the generated
        // WifiScanAty_ViewBinding, which looks the views up from the window's decor view.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_left, R.id.ll_has})
    public void onViewClicked(View view) {
        // Bound to both iv_left and ll_has. Only iv_left has a case, which opens WifiAddByHandAty;
        // an ll_has click matches no case and does nothing.
        switch (view.getId()) {
            case R.id.iv_left:
                startActivity(new Intent(WifiScanAty.this, WifiAddByHandAty.class));
                break;
        }
    }

    /**
     * wifi 列表回调
     */
    @Override
    public void onWifiChanged(List<IWifi> list) {
        // Each name is only logged; the list is neither stored nor handed to the RecyclerView.
        for (int i = 0; i < list.size(); i++) {
            Log.e("***", "onWifiChanged->" + list.get(i).name());
        }
    }


    /**
     * wifi 连接状态
     */
    @Override
    public void onConnectChanged(boolean isConnect) {

    }

    /**
     * wifi 开关状态
     */
    @Override
    public void onStateChanged(State state) {

    }


    /**
     * An inner (non-static) class, so it can use WifiScanAty.this as the context for inflating
     * item_wifi_list rows.
     */
    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(WifiScanAty.this).inflate(R.layout.item_wifi_list, viewGroup, false);
            new RvAdapter.ViewHolder(view);
            return null;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return 0;
        }

        /**
         * Its tv_name, cb_wifi and ll_click fields are filled in the constructor by
         * WifiScanAty$RvAdapter$ViewHolder_ViewBinding; here cb_wifi is an ImageView, unlike the
         * activity's CheckBox with the same id.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.cb_wifi)
            ImageView cbWifi;
            @BindView(R.id.ll_click)
            LinearLayout llClick;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}

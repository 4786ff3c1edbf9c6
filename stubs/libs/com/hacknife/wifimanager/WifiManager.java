// Stand-in for com.hacknife.wifimanager (never published): Wi-Fi scan and state over android.net.wifi.WifiManager.
package com.hacknife.wifimanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Listens to the system's scan, Wi-Fi state and network broadcasts from create to destroy. */
public class WifiManager implements IWifiManager {
    private final Context mContext;
    private final android.net.wifi.WifiManager mManager;
    private OnWifiChangeListener mWifiChangeListener;
    private OnWifiConnectListener mWifiConnectListener;
    private OnWifiStateChangeListener mWifiStateChangeListener;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                reportScanResults();
            } else if (android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                if (mWifiStateChangeListener != null) {
                    mWifiStateChangeListener.onStateChanged(toState(intent.getIntExtra(
                            android.net.wifi.WifiManager.EXTRA_WIFI_STATE, android.net.wifi.WifiManager.WIFI_STATE_UNKNOWN)));
                }
            } else if (android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                NetworkInfo info = intent.getParcelableExtra(android.net.wifi.WifiManager.EXTRA_NETWORK_INFO);
                if (mWifiConnectListener != null && info != null) {
                    mWifiConnectListener.onConnectChanged(info.isConnected());
                }
            }
        }
    };

    private WifiManager(Context context) {
        mContext = context;
        mManager = (android.net.wifi.WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION);
        context.registerReceiver(mReceiver, filter);
    }

    public static IWifiManager create(Context context) {
        return new WifiManager(context);
    }

    @Override
    public void setOnWifiChangeListener(OnWifiChangeListener listener) {
        mWifiChangeListener = listener;
    }

    @Override
    public void setOnWifiConnectListener(OnWifiConnectListener listener) {
        mWifiConnectListener = listener;
    }

    @Override
    public void setOnWifiStateChangeListener(OnWifiStateChangeListener listener) {
        mWifiStateChangeListener = listener;
    }

    @Override
    public void scanWifi() {
        mManager.startScan();
        reportScanResults();
    }

    @Override
    public void destroy() {
        mContext.unregisterReceiver(mReceiver);
    }

    /** One entry per SSID, hidden networks left out, in the system's order. */
    private void reportScanResults() {
        if (mWifiChangeListener == null) {
            return;
        }
        List<ScanResult> results = mManager.getScanResults();
        Set<String> names = new LinkedHashSet<>();
        if (results != null) {
            for (ScanResult result : results) {
                if (!TextUtils.isEmpty(result.SSID)) {
                    names.add(result.SSID);
                }
            }
        }
        List<IWifi> wifis = new ArrayList<>();
        for (final String name : names) {
            wifis.add(() -> name);
        }
        mWifiChangeListener.onWifiChanged(wifis);
    }

    private static State toState(int wifiState) {
        switch (wifiState) {
            case android.net.wifi.WifiManager.WIFI_STATE_DISABLING:
                return State.DISABLING;
            case android.net.wifi.WifiManager.WIFI_STATE_DISABLED:
                return State.DISABLED;
            case android.net.wifi.WifiManager.WIFI_STATE_ENABLING:
                return State.ENABLING;
            case android.net.wifi.WifiManager.WIFI_STATE_ENABLED:
                return State.ENABLED;
            default:
                return State.UNKNOWN;
        }
    }
}

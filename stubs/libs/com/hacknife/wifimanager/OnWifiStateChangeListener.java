// Stand-in for com.hacknife.wifimanager (never published): Wi-Fi switched on or off.
package com.hacknife.wifimanager;

public interface OnWifiStateChangeListener {
    void onStateChanged(State state);
}

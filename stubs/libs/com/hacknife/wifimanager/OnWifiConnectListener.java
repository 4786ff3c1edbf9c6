// Stand-in for com.hacknife.wifimanager (never published): Wi-Fi connected or not.
package com.hacknife.wifimanager;

public interface OnWifiConnectListener {
    void onConnectChanged(boolean isConnect);
}

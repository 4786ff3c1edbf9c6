// Stand-in for com.hacknife.wifimanager (never published): what WifiManager.create gives.
package com.hacknife.wifimanager;

public interface IWifiManager {
    void setOnWifiChangeListener(OnWifiChangeListener listener);

    void setOnWifiConnectListener(OnWifiConnectListener listener);

    void setOnWifiStateChangeListener(OnWifiStateChangeListener listener);

    /** Starts a scan; the known results are reported at once, fresh ones when the scan ends. */
    void scanWifi();

    /** Stops listening to the system's Wi-Fi broadcasts. */
    void destroy();
}

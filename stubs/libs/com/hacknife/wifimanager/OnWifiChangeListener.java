// Stand-in for com.hacknife.wifimanager (never published): scan results.
package com.hacknife.wifimanager;

import java.util.List;

public interface OnWifiChangeListener {
    void onWifiChanged(List<IWifi> wifis);
}

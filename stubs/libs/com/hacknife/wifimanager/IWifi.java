// Stand-in for com.hacknife.wifimanager (never published): one network found by a scan.
package com.hacknife.wifimanager;

public interface IWifi {
    /** The network's SSID. */
    String name();
}

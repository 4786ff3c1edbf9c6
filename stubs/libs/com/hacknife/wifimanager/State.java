// Stand-in for com.hacknife.wifimanager (never published): the Wi-Fi switch state.
package com.hacknife.wifimanager;

public enum State {
    DISABLING, DISABLED, ENABLING, ENABLED, UNKNOWN
}

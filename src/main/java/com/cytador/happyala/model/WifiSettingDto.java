/*
 * Holds a wifiName and a wifiSignal, both Strings, passed through the constructor or setters
 * unchanged.
 */
package com.cytador.happyala.model;

public class WifiSettingDto {

    private String wifiName;
    private String wifiSignal;

    public WifiSettingDto() {
    }

    /**
     * Order is wifiName, then wifiSignal. Swapping the two Strings still compiles.
     */
    public WifiSettingDto(String wifiName, String wifiSignal) {
        this.wifiName = wifiName;
        this.wifiSignal = wifiSignal;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiSignal() {
        return wifiSignal;
    }

    public void setWifiSignal(String wifiSignal) {
        this.wifiSignal = wifiSignal;
    }
}

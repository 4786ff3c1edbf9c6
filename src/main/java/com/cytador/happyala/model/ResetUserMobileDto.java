/*
 * Pairs a mobile String with an smsCode String and stores both exactly as given, without
 * validation.
 */
package com.cytador.happyala.model;

public class ResetUserMobileDto {

    private String mobile;
    private String smsCode;

    public ResetUserMobileDto() {
    }

    /**
     * Takes mobile first, then smsCode. Both are Strings, so swapping them still compiles.
     */
    public ResetUserMobileDto(String mobile, String smsCode) {
        this.mobile = mobile;
        this.smsCode = smsCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}

/*
 * Holds a mobile string and two password strings, filled either through the three-argument
 * constructor or through setters after the empty one.
 */
package com.cytador.happyala.model;

public class RegDto {

    private String mobile;
    private String password;
    /**
     * Kept apart from password; nothing here compares the two, so any match check belongs to the
     * caller.
     */
    private String rePassword;

    public RegDto() {
    }

    public RegDto(String mobile, String password, String rePassword) {
        this.mobile = mobile;
        this.password = password;
        this.rePassword = rePassword;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRePassword() {
        return rePassword;
    }

    public void setRePassword(String rePassword) {
        this.rePassword = rePassword;
    }
}

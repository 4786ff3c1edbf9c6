/*
 * Holds a code, a message and a boolean result. Because result is primitive, an unset value reads
 * false, the same as an explicit false.
 */
package com.cytador.happyala.model;

public class RenterFaceVerificationModel {

    private int code;
    private String msg;
    private boolean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Named isResult, so JavaBean naming exposes the property as result.
     */
    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}

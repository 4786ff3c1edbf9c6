/*
 * Holds a code, a msg and a list of DataBean entries, each describing one key with lockTag,
 * keySno, keyStatus, rentKeyId, keyCode and dyPassword. The list getter returns the very reference
 * that was stored, so callers share one list with this object. No accessor checks its input.
 */
package com.cytador.happyala.model;

import java.util.List;

public class AlaRentKeyRentKeyModel {

    private int code;
    private String msg;
    /**
     * Stays null until setData runs, so callers must handle null as well as an empty list. Adding
     * to or removing from the returned list changes this object's contents directly.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested entry type, one per element of data. Its fields carry no constraints among
     * each other.
     */
    public static class DataBean {

        private String lockTag;
        private String keySno;
        /**
         * A plain int that reads 0 when never set. Nothing here limits which values it may take.
         */
        private int keyStatus;
        private String rentKeyId;
        private String keyCode;
        private String dyPassword;

        public String getLockTag() {
            return lockTag;
        }

        public void setLockTag(String lockTag) {
            this.lockTag = lockTag;
        }

        public String getKeySno() {
            return keySno;
        }

        public void setKeySno(String keySno) {
            this.keySno = keySno;
        }

        public int getKeyStatus() {
            return keyStatus;
        }

        public void setKeyStatus(int keyStatus) {
            this.keyStatus = keyStatus;
        }

        public String getRentKeyId() {
            return rentKeyId;
        }

        public void setRentKeyId(String rentKeyId) {
            this.rentKeyId = rentKeyId;
        }

        public String getKeyCode() {
            return keyCode;
        }

        public void setKeyCode(String keyCode) {
            this.keyCode = keyCode;
        }

        public String getDyPassword() {
            return dyPassword;
        }

        public void setDyPassword(String dyPassword) {
            this.dyPassword = dyPassword;
        }
    }
}

package com.cytador.happyala.model;

import java.util.List;

/**
 * Answer shape whose data is a list of DataBean items rather than a single object. Each item has a
 * lockTag, a dyPassword string and a rentKeyId.
 */
public class AlaRentKeyGetVisitorModel {

    private int code;
    private String msg;
    /**
     * Null until set. An empty list and no list are distinct, so callers should check both before
     * iterating.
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

    public static class DataBean {

        private String lockTag;
        private String dyPassword;
        /**
         * Each item carries its own rentKeyId, so an item is tied to that id rather than to its
         * list position.
         */
        private String rentKeyId;

        public String getLockTag() {
            return lockTag;
        }

        public void setLockTag(String lockTag) {
            this.lockTag = lockTag;
        }

        public String getDyPassword() {
            return dyPassword;
        }

        public void setDyPassword(String dyPassword) {
            this.dyPassword = dyPassword;
        }

        public String getRentKeyId() {
            return rentKeyId;
        }

        public void setRentKeyId(String rentKeyId) {
            this.rentKeyId = rentKeyId;
        }
    }
}

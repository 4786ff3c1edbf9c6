package com.cytador.happyala.model;

/**
 * Answer shape with a code, a message and a DataBean holding one boolean, mandatoryDelete.
 */
public class AlaDeviceLockDeviceBindingModel {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Stays null when the answer has no data.
     */
    public static class DataBean {

        /**
         * Defaults to false. Its getter is isMandatoryDelete, following the boolean bean naming.
         */
        private boolean mandatoryDelete;

        public boolean isMandatoryDelete() {
            return mandatoryDelete;
        }

        public void setMandatoryDelete(boolean mandatoryDelete) {
            this.mandatoryDelete = mandatoryDelete;
        }
    }
}

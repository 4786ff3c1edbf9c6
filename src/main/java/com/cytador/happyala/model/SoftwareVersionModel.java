/*
 * Holds an int code, a String msg and a nested DataBean with four version values. data is null
 * until setData runs, so check getData() before reading its members.
 */
package com.cytador.happyala.model;

public class SoftwareVersionModel {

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
     * Static nested, so it can be created without an outer instance. It carries versionCode,
     * updateStatus, downloadUrl and modifyContent.
     */
    public static class DataBean {

        /**
         * A long, so values beyond the int range fit. Compare it with a long on the reading side
         * to avoid narrowing.
         */
        private long versionCode;
        private int updateStatus;
        private String downloadUrl;
        private String modifyContent;

        public long getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(long versionCode) {
            this.versionCode = versionCode;
        }

        public int getUpdateStatus() {
            return updateStatus;
        }

        public void setUpdateStatus(int updateStatus) {
            this.updateStatus = updateStatus;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getModifyContent() {
            return modifyContent;
        }

        public void setModifyContent(String modifyContent) {
            this.modifyContent = modifyContent;
        }
    }
}

/*
 * Models one page of warning records: an int code, a String msg, and a DataBean wrapping a list of
 * ContentBean rows. AlertRecordAty receives it in warningRecordPage and appends
 * getData().getContent() to its list. It then binds each row's userName, unlockTime, unlockWayName
 * and photoInfo into a record item.
 */
package com.cytador.happyala.model;

import java.util.List;

public class WarningRecordPageModel {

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

    public static class DataBean {

        /**
         * getContent returns the very list setContent stored. AlertRecordAty copies its elements
         * into mList with addAll rather than keeping this list.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            private String userName;
            private String unlockTime;
            private String unlockWayName;
            /**
             * AlertRecordAty hides the row photo when this is null or empty, and loads it with
             * Glide otherwise.
             */
            private String photoInfo;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUnlockTime() {
                return unlockTime;
            }

            public void setUnlockTime(String unlockTime) {
                this.unlockTime = unlockTime;
            }

            public String getUnlockWayName() {
                return unlockWayName;
            }

            public void setUnlockWayName(String unlockWayName) {
                this.unlockWayName = unlockWayName;
            }

            public String getPhotoInfo() {
                return photoInfo;
            }

            public void setPhotoInfo(String photoInfo) {
                this.photoInfo = photoInfo;
            }
        }
    }
}

/*
 * Holds a code, a message and one data object with an int status, three strings, a createTime
 * string and a list of strings named pics. Status is primitive, so an unset value reads 0 and
 * can't be told apart from a real 0. Pics, being a reference, reads null when unset.
 */
package com.cytador.happyala.model;

import java.util.List;

public class GridMessageGetModel {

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
         * No values or checks for this are defined in this class; any number is stored as given.
         */
        private int status;
        private String userName;
        private String mobile;
        private String createTime;
        private String content;
        /**
         * Stored and returned by reference: setPics keeps the caller's list, so later changes to
         * that list show through getPics.
         */
        private List<String> pics;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }
    }
}

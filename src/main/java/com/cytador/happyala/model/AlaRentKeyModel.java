package com.cytador.happyala.model;

/**
 * Answer shape with code, message and a single DataBean holding a lockTag, a start and end time
 * and a dyPassword. Unlike the visitor answer, data here is one object, not a list.
 */
public class AlaRentKeyModel {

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
         * An opaque string, used as given.
         */
        private String lockTag;
        /**
         * Both times are raw strings. Nothing here parses or orders them, or checks that start
         * comes before end.
         */
        private String startTime;
        private String endTime;
        private String dyPassword;

        public String getLockTag() {
            return lockTag;
        }

        public void setLockTag(String lockTag) {
            this.lockTag = lockTag;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getDyPassword() {
            return dyPassword;
        }

        public void setDyPassword(String dyPassword) {
            this.dyPassword = dyPassword;
        }
    }
}

/*
 * Models a user profile result: an int code, a String msg, and a DataBean of thirteen String
 * fields covering profile and account values. Every value is a String, even the numeric-looking
 * ones, so callers must parse balance, points and similar fields themselves and handle null or
 * non-numeric text. data stays null until setData is called.
 */
package com.cytador.happyala.model;

public class UserGetUserModel {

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
     * Static nested, so it can be built and filled without a UserGetUserModel instance. The outer
     * model only holds a reference to it.
     */
    public static class DataBean {

        private String avatar;
        /**
         * Stored and returned as given, since no format check happens in this class.
         */
        private String idno;
        /**
         * A String rather than an enum, so any value passes through unchanged.
         */
        private String sex;
        private String userName;
        private String userNick;
        private String userId;
        private String mobile;
        /**
         * Text, not a boolean or int, so compare it as a String.
         */
        private String realStatus;
        private String level;
        /**
         * balance, redPackets, points and coupons are all Strings, so arithmetic needs parsing
         * first. For example, "12" must become 12 before it can be added to anything.
         */
        private String balance;
        private String redPackets;
        private String points;
        private String coupons;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getIdno() {
            return idno;
        }

        public void setIdno(String idno) {
            this.idno = idno;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserNick() {
            return userNick;
        }

        public void setUserNick(String userNick) {
            this.userNick = userNick;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getRealStatus() {
            return realStatus;
        }

        public void setRealStatus(String realStatus) {
            this.realStatus = realStatus;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getRedPackets() {
            return redPackets;
        }

        public void setRedPackets(String redPackets) {
            this.redPackets = redPackets;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getCoupons() {
            return coupons;
        }

        public void setCoupons(String coupons) {
            this.coupons = coupons;
        }
    }
}

/*
 * Holds a code, a msg and a DataBean with refresh_token, access_token and user_id strings. The
 * accessor names copy the underscore field names, giving forms such as getAccess_token. No
 * accessor validates or transforms its value.
 */
package com.cytador.happyala.model;

public class AuthOauthLoginModel {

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
         * The three strings are independent, and nothing here checks that they are present or
         * non-empty.
         */
        private String refresh_token;
        private String access_token;
        private String user_id;

        /**
         * Renaming a field means renaming its getter and setter too, because the pattern here is
         * field name plus get or set.
         */
        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}

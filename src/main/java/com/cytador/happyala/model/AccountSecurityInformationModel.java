package com.cytador.happyala.model;

/**
 * Answer shape carrying a code, a message and a DataBean with two boolean flags.
 */
public class AccountSecurityInformationModel {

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
         * Both flags default to false, so an answer that omits a flag reads the same as one that
         * reports it unset.
         */
        private boolean alipayAuthentication;
        private boolean weChatCertification;

        /**
         * Boolean getters use the is-prefix, which JavaBeans binders map back to the property name
         * alipayAuthentication.
         */
        public boolean isAlipayAuthentication() {
            return alipayAuthentication;
        }

        public void setAlipayAuthentication(boolean alipayAuthentication) {
            this.alipayAuthentication = alipayAuthentication;
        }

        public boolean isWeChatCertification() {
            return weChatCertification;
        }

        public void setWeChatCertification(boolean weChatCertification) {
            this.weChatCertification = weChatCertification;
        }
    }
}

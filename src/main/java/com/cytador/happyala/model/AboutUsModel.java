package com.cytador.happyala.model;

/**
 * Answer shape for the about-us data: a result code, a message and a DataBean with a mail string
 * and a wxPublic string, exposed through getter/setter pairs.
 */
public class AboutUsModel {

    /**
     * Stays 0 when nothing sets it, which is the value the api classes treat as success.
     */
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

        private String mail;
        private String wxPublic;

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }

        public String getWxPublic() {
            return wxPublic;
        }

        public void setWxPublic(String wxPublic) {
            this.wxPublic = wxPublic;
        }
    }
}

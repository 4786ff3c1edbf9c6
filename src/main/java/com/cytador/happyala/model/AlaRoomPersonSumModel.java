/*
 * Holds a code, a msg and a DataBean of four boolean flags: addManager, addRenter, addVisitor and
 * whetherUpgrade. The accessors use the is-prefix form that booleans take and do nothing beyond
 * reading or writing the field.
 */
package com.cytador.happyala.model;

public class AlaRoomPersonSumModel {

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
         * A primitive boolean, so a value that was never set reads false. That cannot be told
         * apart from an explicit false.
         */
        private boolean addManager;
        private boolean addRenter;
        private boolean addVisitor;
        /**
         * Independent of the three add flags, because no accessor ties any two of them together.
         */
        private boolean whetherUpgrade;

        public boolean isAddManager() {
            return addManager;
        }

        public void setAddManager(boolean addManager) {
            this.addManager = addManager;
        }

        public boolean isAddRenter() {
            return addRenter;
        }

        public void setAddRenter(boolean addRenter) {
            this.addRenter = addRenter;
        }

        public boolean isAddVisitor() {
            return addVisitor;
        }

        public void setAddVisitor(boolean addVisitor) {
            this.addVisitor = addVisitor;
        }

        public boolean isWhetherUpgrade() {
            return whetherUpgrade;
        }

        public void setWhetherUpgrade(boolean whetherUpgrade) {
            this.whetherUpgrade = whetherUpgrade;
        }
    }
}

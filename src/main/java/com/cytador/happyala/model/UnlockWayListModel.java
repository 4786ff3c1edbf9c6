/*
 * Holds an int code, a String msg and a list of DataBean entries. Each entry pairs an int
 * unlockWay with its String unlockWayName.
 */
package com.cytador.happyala.model;

import java.util.List;

public class UnlockWayListModel {

    private int code;
    private String msg;
    /**
     * A List, unlike the single DataBean of the paged models. It is null until setData is called.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so an entry that is never set reads 0.
         */
        private int unlockWay;
        private String unlockWayName;

        public int getUnlockWay() {
            return unlockWay;
        }

        public void setUnlockWay(int unlockWay) {
            this.unlockWay = unlockWay;
        }

        public String getUnlockWayName() {
            return unlockWayName;
        }

        public void setUnlockWayName(String unlockWayName) {
            this.unlockWayName = unlockWayName;
        }
    }
}

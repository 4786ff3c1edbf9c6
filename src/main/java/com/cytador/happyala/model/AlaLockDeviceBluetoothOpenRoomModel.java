package com.cytador.happyala.model;

/**
 * Answer shape with code, message and a DataBean holding an enData string and a renterId string.
 */
public class AlaLockDeviceBluetoothOpenRoomModel {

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

        private String enData;
        /**
         * Kept as a String, like the other ids in these models, so it is used as given with no
         * numeric parsing.
         */
        private String renterId;

        public String getEnData() {
            return enData;
        }

        public void setEnData(String enData) {
            this.enData = enData;
        }

        public String getRenterId() {
            return renterId;
        }

        public void setRenterId(String renterId) {
            this.renterId = renterId;
        }
    }
}

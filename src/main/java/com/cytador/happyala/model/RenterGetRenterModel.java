/*
 * Holds a code, a message and one data object of twelve values: five strings, six ints and a
 * boolean. The ints and the boolean are primitives, so any left unset reads 0 or false, not null,
 * and a caller can't tell an absent value from an explicit 0. The data object itself is null until
 * setData runs.
 */
package com.cytador.happyala.model;

public class RenterGetRenterModel {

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
         * name and realName are separate fields; nothing here derives one from the other.
         */
        private String name;
        private String realName;
        private String idno;
        /**
         * An int, not a boolean, so values beyond 0 and 1 are stored without complaint.
         */
        private int blueOpenCheck;
        private String userId;
        /**
         * Its getter is isNeedRealName, so JavaBean naming exposes the property as needRealName.
         */
        private boolean needRealName;
        /**
         * The five OpenRoom fields share one shape, each a primitive int with its own getter and
         * setter. Nothing here links them, so setting one leaves the others unchanged.
         */
        private int bluetoothOpenRoom;
        private int fingerprintOpenRoom;
        private int passwordOpenRoom;
        private int iccOpenRoom;
        private int faceOpenRoom;
        /**
         * Stored as a string, so leading zeros and any prefix survive.
         */
        private String mobile;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdno() {
            return idno;
        }

        public void setIdno(String idno) {
            this.idno = idno;
        }

        public int getBlueOpenCheck() {
            return blueOpenCheck;
        }

        public void setBlueOpenCheck(int blueOpenCheck) {
            this.blueOpenCheck = blueOpenCheck;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public boolean isNeedRealName() {
            return needRealName;
        }

        public void setNeedRealName(boolean needRealName) {
            this.needRealName = needRealName;
        }

        public int getBluetoothOpenRoom() {
            return bluetoothOpenRoom;
        }

        public void setBluetoothOpenRoom(int bluetoothOpenRoom) {
            this.bluetoothOpenRoom = bluetoothOpenRoom;
        }

        public int getFingerprintOpenRoom() {
            return fingerprintOpenRoom;
        }

        public void setFingerprintOpenRoom(int fingerprintOpenRoom) {
            this.fingerprintOpenRoom = fingerprintOpenRoom;
        }

        public int getPasswordOpenRoom() {
            return passwordOpenRoom;
        }

        public void setPasswordOpenRoom(int passwordOpenRoom) {
            this.passwordOpenRoom = passwordOpenRoom;
        }

        public int getIccOpenRoom() {
            return iccOpenRoom;
        }

        public void setIccOpenRoom(int iccOpenRoom) {
            this.iccOpenRoom = iccOpenRoom;
        }

        public int getFaceOpenRoom() {
            return faceOpenRoom;
        }

        public void setFaceOpenRoom(int faceOpenRoom) {
            this.faceOpenRoom = faceOpenRoom;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}

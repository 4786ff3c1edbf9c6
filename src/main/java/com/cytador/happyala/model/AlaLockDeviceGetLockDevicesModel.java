package com.cytador.happyala.model;

/**
 * Answer shape for one lock device: code, message and a DataBean. The DataBean gathers the
 * device's wifi, room, lock, battery and permission fields, plus a nested DoorLockSetVoBean of six
 * boolean settings. Everything is plain state behind getter/setter pairs, and nothing validates or
 * converts it. Strings such as battery and wifiSignal must be parsed by the reader. Booleans and
 * ints default to false and 0 when unset.
 */
public class AlaLockDeviceGetLockDevicesModel {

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
     * Stays null when the answer has no data, and then every field below is unreachable.
     */
    public static class DataBean {

        /**
         * False when unset, so a missing flag reads as no wifi module.
         */
        private boolean wifiModule;
        /**
         * An int switch rather than a boolean. This class assigns no meaning to its values, and it
         * is 0 when unset.
         */
        private int photoSwitch;
        private String wifiName;
        /**
         * A String, not a number, so readers must parse it and handle a null or non-numeric value.
         */
        private String wifiSignal;
        private String roomName;
        private String address;
        private String lockCode;
        /**
         * roomId and lockId are Strings, unlike the int estateId of the estates answer.
         */
        private String roomId;
        /**
         * role and functionCode are free strings with no enum restricting them, so comparisons
         * must match the answer's exact text.
         */
        private String role;
        private String functionCode;
        private String lockId;
        /**
         * An int like photoSwitch, 0 when unset; no values are defined in this class.
         */
        private int tamperDevice;
        /**
         * Null when the answer lacks it, and its six flags cannot be read then.
         */
        private DoorLockSetVoBean doorLockSetVo;
        /**
         * False when unset, so an answer without it reads as not needing it.
         */
        private boolean needRealName;
        /**
         * batteryStatus and battery are separate strings; nothing here keeps them consistent or
         * parses either one.
         */
        private String batteryStatus;
        /**
         * A raw string in whatever format the answer carries, with no parsing here.
         */
        private String endTime;
        private String battery;

        public boolean isWifiModule() {
            return wifiModule;
        }

        public void setWifiModule(boolean wifiModule) {
            this.wifiModule = wifiModule;
        }

        public int getPhotoSwitch() {
            return photoSwitch;
        }

        public void setPhotoSwitch(int photoSwitch) {
            this.photoSwitch = photoSwitch;
        }

        public String getWifiName() {
            return wifiName;
        }

        public void setWifiName(String wifiName) {
            this.wifiName = wifiName;
        }

        public String getWifiSignal() {
            return wifiSignal;
        }

        public void setWifiSignal(String wifiSignal) {
            this.wifiSignal = wifiSignal;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLockCode() {
            return lockCode;
        }

        public void setLockCode(String lockCode) {
            this.lockCode = lockCode;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getFunctionCode() {
            return functionCode;
        }

        public void setFunctionCode(String functionCode) {
            this.functionCode = functionCode;
        }

        public String getLockId() {
            return lockId;
        }

        public void setLockId(String lockId) {
            this.lockId = lockId;
        }

        public int getTamperDevice() {
            return tamperDevice;
        }

        public void setTamperDevice(int tamperDevice) {
            this.tamperDevice = tamperDevice;
        }

        public DoorLockSetVoBean getDoorLockSetVo() {
            return doorLockSetVo;
        }

        public void setDoorLockSetVo(DoorLockSetVoBean doorLockSetVo) {
            this.doorLockSetVo = doorLockSetVo;
        }

        public boolean isNeedRealName() {
            return needRealName;
        }

        public void setNeedRealName(boolean needRealName) {
            this.needRealName = needRealName;
        }

        public String getBatteryStatus() {
            return batteryStatus;
        }

        public void setBatteryStatus(String batteryStatus) {
            this.batteryStatus = batteryStatus;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getBattery() {
            return battery;
        }

        public void setBattery(String battery) {
            this.battery = battery;
        }

        /**
         * Six independent flags, each false unless set. Nothing ties them together, so any
         * combination can arrive.
         */
        public static class DoorLockSetVoBean {

            private boolean passwordSettings;
            private boolean icCardSettings;
            private boolean fingerprintSettings;
            private boolean faceSettings;
            private boolean openDoorSettings;
            private boolean dynamicSecretSettings;

            /**
             * Getters use the is-prefix, so bean binders map them to property names like
             * passwordSettings.
             */
            public boolean isPasswordSettings() {
                return passwordSettings;
            }

            public void setPasswordSettings(boolean passwordSettings) {
                this.passwordSettings = passwordSettings;
            }

            public boolean isIcCardSettings() {
                return icCardSettings;
            }

            public void setIcCardSettings(boolean icCardSettings) {
                this.icCardSettings = icCardSettings;
            }

            public boolean isFingerprintSettings() {
                return fingerprintSettings;
            }

            public void setFingerprintSettings(boolean fingerprintSettings) {
                this.fingerprintSettings = fingerprintSettings;
            }

            public boolean isFaceSettings() {
                return faceSettings;
            }

            public void setFaceSettings(boolean faceSettings) {
                this.faceSettings = faceSettings;
            }

            public boolean isOpenDoorSettings() {
                return openDoorSettings;
            }

            public void setOpenDoorSettings(boolean openDoorSettings) {
                this.openDoorSettings = openDoorSettings;
            }

            public boolean isDynamicSecretSettings() {
                return dynamicSecretSettings;
            }

            public void setDynamicSecretSettings(boolean dynamicSecretSettings) {
                this.dynamicSecretSettings = dynamicSecretSettings;
            }
        }
    }
}

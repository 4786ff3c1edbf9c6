/*
 * Models the response to a device activation command as plain mutable beans. A top-level wrapper
 * holds a success flag, a numeric code and a message; a DataBean holds the device code and message
 * metadata; and an InfoBean holds lock state details. Every member is a private field with a plain
 * getter and setter and no validation, so values stay exactly as set. Many fields are typed
 * Object, so readers must check the runtime type before using them as numbers or strings.
 */
package com.cytador.happyala.model;

public class AlaDeviceActivateCommandResponseModel {

    /**
     * data : {"deviceCode":"222","info":{"functionCode":0,"hardwareVersion":0,"lockCode":"00 00 00 00","power":0},"msg":null,"msgId":1,"msgType":1,"renterSync":true,"unlockRecordVos":null}
     * result : true
     * code : 21
     * msg : 返回成功
     */

    private DataBean data;
    /**
     * result and code are primitives, so an unset value reads false and 0 and cannot be told apart
     * from an explicit false or 0.
     */
    private boolean result;
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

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

    /**
     * Payload under data; the wrapper's data field is null until set, so callers reading getData()
     * must handle null before going deeper.
     */
    public static class DataBean {
        /**
         * deviceCode : 222
         * info : {"functionCode":0,"hardwareVersion":0,"lockCode":"00 00 00 00","power":0}
         * msg : null
         * msgId : 1
         * msgType : 1
         * renterSync : true
         * unlockRecordVos : null
         */

        private String deviceCode;
        /**
         * info is null until set, so getInfo() needs a null check before any lock field is read.
         */
        private InfoBean info;
        /**
         * msg and unlockRecordVos are typed Object, and the sample shows both as null; a caller
         * must check for null and then inspect the runtime type before casting.
         */
        private Object msg;
        private int msgId;
        /**
         * msgId and msgType are ints and renterSync a boolean, so fields never set read 0 and
         * false.
         */
        private int msgType;
        private boolean renterSync;
        private Object unlockRecordVos;

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public int getMsgId() {
            return msgId;
        }

        public void setMsgId(int msgId) {
            this.msgId = msgId;
        }

        public Object getMsg() {
            return msg;
        }

        public void setMsg(Object msg) {
            this.msg = msg;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public Object getUnlockRecordVos() {
            return unlockRecordVos;
        }

        public void setUnlockRecordVos(Object unlockRecordVos) {
            this.unlockRecordVos = unlockRecordVos;
        }

        public boolean isRenterSync() {
            return renterSync;
        }

        public void setRenterSync(boolean renterSync) {
            this.renterSync = renterSync;
        }

        /**
         * Lock status block; beyond the four fields in its sample, it also holds key, user-flag,
         * version, sync-count and switch fields.
         */
        public static class InfoBean {
            /**
             * functionCode : 0
             * hardwareVersion : 0
             * lockCode : 00 00 00 00
             * power : 0
             */

            private Object functionCode;
            private Object hardwareVersion;
            /**
             * lockCode is kept as one string of space-separated two-digit groups, as the sample
             * shows, and is not parsed here.
             */
            private String lockCode;
            private Object power;
            /**
             * initType, keyCode, keyInfo, keyType, softwareVersion and lockTag are all Object with
             * no sample value, so their stored type depends entirely on whatever fills them.
             */
            private Object initType;
            private Object keyCode;
            private Object keyInfo;
            private Object keyType;
            /**
             * userFlag is the only String in this block besides lockCode.
             */
            private String userFlag;
            private Object softwareVersion;
            private Object lockTag;

            /**
             * The two key counts are Object while unSyncRecordCount is an int, so only the record
             * count defaults to 0; the others stay null until set.
             */
            private Object unSyncUpdateKeyCount;
            private Object unSyncDelKeyCount;
            private int unSyncRecordCount;
            private Object unSyncAttr;
            /**
             * These three switches are primitive booleans and read false when never set.
             */
            private boolean tamperDevice;
            private boolean protectionFunction;
            private boolean soundToggle;

            public String getLockCode() {
                return lockCode;
            }

            public void setLockCode(String lockCode) {
                this.lockCode = lockCode;
            }

            public Object getKeyCode() {
                return keyCode;
            }

            public void setKeyCode(Object keyCode) {
                this.keyCode = keyCode;
            }

            public Object getKeyInfo() {
                return keyInfo;
            }

            public void setKeyInfo(Object keyInfo) {
                this.keyInfo = keyInfo;
            }

            public Object getKeyType() {
                return keyType;
            }

            public void setKeyType(Object keyType) {
                this.keyType = keyType;
            }

            public String getUserFlag() {
                return userFlag;
            }

            public void setUserFlag(String userFlag) {
                this.userFlag = userFlag;
            }

            public Object getPower() {
                return power;
            }

            public void setPower(Object power) {
                this.power = power;
            }

            public Object getInitType() {
                return initType;
            }

            public void setInitType(Object initType) {
                this.initType = initType;
            }


            public Object getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(Object functionCode) {
                this.functionCode = functionCode;
            }

            public Object getHardwareVersion() {
                return hardwareVersion;
            }

            public void setHardwareVersion(Object hardwareVersion) {
                this.hardwareVersion = hardwareVersion;
            }

            public Object getSoftwareVersion() {
                return softwareVersion;
            }

            public void setSoftwareVersion(Object softwareVersion) {
                this.softwareVersion = softwareVersion;
            }


            public Object getLockTag() {
                return lockTag;
            }

            public void setLockTag(Object lockTag) {
                this.lockTag = lockTag;
            }


            public Object getUnSyncUpdateKeyCount() {
                return unSyncUpdateKeyCount;
            }

            public void setUnSyncUpdateKeyCount(Object unSyncUpdateKeyCount) {
                this.unSyncUpdateKeyCount = unSyncUpdateKeyCount;
            }

            public Object getUnSyncDelKeyCount() {
                return unSyncDelKeyCount;
            }

            public void setUnSyncDelKeyCount(Object unSyncDelKeyCount) {
                this.unSyncDelKeyCount = unSyncDelKeyCount;
            }

            public int getUnSyncRecordCount() {
                return unSyncRecordCount;
            }

            public void setUnSyncRecordCount(int unSyncRecordCount) {
                this.unSyncRecordCount = unSyncRecordCount;
            }

            public Object getUnSyncAttr() {
                return unSyncAttr;
            }

            public void setUnSyncAttr(Object unSyncAttr) {
                this.unSyncAttr = unSyncAttr;
            }

            public boolean isTamperDevice() {
                return tamperDevice;
            }

            public void setTamperDevice(boolean tamperDevice) {
                this.tamperDevice = tamperDevice;
            }

            public boolean isProtectionFunction() {
                return protectionFunction;
            }

            public void setProtectionFunction(boolean protectionFunction) {
                this.protectionFunction = protectionFunction;
            }

            public boolean isSoundToggle() {
                return soundToggle;
            }

            public void setSoundToggle(boolean soundToggle) {
                this.soundToggle = soundToggle;
            }
        }
    }
}

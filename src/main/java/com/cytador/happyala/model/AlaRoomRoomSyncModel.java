/*
 * Holds a code, a msg and a DataBean that reports several sync values for the room identified by
 * roomId. It has three int fields, two nested objects that each pair an int with a userFlag
 * string, and a list of keyType and keyCode entries. Every accessor is a plain field read or
 * write. Nested objects and the list may be null and are shared by reference.
 */
package com.cytador.happyala.model;

import java.util.List;

public class AlaRoomRoomSyncModel {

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
         * status, rentSync and attributeSync are primitive ints, so each reads 0 when unset. This
         * class attaches no meaning to any particular value.
         */
        private int status;
        private int rentSync;
        private int attributeSync;
        /**
         * Null unless set. Callers need a null check before reading renterOpenSync or userFlag
         * through it.
         */
        private RenterOpenSyncVoBean renterOpenSyncVo;
        /**
         * Shaped like RenterOpenSyncVo but of a separate type. Each has its own userFlag, and
         * nothing requires the two flags to match.
         */
        private RenterKeySyncVoBean renterKeySyncVo;
        /**
         * The getter returns the stored list itself. Null and empty are different states here, and
         * callers must handle both.
         */
        private List<AbnormalKeyListBean> abnormalKeyList;
        /**
         * Stored as a string with no format check.
         */
        private String roomId;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getRentSync() {
            return rentSync;
        }

        public void setRentSync(int rentSync) {
            this.rentSync = rentSync;
        }

        public int getAttributeSync() {
            return attributeSync;
        }

        public void setAttributeSync(int attributeSync) {
            this.attributeSync = attributeSync;
        }

        public RenterOpenSyncVoBean getRenterOpenSyncVo() {
            return renterOpenSyncVo;
        }

        public void setRenterOpenSyncVo(RenterOpenSyncVoBean renterOpenSyncVo) {
            this.renterOpenSyncVo = renterOpenSyncVo;
        }

        public RenterKeySyncVoBean getRenterKeySyncVo() {
            return renterKeySyncVo;
        }

        public void setRenterKeySyncVo(RenterKeySyncVoBean renterKeySyncVo) {
            this.renterKeySyncVo = renterKeySyncVo;
        }

        public List<AbnormalKeyListBean> getAbnormalKeyList() {
            return abnormalKeyList;
        }

        public void setAbnormalKeyList(List<AbnormalKeyListBean> abnormalKeyList) {
            this.abnormalKeyList = abnormalKeyList;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        /**
         * Static nested twice over, so it can be created without a DataBean.
         */
        public static class RenterOpenSyncVoBean {

            private int renterOpenSync;
            private String userFlag;

            public int getRenterOpenSync() {
                return renterOpenSync;
            }

            public void setRenterOpenSync(int renterOpenSync) {
                this.renterOpenSync = renterOpenSync;
            }

            public String getUserFlag() {
                return userFlag;
            }

            public void setUserFlag(String userFlag) {
                this.userFlag = userFlag;
            }
        }

        /**
         * A separate class from RenterOpenSyncVoBean even though the layout is the same, so
         * neither type can be passed in place of the other.
         */
        public static class RenterKeySyncVoBean {

            private int renterKeySync;
            private String userFlag;

            public int getRenterKeySync() {
                return renterKeySync;
            }

            public void setRenterKeySync(int renterKeySync) {
                this.renterKeySync = renterKeySync;
            }

            public String getUserFlag() {
                return userFlag;
            }

            public void setUserFlag(String userFlag) {
                this.userFlag = userFlag;
            }
        }

        /**
         * Element type for abnormalKeyList. Both of its fields are strings, keyType included.
         */
        public static class AbnormalKeyListBean {

            private String keyType;
            private String keyCode;

            public String getKeyType() {
                return keyType;
            }

            public void setKeyType(String keyType) {
                this.keyType = keyType;
            }

            public String getKeyCode() {
                return keyCode;
            }

            public void setKeyCode(String keyCode) {
                this.keyCode = keyCode;
            }
        }
    }
}

/*
 * Holds a code, a message and a three-level nest: data wraps a listGroupMeterVoPage object, which
 * wraps a records list of entries. Getting the first entry's lockCode means
 * getData().getListGroupMeterVoPage().getRecords().get(0).getLockCode(). Each of the first three
 * steps returns null if its setter was never called, so every level needs a check before the next.
 * Each entry holds four strings and an int role.
 */
package com.cytador.happyala.model;

import java.util.List;

public class GroupRoomGetGroupRoomsModel {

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
         * Null until setListGroupMeterVoPage runs; a non-null data object does not guarantee it.
         */
        private ListGroupMeterVoPageBean listGroupMeterVoPage;

        public ListGroupMeterVoPageBean getListGroupMeterVoPage() {
            return listGroupMeterVoPage;
        }

        public void setListGroupMeterVoPage(ListGroupMeterVoPageBean listGroupMeterVoPage) {
            this.listGroupMeterVoPage = listGroupMeterVoPage;
        }

        public static class ListGroupMeterVoPageBean {

            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            /**
             * roomId is a string while role is an int, so ids compare with equals and role with
             * ==.
             */
            public static class RecordsBean {

                private String roomName;
                private String address;
                private String lockCode;
                /**
                 * Primitive, so an entry without a role reads 0; no values for it are defined
                 * here.
                 */
                private int role;
                private String roomId;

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

                public int getRole() {
                    return role;
                }

                public void setRole(int role) {
                    this.role = role;
                }

                public String getRoomId() {
                    return roomId;
                }

                public void setRoomId(String roomId) {
                    this.roomId = roomId;
                }
            }
        }
    }
}

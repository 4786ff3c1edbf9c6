/*
 * Holds a code, a msg and a DataBean with a list of records. Each record carries name, position,
 * gridOrgIdName, mobilePhone, workStatus, avatar and communityManagerId, all as strings. A caller
 * reaches the records through getData and then getRecords, and either may be null when never set.
 * The list is shared by reference, so edits through the getter change this object.
 */
package com.cytador.happyala.model;

import java.util.List;

public class CommunityManagerSelectModel {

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
         * The getter returns this same list object rather than a copy. Callers must handle null as
         * well as an empty list.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Static nested record type, so a record can be constructed without any outer object.
         */
        public static class RecordsBean {

            private String name;
            private String position;
            private String gridOrgIdName;
            private String mobilePhone;
            /**
             * Kept as a string, so any value is accepted and nothing here maps it to a fixed set.
             */
            private String workStatus;
            private String avatar;
            /**
             * A plain string with no check for presence or uniqueness across the records list.
             */
            private String communityManagerId;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getGridOrgIdName() {
                return gridOrgIdName;
            }

            public void setGridOrgIdName(String gridOrgIdName) {
                this.gridOrgIdName = gridOrgIdName;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public String getWorkStatus() {
                return workStatus;
            }

            public void setWorkStatus(String workStatus) {
                this.workStatus = workStatus;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getCommunityManagerId() {
                return communityManagerId;
            }

            public void setCommunityManagerId(String communityManagerId) {
                this.communityManagerId = communityManagerId;
            }
        }
    }
}

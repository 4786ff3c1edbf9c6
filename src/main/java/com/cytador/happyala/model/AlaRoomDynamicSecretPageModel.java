/*
 * Holds a code, a msg and a DataBean that wraps a list of records, each with dynamicSecret,
 * startTime, endTime and secretType. Reaching a record needs two steps, getData and then
 * getRecords, and either step can yield null when it was never set. The list is shared by
 * reference rather than copied.
 */
package com.cytador.happyala.model;

import java.util.List;

public class AlaRoomDynamicSecretPageModel {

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
         * The getter returns the stored list itself, so any change a caller makes to it shows up
         * here. A null value and an empty list both mean there are no records to read.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Static nested twice over, so a record can be built without a DataBean or an outer
         * object.
         */
        public static class RecordsBean {

            private String dynamicSecret;
            /**
             * startTime and endTime are stored as strings exactly as given. Nothing here parses or
             * compares them, so no order between the two is enforced.
             */
            private String startTime;
            private String endTime;
            /**
             * A plain int that reads 0 when unset. Its range is not limited here.
             */
            private int secretType;

            public String getDynamicSecret() {
                return dynamicSecret;
            }

            public void setDynamicSecret(String dynamicSecret) {
                this.dynamicSecret = dynamicSecret;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getSecretType() {
                return secretType;
            }

            public void setSecretType(int secretType) {
                this.secretType = secretType;
            }
        }
    }
}

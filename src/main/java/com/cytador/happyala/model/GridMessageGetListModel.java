/*
 * Holds a code, a message and a data object whose records list carries entries of four strings.
 * Reaching an entry goes through getData() and then getRecords(), each null until its setter runs.
 * Each entry keeps thumbnails as one string, whereas the single-item message model keeps pics as a
 * list of strings, so code moving values between the two must convert.
 */
package com.cytador.happyala.model;

import java.util.List;

public class GridMessageGetListModel {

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

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * The id and createTime fields are strings, so any sort on either would compare text, not
         * numbers or dates.
         */
        public static class RecordsBean {

            private String content;
            private String createTime;
            private String thumbnails;
            private String id;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getThumbnails() {
                return thumbnails;
            }

            public void setThumbnails(String thumbnails) {
                this.thumbnails = thumbnails;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}

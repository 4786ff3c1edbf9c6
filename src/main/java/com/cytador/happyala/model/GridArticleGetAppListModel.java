/*
 * Holds a code, a message and a data object whose records list carries entries of seven strings
 * each. Getting an entry takes getData().getRecords().get(i), and either of the first two steps
 * yields null when its setter was never called, so each level needs a check. Lists are kept by
 * reference: the list passed to setRecords is the one getRecords later returns.
 */
package com.cytador.happyala.model;

import java.util.List;

public class GridArticleGetAppListModel {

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
     * Wraps only the records list, so an empty list and an unset one differ: the first returns an
     * empty list, the second null.
     */
    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Every field, including createTime, reading and id, is a string, so no date parsing or
         * number conversion happens here.
         */
        public static class RecordsBean {

            private String thumbnail;
            private String title;
            private String content;
            private String createTime;
            private String author;
            private String reading;
            private String id;

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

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

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getReading() {
                return reading;
            }

            public void setReading(String reading) {
                this.reading = reading;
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

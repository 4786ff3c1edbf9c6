package com.cytador.happyala.model;

import java.util.List;

/**
 * Answer shape for estates. Besides code and message, its DataBean carries two estate lists: one
 * nested inside estatePageVo as records, and one given directly as myEstateListVo. Items in both
 * lists hold the same estateId and estateName pair but are separate classes, so code that takes
 * one type cannot take the other without copying the fields.
 */
public class AlaEstateAlaEstatesPageModel {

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
         * Stays null if the answer lacks it, and then records cannot be reached, so check both
         * levels before reading.
         */
        private EstatePageVoBean estatePageVo;
        /**
         * A null list and an empty list are different states; the list is null only when nothing
         * set it.
         */
        private List<MyEstateListVoBean> myEstateListVo;

        public EstatePageVoBean getEstatePageVo() {
            return estatePageVo;
        }

        public void setEstatePageVo(EstatePageVoBean estatePageVo) {
            this.estatePageVo = estatePageVo;
        }

        public List<MyEstateListVoBean> getMyEstateListVo() {
            return myEstateListVo;
        }

        public void setMyEstateListVo(List<MyEstateListVoBean> myEstateListVo) {
            this.myEstateListVo = myEstateListVo;
        }

        public static class EstatePageVoBean {

            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            public static class RecordsBean {

                /**
                 * An int id, while room and lock ids elsewhere in these models are Strings, so ids
                 * cannot be compared across them without conversion.
                 */
                private int estateId;
                private String estateName;

                public int getEstateId() {
                    return estateId;
                }

                public void setEstateId(int estateId) {
                    this.estateId = estateId;
                }

                public String getEstateName() {
                    return estateName;
                }

                public void setEstateName(String estateName) {
                    this.estateName = estateName;
                }
            }
        }

        public static class MyEstateListVoBean {

            /**
             * Same pair as RecordsBean, defaulting to 0 and null when unset.
             */
            private int estateId;
            private String estateName;

            public int getEstateId() {
                return estateId;
            }

            public void setEstateId(int estateId) {
                this.estateId = estateId;
            }

            public String getEstateName() {
                return estateName;
            }

            public void setEstateName(String estateName) {
                this.estateName = estateName;
            }
        }
    }
}

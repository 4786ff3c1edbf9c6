/*
 * Holds a code, a msg and a DataBean that pairs a list of renter entries with one RentBean. Each
 * renter entry has renterName, pic, realStatus and renterId, while the RentBean has startTime,
 * endTime and rentId. Reading either part means calling getData first, and every level can be null
 * when it was never set. The renter list is kept by reference.
 */
package com.cytador.happyala.model;

import java.util.List;

public class AlaRoomRenterModel {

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
         * The getter returns the stored list itself, so edits a caller makes to it are visible
         * through this DataBean.
         */
        private List<ListRenterVoListBean> listRenterVoList;
        /**
         * A single object, not a list. It is null until setRent is called, whatever the renter
         * list holds.
         */
        private RentBean rent;

        public List<ListRenterVoListBean> getListRenterVoList() {
            return listRenterVoList;
        }

        public void setListRenterVoList(List<ListRenterVoListBean> listRenterVoList) {
            this.listRenterVoList = listRenterVoList;
        }

        public RentBean getRent() {
            return rent;
        }

        public void setRent(RentBean rent) {
            this.rent = rent;
        }

        public static class ListRenterVoListBean {

            private String renterName;
            private String pic;
            /**
             * Kept as a string as given, with no restriction on which values are accepted.
             */
            private String realStatus;
            private String renterId;

            public String getRenterName() {
                return renterName;
            }

            public void setRenterName(String renterName) {
                this.renterName = renterName;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getRealStatus() {
                return realStatus;
            }

            public void setRealStatus(String realStatus) {
                this.realStatus = realStatus;
            }

            public String getRenterId() {
                return renterId;
            }

            public void setRenterId(String renterId) {
                this.renterId = renterId;
            }
        }

        public static class RentBean {

            /**
             * Stored as raw strings, and nothing here parses them or checks that startTime comes
             * before endTime.
             */
            private String startTime;
            private String endTime;
            private String rentId;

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

            public String getRentId() {
                return rentId;
            }

            public void setRentId(String rentId) {
                this.rentId = rentId;
            }
        }
    }
}

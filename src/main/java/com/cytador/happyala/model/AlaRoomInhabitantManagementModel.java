package com.cytador.happyala.model;

import java.util.List;

/**
 * Holds a code, a msg and a DataBean that groups three people lists (managerName, renterName,
 * visitorName) with two int counts. Each list element carries only a name and a pic string. The
 * counts and the lists are separate fields that are set independently, so a count can differ from
 * the size of its list. Lists are returned and stored by reference.
 */
public class AlaRoomInhabitantManagementModel {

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
         * The getter returns the stored list itself, so a caller that edits it edits this object.
         * The field may be null when it was never set.
         */
        private List<ManagerNameBean> managerName;
        private List<RenterNameBean> renterName;
        private List<VisitorNameBean> visitorName;
        /**
         * Set apart from managerName, so nothing keeps it equal to managerName.size(). It reads 0
         * when unset.
         */
        private int managerNumber;
        /**
         * Likewise independent of renterName's size. No matching count field exists for
         * visitorName.
         */
        private int renterNumber;

        public List<ManagerNameBean> getManagerName() {
            return managerName;
        }

        public void setManagerName(List<ManagerNameBean> managerName) {
            this.managerName = managerName;
        }

        public List<RenterNameBean> getRenterName() {
            return renterName;
        }

        public void setRenterName(List<RenterNameBean> renterName) {
            this.renterName = renterName;
        }

        public List<VisitorNameBean> getVisitorName() {
            return visitorName;
        }

        public void setVisitorName(List<VisitorNameBean> visitorName) {
            this.visitorName = visitorName;
        }

        public int getManagerNumber() {
            return managerNumber;
        }

        public void setManagerNumber(int managerNumber) {
            this.managerNumber = managerNumber;
        }

        public int getRenterNumber() {
            return renterNumber;
        }

        public void setRenterNumber(int renterNumber) {
            this.renterNumber = renterNumber;
        }

        /**
         * Element type for managerName, holding a name and a pic string.
         */
        public static class ManagerNameBean {

            private String name;
            private String pic;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }

        /**
         * Element type for renterName. It has the same two fields as ManagerNameBean, but it is a
         * separate class, so instances of the two are not interchangeable.
         */
        public static class RenterNameBean {

            private String name;
            private String pic;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }

        /**
         * Element type for visitorName, again a distinct class with only name and pic.
         */
        public static class VisitorNameBean {

            private String name;
            private String pic;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}

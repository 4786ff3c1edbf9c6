/*
 * Holds a code, a message and a list of entries, each entry holding five strings. The list is
 * stored and returned by reference, so changes a caller makes to the returned list show up in this
 * object. An unset list reads null, not empty, so iterating it needs a null check first.
 */
package com.cytador.happyala.model;

import java.util.List;

public class FamilyGetFamiliesModel {

    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One list element; being static nested, it can be built on its own and added to the list.
     */
    public static class DataBean {

        private String name;
        private String pic;
        /**
         * All three ids are strings, so comparing them needs equals rather than ==.
         */
        private String userId;
        private String managerId;
        private String groupRoomId;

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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getManagerId() {
            return managerId;
        }

        public void setManagerId(String managerId) {
            this.managerId = managerId;
        }

        public String getGroupRoomId() {
            return groupRoomId;
        }

        public void setGroupRoomId(String groupRoomId) {
            this.groupRoomId = groupRoomId;
        }
    }
}

/*
 * Holds a code, a msg and a DataBean with one person's details. The details are eleven string
 * fields, among them avatar, mobilePhone, name, gender, email, position, address and telephone,
 * plus two int fields, partyStatus and partyJob. Each accessor is a plain read or write with no
 * validation or formatting. Unset strings read null and unset ints read 0.
 */
package com.cytador.happyala.model;

public class CommunityManagerDetailModel {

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
         * A plain string with no format check.
         */
        private String avatar;
        /**
         * mobilePhone and telephone are separate fields, and nothing ties one to the other or
         * checks the format of either.
         */
        private String mobilePhone;
        private String name;
        /**
         * Stored as free text, with no restriction on which values are accepted.
         */
        private String gender;
        private String email;
        private String position;
        /**
         * communityGridName, gridDeptName and gridOrgIdName are three independent strings, and no
         * accessor keeps them consistent with each other.
         */
        private String communityGridName;
        private String gridDeptName;
        private String gridOrgIdName;
        private String address;
        private String telephone;
        /**
         * Primitive int that reads 0 when never set, so an unset value looks the same as an
         * explicit 0.
         */
        private int partyStatus;
        /**
         * Also a primitive int defaulting to 0, and independent of partyStatus.
         */
        private int partyJob;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getCommunityGridName() {
            return communityGridName;
        }

        public void setCommunityGridName(String communityGridName) {
            this.communityGridName = communityGridName;
        }

        public String getGridDeptName() {
            return gridDeptName;
        }

        public void setGridDeptName(String gridDeptName) {
            this.gridDeptName = gridDeptName;
        }

        public String getGridOrgIdName() {
            return gridOrgIdName;
        }

        public void setGridOrgIdName(String gridOrgIdName) {
            this.gridOrgIdName = gridOrgIdName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public int getPartyStatus() {
            return partyStatus;
        }

        public void setPartyStatus(int partyStatus) {
            this.partyStatus = partyStatus;
        }

        public int getPartyJob() {
            return partyJob;
        }

        public void setPartyJob(int partyJob) {
            this.partyJob = partyJob;
        }
    }
}

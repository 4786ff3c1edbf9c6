/*
 * Carries the fields for adding a renter to a room: stay start and end dates, identity number,
 * phone, amount, name, a real-name flag, remarks, room id, sex, and six open-room or Bluetooth
 * settings. The sixteen-argument constructor, the only one declared, fills every field at once.
 * The getters and setters then read or replace single fields without any checks, so nulls and
 * unformatted strings pass through unchanged.
 */
package com.cytador.happyala.model;

public class AddRenterDto {

    public String getBlueOpenCheck() {
        return blueOpenCheck;
    }

    public void setBlueOpenCheck(String blueOpenCheck) {
        this.blueOpenCheck = blueOpenCheck;
    }

    public String getBluetoothOpenRoom() {
        return bluetoothOpenRoom;
    }

    public void setBluetoothOpenRoom(String bluetoothOpenRoom) {
        this.bluetoothOpenRoom = bluetoothOpenRoom;
    }

    public String getFaceOpenRoom() {
        return faceOpenRoom;
    }

    public void setFaceOpenRoom(String faceOpenRoom) {
        this.faceOpenRoom = faceOpenRoom;
    }

    public String getFingerprintOpenRoom() {
        return fingerprintOpenRoom;
    }

    public void setFingerprintOpenRoom(String fingerprintOpenRoom) {
        this.fingerprintOpenRoom = fingerprintOpenRoom;
    }

    public String getIccOpenRoom() {
        return iccOpenRoom;
    }

    public void setIccOpenRoom(String iccOpenRoom) {
        this.iccOpenRoom = iccOpenRoom;
    }

    public String getPasswordOpenRoom() {
        return passwordOpenRoom;
    }

    public void setPasswordOpenRoom(String passwordOpenRoom) {
        this.passwordOpenRoom = passwordOpenRoom;
    }

    /**
     * endTime : 2018-07-02
     * idno :
     * money : 2
     * name : lala
     * needRealName : 1
     * remarks : aa
     * roomId : 1
     * sex : 0
     * startTime : 2018-07-02
     */
    private String bluetoothOpenRoom;
    /**
     * These open-room settings are Strings, not booleans, so the text the caller supplies is kept
     * unchanged and never checked against a fixed set of values.
     */
    private String faceOpenRoom;
    private String fingerprintOpenRoom;
    private String iccOpenRoom;
    private String passwordOpenRoom;//是否自己创建密码
    private String blueOpenCheck;//是否自采蓝牙
    private String endTime;
    private String idno;
    private String mobile;
    /**
     * money is a String although the sample shows 2, so no numeric parsing or range check happens
     * here.
     */
    private String money;
    private String name;
    /**
     * needRealName is the only int field, so it reads 0 when never set, while every String field
     * reads null.
     */
    private int needRealName;
    private String remarks;
    /**
     * roomId is likewise a String though the sample shows a number.
     */
    private String roomId;
    private String sex;
    /**
     * Both dates are plain strings in the form the sample shows; nothing here parses or orders
     * them, so an end before the start is accepted.
     */
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNeedRealName() {
        return needRealName;
    }

    public void setNeedRealName(int needRealName) {
        this.needRealName = needRealName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Arguments run in a different order than the field declarations: the ten renter fields come
     * first with needRealName sixth, then the five open-room values, with blueOpenCheck last.
     * Fifteen are Strings, so a swapped pair still compiles; match positions carefully.
     */
    public AddRenterDto(String endTime,
                        String idno,
                        String mobile,
                        String money,
                        String name,
                        int needRealName,
                        String remarks,
                        String roomId,
                        String sex,
                        String startTime,
                        String bluetoothOpenRoom,
                        String faceOpenRoom,
                        String fingerprintOpenRoom,
                        String iccOpenRoom,
                        String passwordOpenRoom,
                        String blueOpenCheck) {
        this.endTime = endTime;
        this.idno = idno;
        this.mobile = mobile;
        this.money = money;
        this.name = name;
        this.needRealName = needRealName;
        this.remarks = remarks;
        this.roomId = roomId;
        this.sex = sex;
        this.startTime = startTime;
        this.bluetoothOpenRoom = bluetoothOpenRoom;
        this.faceOpenRoom = faceOpenRoom;
        this.fingerprintOpenRoom = fingerprintOpenRoom;
        this.iccOpenRoom = iccOpenRoom;
        this.passwordOpenRoom = passwordOpenRoom;
        this.blueOpenCheck = blueOpenCheck;
    }
}

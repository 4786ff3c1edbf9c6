/*
 * Groups four room values (address, estateId, estateName and roomName) so they can be passed
 * together. No validation happens here.
 */
package com.cytador.happyala.model;

public class RoomUpdateDto {

    private String address;
    /**
     * A boxed Integer rather than an int, so it can be null, which is its value after the empty
     * constructor. Unboxing that null into an int throws NullPointerException.
     */
    private Integer estateId;
    private String estateName;
    private String roomName;

    public RoomUpdateDto() {
    }

    /**
     * Arguments follow the order address, estateId, estateName, roomName.
     */
    public RoomUpdateDto(String address, Integer estateId, String estateName, String roomName) {
        this.address = address;
        this.estateId = estateId;
        this.estateName = estateName;
        this.roomName = roomName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getEstateId() {
        return estateId;
    }

    public void setEstateId(Integer estateId) {
        this.estateId = estateId;
    }

    public String getEstateName() {
        return estateName;
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}

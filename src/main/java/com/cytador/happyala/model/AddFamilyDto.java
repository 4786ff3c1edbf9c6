package com.cytador.happyala.model;

/**
 * Request bean holding a mobile number, a name and a room id. The empty constructor followed by
 * the setters builds the same state as the three-argument one.
 */
public class AddFamilyDto {

    private String mobile;
    private String name;
    private String roomId;

    public AddFamilyDto() {
    }

    /**
     * Arguments go in mobile, name, roomId order. All three are Strings, so swapping two of them
     * still compiles.
     */
    public AddFamilyDto(String mobile, String name, String roomId) {
        this.mobile = mobile;
        this.name = name;
        this.roomId = roomId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}

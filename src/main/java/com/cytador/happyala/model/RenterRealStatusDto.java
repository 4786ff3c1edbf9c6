/*
 * Bundles six values for a renter entry, five Strings and an int type. It only stores them and
 * adds no checks or conversion.
 */
package com.cytador.happyala.model;

public class RenterRealStatusDto {

    private String imageId;
    private String name;
    private String number;
    private String renterId;
    private String url;
    /**
     * Reads 0 when the empty constructor is used and setType is never called.
     */
    private int type;

    public RenterRealStatusDto() {
    }

    /**
     * Arguments follow field order: imageId, name, number, renterId, url, type. Because five
     * Strings sit side by side, a swapped pair still compiles, so match callers by position.
     */
    public RenterRealStatusDto(String imageId, String name, String number, String renterId, String url, int type) {
        this.imageId = imageId;
        this.name = name;
        this.number = number;
        this.renterId = renterId;
        this.url = url;
        this.type = type;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRenterId() {
        return renterId;
    }

    public void setRenterId(String renterId) {
        this.renterId = renterId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Pairs a renter id with a url string in a mutable holder, built either empty and filled by
 * setters or all at once by the two-argument constructor. Nothing checks either value.
 */
package com.cytador.happyala.model;

public class AlaRoomAuthLivingVerificationDto {


    /**
     * renterId : string
     * url : string
     */

    private String renterId;
    private String url;

    public AlaRoomAuthLivingVerificationDto() {
    }

    public AlaRoomAuthLivingVerificationDto(String renterId, String url) {
        this.renterId = renterId;
        this.url = url;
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
}

/*
 * Holds a renter record in ten mutable fields: an image id, a name, a number, a renter id, a url,
 * three document urls, a visa page url and an int type. The only constructor takes all ten values,
 * so no empty instance can be created. After construction each field can be replaced through its
 * setter, and nothing is checked or derived.
 */
package com.cytador.happyala.model;

public class RealStatusDto {
    private String imageId;
    private String name;
    private String number;
    private String renterId;
    private String url;

    /**
     * Separate image urls kept apart from the general url field above; each is stored and returned
     * exactly as given.
     */
    private String documentBackUrl;
    private String documentFrontUrl;
    private String personalInformationUrl;

    public String getDocumentBackUrl() {
        return documentBackUrl;
    }

    public void setDocumentBackUrl(String documentBackUrl) {
        this.documentBackUrl = documentBackUrl;
    }

    public String getDocumentFrontUrl() {
        return documentFrontUrl;
    }

    public void setDocumentFrontUrl(String documentFrontUrl) {
        this.documentFrontUrl = documentFrontUrl;
    }

    public String getPersonalInformationUrl() {
        return personalInformationUrl;
    }

    public void setPersonalInformationUrl(String personalInformationUrl) {
        this.personalInformationUrl = personalInformationUrl;
    }

    public String getVisaPageUrl() {
        return visaPageUrl;
    }

    public void setVisaPageUrl(String visaPageUrl) {
        this.visaPageUrl = visaPageUrl;
    }

    /**
     * Its position among the methods has no effect on behavior; the getter and setter above read
     * and write it like any other field.
     */
    private String visaPageUrl;

    private int type;

    /**
     * Parameter order does not follow field order: the int type comes ninth, after the three
     * document urls, and visaPageUrl comes last. A caller passing arguments by position must keep
     * that order, because the seven String parameters before type accept any string, so a swap
     * there still compiles.
     */
    public RealStatusDto(String imageId, String name, String number, String renterId, String url, String documentBackUrl, String documentFrontUrl, String personalInformationUrl, int type, String visaPageUrl) {
        this.imageId = imageId;
        this.name = name;
        this.number = number;
        this.renterId = renterId;
        this.url = url;
        this.documentBackUrl = documentBackUrl;
        this.documentFrontUrl = documentFrontUrl;
        this.personalInformationUrl = personalInformationUrl;
        this.type = type;
        this.visaPageUrl = visaPageUrl;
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

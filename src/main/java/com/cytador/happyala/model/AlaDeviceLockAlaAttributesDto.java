/*
 * Pairs an attribute channel name with its attribute value string, both set through the
 * constructor and replaceable by setters; values are stored exactly as given.
 */
package com.cytador.happyala.model;

public class AlaDeviceLockAlaAttributesDto {

    /**
     * attributeChannel : appLock
     * attributeValue : CC27 0065 00006125E637 020016020104
     */

    private String attributeChannel;
    private String attributeValue;

    /**
     * No no-argument constructor exists, so every instance starts with both fields supplied by the
     * caller.
     */
    public AlaDeviceLockAlaAttributesDto(String attributeChannel, String attributeValue) {
        this.attributeChannel = attributeChannel;
        this.attributeValue = attributeValue;
    }

    public String getAttributeChannel() {
        return attributeChannel;
    }

    public void setAttributeChannel(String attributeChannel) {
        this.attributeChannel = attributeChannel;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }
}

/*
 * Wraps a single initType string, set through the one-argument constructor or the setter; the
 * empty constructor leaves it null.
 */
package com.cytador.happyala.model;

public class DeviceBlueInitDto {

    private String initType;

    public DeviceBlueInitDto() {
    }

    public DeviceBlueInitDto(String initType) {
        this.initType = initType;
    }

    public String getInitType() {
        return initType;
    }

    public void setInitType(String initType) {
        this.initType = initType;
    }
}

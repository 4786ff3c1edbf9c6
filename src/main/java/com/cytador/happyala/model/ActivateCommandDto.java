package com.cytador.happyala.model;

public class ActivateCommandDto {

    /**
     * encodeData : 0x55 0x55 0x00 0x0D 0x01 0x82 0x1E 0x01 0x04 0x12 0x34 0x56 0x78 0xFF 0x77
     */

    private String encodeData;

    public ActivateCommandDto(String encodeData) {
        this.encodeData = encodeData;
    }

    public String getEncodeData() {
        return encodeData;
    }

    public void setEncodeData(String encodeData) {
        this.encodeData = encodeData;
    }
}

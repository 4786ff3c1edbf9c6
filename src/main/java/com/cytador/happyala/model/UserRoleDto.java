/*
 * Bundles three ints, ctrlChannel, ctrlValue and role, with the string wainingContent. It can be
 * built empty and filled by setters, or all at once by the four-argument constructor, and no value
 * is checked.
 */
package com.cytador.happyala.model;

public class UserRoleDto {
    private int ctrlChannel;
    private int ctrlValue;
    private int role;
    private String wainingContent;

    /**
     * Leaves all three ints at 0 and wainingContent null until the setters run.
     */
    public UserRoleDto() {
    }

    public UserRoleDto(int ctrlChannel, int ctrlValue, int role, String wainingContent) {
        this.ctrlChannel = ctrlChannel;
        this.ctrlValue = ctrlValue;
        this.role = role;
        this.wainingContent = wainingContent;
    }

    public int getCtrlChannel() {
        return ctrlChannel;
    }

    public void setCtrlChannel(int ctrlChannel) {
        this.ctrlChannel = ctrlChannel;
    }

    public int getCtrlValue() {
        return ctrlValue;
    }

    public void setCtrlValue(int ctrlValue) {
        this.ctrlValue = ctrlValue;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getWainingContent() {
        return wainingContent;
    }

    public void setWainingContent(String wainingContent) {
        this.wainingContent = wainingContent;
    }
}

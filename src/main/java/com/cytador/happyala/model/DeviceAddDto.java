/*
 * Carries thirteen values for one device, twelve strings and one Integer. They can be set all at
 * once through the full constructor, or one by one through setters after the empty constructor.
 * Nothing is checked or converted: the constructor and each setter store the given value as is,
 * and each getter returns it unchanged. Any validation has to happen outside this object.
 */
package com.cytador.happyala.model;

public class DeviceAddDto {

    private String address;
    private String lockCode;
    private String roomName;
    /**
     * Boxed Integer rather than int, so an unset estate id reads null instead of 0, and callers
     * must check for null before unboxing.
     */
    private Integer estateId;
    private String functionCode;
    private String hardwareVersion;
    private String initType;
    private String keyCode;
    private String keyInfo;
    private String keyType;
    private String lockTag;
    /**
     * Held as a string like every other device field here; no numeric range is enforced.
     */
    private String power;
    private String softwareVersion;

    /**
     * Leaves every field null, for code that fills the object through setters.
     */
    public DeviceAddDto() {
    }

    /**
     * Arguments bind by position, and twelve of the thirteen parameters are strings. Swapping two
     * of them, say lockCode and roomName, still compiles and silently stores each value in the
     * other's field.
     */
    public DeviceAddDto(String address, String lockCode, String roomName, Integer estateId, String functionCode, String hardwareVersion, String initType, String keyCode, String keyInfo, String keyType, String lockTag, String power, String softwareVersion) {
        this.address = address;
        this.lockCode = lockCode;
        this.roomName = roomName;
        this.estateId = estateId;
        this.functionCode = functionCode;
        this.hardwareVersion = hardwareVersion;
        this.initType = initType;
        this.keyCode = keyCode;
        this.keyInfo = keyInfo;
        this.keyType = keyType;
        this.lockTag = lockTag;
        this.power = power;
        this.softwareVersion = softwareVersion;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLockCode() {
        return lockCode;
    }

    public void setLockCode(String lockCode) {
        this.lockCode = lockCode;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public Integer getEstateId() {
        return estateId;
    }

    public void setEstateId(Integer estateId) {
        this.estateId = estateId;
    }

    public String getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getInitType() {
        return initType;
    }

    public void setInitType(String initType) {
        this.initType = initType;
    }

    public String getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }

    public String getKeyInfo() {
        return keyInfo;
    }

    public void setKeyInfo(String keyInfo) {
        this.keyInfo = keyInfo;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public String getLockTag() {
        return lockTag;
    }

    public void setLockTag(String lockTag) {
        this.lockTag = lockTag;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }
}

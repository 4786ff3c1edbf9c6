/*
 * Carries upgrade data in nine mutable fields: a canUpgrade flag, an int productId, and seven
 * strings for a check code, a file path, a function code, the current hardware and software
 * versions, a note and the target software version. The class has only the implicit no-arg
 * constructor, so an instance starts with false, 0 and nulls and is filled entirely through
 * setters.
 */
package com.cytador.happyala.model;

public class UpgradeDataDto {


    /**
     * canUpgrade : false
     * fileCheckCode : string
     * filePath : string
     * functionCode : string
     * hardwareVersion : string
     * productId : 0
     * softwareVersion : string
     * upgradeNote : string
     * upgradeSoftwareVersion : string
     */

    private boolean canUpgrade;
    /**
     * Stored as plain text; nothing here compares it with the file at filePath.
     */
    private String fileCheckCode;
    private String filePath;
    private String functionCode;
    private String hardwareVersion;
    private int productId;
    private String softwareVersion;
    private String upgradeNote;
    private String upgradeSoftwareVersion;

    /**
     * The getter uses the is prefix, so under JavaBeans naming the property is seen as canUpgrade.
     * It stays false until setCanUpgrade(true) is called.
     */
    public boolean isCanUpgrade() {
        return canUpgrade;
    }

    public void setCanUpgrade(boolean canUpgrade) {
        this.canUpgrade = canUpgrade;
    }

    public String getFileCheckCode() {
        return fileCheckCode;
    }

    public void setFileCheckCode(String fileCheckCode) {
        this.fileCheckCode = fileCheckCode;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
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

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getUpgradeNote() {
        return upgradeNote;
    }

    public void setUpgradeNote(String upgradeNote) {
        this.upgradeNote = upgradeNote;
    }

    public String getUpgradeSoftwareVersion() {
        return upgradeSoftwareVersion;
    }

    public void setUpgradeSoftwareVersion(String upgradeSoftwareVersion) {
        this.upgradeSoftwareVersion = upgradeSoftwareVersion;
    }
}

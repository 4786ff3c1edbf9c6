package com.cytador.happyala.model;

/**
 * Answer shape for a version check: code, message and a DataBean saying whether an upgrade is
 * available, the current and offered software versions, and a file path.
 */
public class AlaDeviceLastVersionModel {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Stays null until set, so check getData before reading these fields.
     */
    public static class DataBean {

        /**
         * Defaults to false, so a DataBean without this flag reports no upgrade.
         */
        private boolean canUpgrade;
        /**
         * Both versions are kept as strings. Nothing here compares them, so canUpgrade is the only
         * ready-made verdict.
         */
        private String softwareVersion;
        private String upgradeSoftwareVersion;
        private String filePath;

        public boolean isCanUpgrade() {
            return canUpgrade;
        }

        public void setCanUpgrade(boolean canUpgrade) {
            this.canUpgrade = canUpgrade;
        }

        public String getSoftwareVersion() {
            return softwareVersion;
        }

        public void setSoftwareVersion(String softwareVersion) {
            this.softwareVersion = softwareVersion;
        }

        public String getUpgradeSoftwareVersion() {
            return upgradeSoftwareVersion;
        }

        public void setUpgradeSoftwareVersion(String upgradeSoftwareVersion) {
            this.upgradeSoftwareVersion = upgradeSoftwareVersion;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}

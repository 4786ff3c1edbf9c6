package com.cytador.dynamicblecommondsdk.fastble.scan;

import java.util.UUID;

/**
 * What a scan looks for: devices advertising one of the service UUIDs (none: any), whose name is
 * one of the device names (fuzzy: contains one of them; none: any name), for scanTimeOut ms.
 */
public class BleScanRuleConfig {

    private UUID[] serviceUuids = new UUID[0];
    private String[] deviceNames = new String[0];
    private boolean fuzzy;
    private long scanTimeOut = 10000;

    public UUID[] getServiceUuids() {
        return serviceUuids;
    }

    public String[] getDeviceNames() {
        return deviceNames;
    }

    public boolean isFuzzy() {
        return fuzzy;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {

        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setServiceUuids(UUID[] uuids) {
            config.serviceUuids = uuids;
            return this;
        }

        public Builder setDeviceName(boolean fuzzy, String... names) {
            config.fuzzy = fuzzy;
            config.deviceNames = names;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}

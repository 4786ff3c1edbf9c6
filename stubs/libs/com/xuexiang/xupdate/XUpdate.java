// Stand-in for XUpdate (com.xuexiang.xupdate), not served here: keeps the update settings the app gives.
package com.xuexiang.xupdate;

import android.app.Application;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

/** The app checks and downloads updates itself; XUpdate only keeps its settings. */
public class XUpdate {
    private static XUpdate instance;
    Application mContext;
    boolean mIsDebug;
    boolean mIsWifiOnly;
    boolean mIsGet;
    boolean mIsAutoMode;
    boolean mSupportSilentInstall;
    IUpdateHttpService mUpdateHttpService;

    private XUpdate() {
    }

    public static synchronized XUpdate get() {
        if (instance == null) {
            instance = new XUpdate();
        }
        return instance;
    }

    public XUpdate debug(boolean isDebug) {
        mIsDebug = isDebug;
        return this;
    }

    public XUpdate isWifiOnly(boolean isWifiOnly) {
        mIsWifiOnly = isWifiOnly;
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        mIsGet = isGet;
        return this;
    }

    public XUpdate isAutoMode(boolean isAutoMode) {
        mIsAutoMode = isAutoMode;
        return this;
    }

    public XUpdate supportSilentInstall(boolean supportSilentInstall) {
        mSupportSilentInstall = supportSilentInstall;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        mUpdateHttpService = updateHttpService;
        return this;
    }

    /**
     * Only keeps the Application here. XUpdate itself uses these settings when it checks for
     * updates, which this stub never does.
     */
    public void init(Application application) {
        mContext = application;
    }
}

// Stand-in for XUpdate (com.xuexiang.xupdate), not served here: hands a downloaded apk to the installer.
package com.xuexiang.xupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class _XUpdate {
    private static final String AUTHORITY = "com.cytador.happyala.fileprovider";

    private _XUpdate() {
    }

    /**
     * Starts the package installer on the apk, through the app's FileProvider (a plain file Uri
     * when the provider cannot serve it).
     */
    public static void startInstallApk(Context context, File apkFile) {
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, AUTHORITY, apkFile);
        } catch (RuntimeException e) {
            uri = Uri.fromFile(apkFile);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}

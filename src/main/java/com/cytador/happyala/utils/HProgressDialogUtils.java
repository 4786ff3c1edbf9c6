/*
 * Keeps a single ProgressDialog in a static field: show replaces any earlier dialog, setProgress
 * updates it, and cancel dismisses and forgets it. Each call touches a dialog, so it must be made
 * on the UI thread.
 */
package com.cytador.happyala.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One horizontal progress dialog at a time, used while the app update downloads.
 */
public class HProgressDialogUtils {
    private static ProgressDialog sHorizontalProgressDialog;

    public static void showHorizontalProgressDialog(Context context, String msg, boolean isShowSize) {
        // Dismisses a dialog left by an earlier call, so only one is shown at a time.
        cancel();
        sHorizontalProgressDialog = new ProgressDialog(context);
        sHorizontalProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        sHorizontalProgressDialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor a tap outside closes it; only cancel does.
        sHorizontalProgressDialog.setCancelable(false);
        // Without the size the dialog shows the percentage only.
        if (!isShowSize) {
            sHorizontalProgressDialog.setProgressNumberFormat("");
        }
        sHorizontalProgressDialog.setMessage(msg);
        // With a maximum of 100, setProgress takes a percentage: 45 fills the bar to 45%.
        sHorizontalProgressDialog.setMax(100);
        sHorizontalProgressDialog.show();
    }

    public static void setProgress(int progress) {
        // Does nothing when no dialog is shown.
        if (sHorizontalProgressDialog != null) {
            sHorizontalProgressDialog.setProgress(progress);
        }
    }

    public static void cancel() {
        if (sHorizontalProgressDialog != null) {
            if (sHorizontalProgressDialog.isShowing()) {
                sHorizontalProgressDialog.dismiss();
            }
            sHorizontalProgressDialog = null;
        }
    }
}

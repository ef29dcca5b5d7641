/*
 * Creates and shows a ProgressDialog in one call and dismisses it later; the returned dialog is
 * the handle the caller passes back to dismiss it.
 */
package com.welmebex.up.lib.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 进度对话框
 */
public class DialogUtil {

    private DialogUtil() {
    }

    public static ProgressDialog showProgressDialog(Context context, String title, String message,
                                                    boolean indeterminate, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        // A null title leaves the dialog untitled, while the message is set even when null.
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.setMessage(message);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    public static void dismissProgressDialog(ProgressDialog dialog) {
        // Null or already hidden dialogs are skipped, so a second dismiss call does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 同 dismissProgressDialog
     */
    public static void dismiss(ProgressDialog dialog) {
        dismissProgressDialog(dialog);
    }
}

/*
 * Builds two-button dialogs and keeps one process-wide deep-link string. The dialog is shown
 * before it is returned, so the caller gets a visible dialog it can dismiss or inspect.
 */
package com.nordevo.agmrecovery.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class Utils {

    private static String currentDeepLink;

    /**
     * Shows a dialog with two buttons and returns it; the callback gets the button taps.
     */
    public static MaterialDialog showOkCancelAlertDialog(Context context, String positiveText, String negativeText, String title, String content, MaterialDialog.ButtonCallback callback) {
        // show() both builds and displays, so no separate show call is needed; positive and
        // negative taps reach the same callback.
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .callback(callback)
                .show();
    }

    /**
     * Overwrites any earlier value; the field is static, so one value is shared by the whole
     * process.
     */
    public static void setCurrentDeepLink(String deepLink) {
        currentDeepLink = deepLink;
    }
}

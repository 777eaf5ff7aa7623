/*
 * Static toast helpers: the two-argument form always uses the short duration, the other takes a
 * length.
 */
package com.search.searchwithvoice;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void makeToast(Context mContext, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    public static void makeToast(Context mContext, String message, int length) {
        Toast.makeText(mContext, message, length).show();
    }
}

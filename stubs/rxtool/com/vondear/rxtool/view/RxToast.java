// Stands in for RxTool's toasts (com.vondear.rxtool.view.RxToast): plain Android toasts on RxTool's context
// (the vendor's coloured success/error styles are not reproduced).
package com.vondear.rxtool.view;

import android.widget.Toast;

import com.vondear.rxtool.RxTool;

public final class RxToast {
    private RxToast() {
    }

    public static void showToast(String message) {
        Toast.makeText(RxTool.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void success(String message) {
        showToast(message);
    }

    public static void error(String message) {
        showToast(message);
    }
}

package com.telnedex.beymen.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Soft keyboard helpers for the dialogs that take typed input. */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** Focuses view and opens the soft keyboard for it. */
    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null)
            return;
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null)
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}

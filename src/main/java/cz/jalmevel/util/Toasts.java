/*
 * Shows short or long toasts using the context returned by BaseApp.getContext(), so callers need
 * no Context of their own.
 */
package cz.jalmevel.util;

import android.widget.Toast;

import cz.jalmevel.BaseApp;

/**
 * Toasts shown with the application context.
 */
public class Toasts {

    public static void showShortToast(String text) {
        Toast.makeText(BaseApp.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String text) {
        Toast.makeText(BaseApp.getContext(), text, Toast.LENGTH_LONG).show();
    }
}

/*
 * Converts dp and other TypedValue units to pixels with the display metrics of the given context,
 * reads the display size in pixels, and hides the soft keyboard of an activity's focused view.
 */
package cz.jalmevel.lovochemie.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Display sizes and unit conversions.
 */
public class DisplayUtils {

    /**
     * For dp the result is dp times the display density: 16 dp at density 2.0 gives 32.0 px.
     */
    public static float dpToPx(Context context, float dp) {
        return unitToPx(context, dp, TypedValue.COMPLEX_UNIT_DIP);
    }

    /**
     * unit is a TypedValue.COMPLEX_UNIT_* constant.
     */
    public static float unitToPx(Context context, float value, int unit) {
        // COMPLEX_UNIT_SP also applies the user's font scale, while COMPLEX_UNIT_PX returns the
        // value unchanged.
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }

    public static int getDisplayWidthPx(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Follows the current configuration, so width and height swap when the device rotates.
        return metrics.widthPixels;
    }

    public static int getDisplayHeightPx(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Hides the keyboard opened for the focused view, if any.
     */
    public static void hideSoftKeyboard(Activity activity) {
        // A null activity is ignored instead of throwing.
        if (activity == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        // With no focused view there is no window token, so nothing is hidden.
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }
}

package cz.jalmevel.lovochemie.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets the app's asset fonts on text views.
 */
public class CustomFontHelper {

    public static Typeface getCustomFont(String font, Context context) {
        return FontCache.get(font, context);
    }

    /**
     * A font that cannot be loaded leaves the view's typeface as it is.
     */
    public static void setCustomFont(TextView textview, String font, Context context) {
        Typeface tf = getCustomFont(font, context);
        if (tf != null) {
            textview.setTypeface(tf);
        }
    }
}

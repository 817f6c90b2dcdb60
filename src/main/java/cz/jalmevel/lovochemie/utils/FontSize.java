/*
 * Names the app's text sizes, binds each one to a dimension resource, and converts a size to
 * pixels through the application context's resources.
 */
package cz.jalmevel.lovochemie.utils;

import android.content.res.Resources;

import cz.jalmevel.lovochemie.Application;
import cz.jalmevel.lovochemie.R;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum FontSize {
    SMALL(R.dimen.textSize_small),
    NORMAL(R.dimen.textSize_normal),
    BIG(R.dimen.textSize_big),
    BIGGER(R.dimen.textSize_bigger),
    BIGGEST(R.dimen.textSize_biggest),
    MAIN_TITLE(R.dimen.textSize_maintitle),
    MEGA_NUMBER(R.dimen.textSize_meganumber);

    /**
     * Filled once, when the enum class initialises, mapping each constant to its own resourceId.
     */
    private static final Map<FontSize, Integer> map = new HashMap<FontSize, Integer>();
    static {
        for (FontSize fontsize : EnumSet.allOf(FontSize.class)) {
            map.put(fontsize, fontsize.resourceId);
        }
    }

    final public int resourceId;

    FontSize(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * getDimension applies the display metrics, so the float returned is in pixels and can be
     * fractional.
     */
    public static float getPx(FontSize fontsize) {
        Resources r = Application.App.getContext().getResources();
        return r.getDimension(map.get(fontsize));
    }
}

/*
 * Loads typefaces from the app's assets by path and keeps each successfully loaded one in a static
 * map for later calls.
 */
package cz.jalmevel.lovochemie.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces from the assets, each loaded once.
 */
public class FontCache {

    /**
     * Shared by every caller; get is synchronized so concurrent lookups of one name create it only
     * once.
     */
    private static final Map<String, Typeface> fontCache = new HashMap<String, Typeface>();

    /**
     * Null when the asset cannot be loaded.
     */
    public static synchronized Typeface get(String name, Context context) {
        Typeface tf = fontCache.get(name);
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), name);
            } catch (Exception e) {
                Log.e("FontCache", "Cannot load font " + name, e);
                // A failed load is not stored, so each later call tries again and logs again.
                return null;
            }
            fontCache.put(name, tf);
        }
        return tf;
    }
}

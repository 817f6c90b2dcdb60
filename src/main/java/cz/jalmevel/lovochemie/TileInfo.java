/*
 * Mutable description of a tile: text, background color resource, text size and click listener,
 * plus either an icon drawable resource or a built-in Bitmaps value.
 */
package cz.jalmevel.lovochemie;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.view.View;

public class TileInfo {

    /**
     * Built-in images usable instead of a drawable resource; LEAF is the only value.
     */
    public enum Bitmaps {
        LEAF
    }

    public String text;
    public @ColorRes int backgroundColorRes;
    public @DrawableRes int iconRes;
    public int textSize;
    public View.OnClickListener listener;
    public Bitmaps bmp;

    public  TileInfo(String text, @ColorRes int backgroundColorRes, @DrawableRes int iconRes, int textSize, View.OnClickListener listener) {
        this.text = text;
        this.backgroundColorRes = backgroundColorRes;
        this.iconRes = iconRes;
        this.textSize = textSize;
        this.listener = listener;
    }

    /**
     * Here iconRes stays 0, while the other constructor leaves bmp null.
     */
    public  TileInfo(String text, @ColorRes int backgroundColorRes, Bitmaps bmp, int textSize, View.OnClickListener listener) {
        this.text = text;
        this.backgroundColorRes = backgroundColorRes;
        this.bmp = bmp;
        this.textSize = textSize;
        this.listener = listener;
    }
}

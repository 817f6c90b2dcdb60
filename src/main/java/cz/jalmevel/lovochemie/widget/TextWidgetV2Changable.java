/*
 * Subclass of TextWidgetV2 that adds only a protected pass-through constructor, so all rendering
 * and slider handling come from the base class.
 */
package cz.jalmevel.lovochemie.widget;

import cz.jalmevel.lovochemie.SliderChangable;

public class TextWidgetV2Changable extends TextWidgetV2 implements SliderChangable {

    protected TextWidgetV2Changable(String text, int gravity, float textSize, String fontFamily, int fontType, int textColorRes, int bgColorRes, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom, boolean isSelectable) {
        super(text, gravity, textSize, fontFamily, fontType, textColorRes, bgColorRes, paddingLeft, paddingRight, paddingTop, paddingBottom, isSelectable);
    }
}

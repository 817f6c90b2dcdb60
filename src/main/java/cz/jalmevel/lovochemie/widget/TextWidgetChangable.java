/*
 * Turns the text row into a live ratio line driven by a slider: it shows the slider amount and
 * that amount scaled by c2/c1, both in litres. setCoeficients must supply two positive values, and
 * map must have stored the holder, before sliderChanged changes anything; until then the text from
 * the base mapping stays.
 */
package cz.jalmevel.lovochemie.widget;

import android.content.Context;
import android.support.annotation.ColorRes;

import cz.jalmevel.lovochemie.SliderChangable;
import cz.jalmevel.widget.dynamics.MapperContext;

import java.text.DecimalFormat;

public class TextWidgetChangable extends TextWidget implements SliderChangable {
    private float c1;
    private float c2;
    private TextViewHolder holder;

    public TextWidgetChangable(String text) {
        super(text);
    }

    public TextWidgetChangable(String text, float size, int gravity) {
        super(text, size, gravity);
    }

    public TextWidgetChangable(String text, float size, int gravity, @ColorRes int colorRes, int typeface, boolean noMargins) {
        super(text, size, gravity, colorRes, typeface, noMargins);
    }

    public TextWidgetChangable(String text, float size, int gravity, @ColorRes int colorRes, int typeface, boolean noMargins, @ColorRes int bgcolorRes) {
        super(text, size, gravity, colorRes, typeface, noMargins, bgcolorRes);
    }


    public void setCoeficients(float c1, float c2) {
        this.c1 = c1;
        this.c2 = c2;
    }

    @Override
    public void map(Context context, MapperContext mapperContext, TextViewHolder holder) {
        super.map(context, mapperContext, holder);
        this.holder = holder;
        // Each bind shows the line for 50 rather than the slider's current value.
        sliderChanged(50);
    }

    @Override
    public void sliderChanged(float progress) {
        if (c1 > 0 && c2 > 0 && this.holder != null) {
            // With progress 50, c1 2 and c2 3 this shows "50.0 l : 75.0 l", with the decimal
            // separator of the default locale. The "#.0" pattern drops a leading zero, so 0.5
            // shows as ".5".
            String s = new DecimalFormat("#.0").format(progress);
            String s1 = new DecimalFormat("#.0").format((c2 / c1) * progress);
            this.holder.txtview.setText(s + " l : " + s1 + " l");
        }
    }

    @Override
    public void setText(String... text) {
        // Text is produced by sliderChanged
    }
}

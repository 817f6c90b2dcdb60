/*
 * Sets a TextWidgetV2's text to normalText followed by colorText. The second part gets an optional
 * colour, and one part gets the Myriad Pro Bold font: setBoldText applies it to normalText,
 * setColorText to colorText.
 */
package cz.jalmevel.lovochemie.utils;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import cz.jalmevel.lovochemie.CustomTypefaceSpan;
import cz.jalmevel.lovochemie.widget.TextWidgetV2;

public class TextWidgetUtils {

    public static void setBoldText(Context context, TextWidgetV2 tw, String normalText, String colorText, @ColorRes int colorRes) {
        String text = normalText + colorText;
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // A colorRes of 0 or less skips the colour span. For normalText "Total: " and colorText
        // "12", the span covers indices 7 to 9.
        if (colorRes > 0) {
            int color = context.getResources().getColor(colorRes);
            ForegroundColorSpan fcs = new ForegroundColorSpan(color);
            // INCLUSIVE_INCLUSIVE lets text inserted later at either edge take the colour, while
            // the EXCLUSIVE_EXCLUSIVE font span does not grow that way.
            sb.setSpan(fcs, normalText.length(), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        sb.setSpan(new CustomTypefaceSpan("", CustomFontHelper.getCustomFont(Constants.FONT_MYRIAD_PRO_BOLD, context)), 0, normalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tw.setText(sb);
    }

    public static void setColorText(Context context, TextWidgetV2 tw, String normalText, String colorText, @ColorRes int colorRes) {
        String text = normalText + colorText;
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        if (colorRes > 0) {
            int color = context.getResources().getColor(colorRes);
            ForegroundColorSpan fcs = new ForegroundColorSpan(color);
            sb.setSpan(fcs, normalText.length(), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        sb.setSpan(new CustomTypefaceSpan("", CustomFontHelper.getCustomFont(Constants.FONT_MYRIAD_PRO_BOLD, context)), normalText.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tw.setText(sb);
    }

}

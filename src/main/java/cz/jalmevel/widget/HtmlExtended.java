package cz.jalmevel.widget;

import android.text.Html;
import android.text.Spanned;

/**
 * HTML texts of the catalogue as styled text; a null text gives an empty one.
 */
public class HtmlExtended {

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html != null ? html : "");
    }
}

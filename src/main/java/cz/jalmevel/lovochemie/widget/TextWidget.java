/*
 * Adds a paragraph of text with its own size, alignment, color, style and optional background. map
 * picks the content in this order: a SpannableStringBuilder given through setText, then the text
 * parsed as HTML with clickable links when it holds both '<' and '>', then the plain text. Styling
 * comes from the constructors. The spannable content and bgColor can still be set afterwards and
 * take effect at the next map.
 */
package cz.jalmevel.lovochemie.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.support.v7.content.res.AppCompatResources;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cz.jalmevel.lovochemie.R;
import cz.jalmevel.util.StringUtils;
import cz.jalmevel.widget.HtmlExtended;
import cz.jalmevel.widget.dynamics.MapperContext;
import cz.jalmevel.widget.dynamics.NoIdDynamicWidget;
import cz.jalmevel.widget.dynamics.ViewHolder;

public class TextWidget extends NoIdDynamicWidget<TextWidget.TextViewHolder> {

    public final String text;
    public final float size;
    public final int gravity;
    @ColorRes
    public final int colorRes;
    public final int typeface;
    /**
     * When set, it replaces text entirely.
     */
    private SpannableStringBuilder sb;
    boolean noTopBottomMargin = false;
    /**
     * 0 means none, and map then keeps the layout's background.
     */
    public @ColorRes int bgColor;

    /**
     * Defaults are 18 sp, left alignment, grayLovo, normal style and the layout's padding.
     */
    public TextWidget(String text) {
        this.text = text;
        this.size = 18;
        this.gravity = Gravity.LEFT;
        this.colorRes = R.color.grayLovo;
        this.typeface = Typeface.NORMAL;
    }

    public void setText(SpannableStringBuilder sb) {
        this.sb = sb;
    }


    public TextWidget(String text, float size, int gravity) {
        this.text = text;
        this.size = size;
        this.gravity = gravity;
        this.colorRes = R.color.grayLovo;
        this.typeface = Typeface.NORMAL;
    }

    public TextWidget(String text, float size, int gravity, @ColorRes int colorRes, int typeface, boolean noMargins) {
        this.text = text;
        this.size = size;
        this.gravity = gravity;
        this.colorRes = colorRes;
        this.typeface = typeface;
        this.noTopBottomMargin = noMargins;
    }

    public TextWidget(String text, float size, int gravity, @ColorRes int colorRes, int typeface, boolean noMargins, @ColorRes int bgcolorRes) {
        this.text = text;
        this.size = size;
        this.gravity = gravity;
        this.colorRes = colorRes;
        this.typeface = typeface;
        this.noTopBottomMargin = noMargins;
        this.bgColor = bgcolorRes;
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.widget_text_old;
    }

    public void map(Context context, MapperContext mapperContext, final TextViewHolder holder) {
        super.map(context, mapperContext, holder);
        if (sb != null) {
            holder.txtview.setText(sb);
        } else {
            // A string like "a < b > c" also counts as HTML here, since only the presence of both
            // characters is checked.
            if (StringUtils.isNotEmpty(text) && text.contains("<") && text.contains(">")) {
                holder.txtview.setText(HtmlExtended.fromHtml(text));
                // Needed so that links in the parsed HTML respond to taps.
                holder.txtview.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                holder.txtview.setText(text);
            }
        }
        // setTextSize with a plain float takes scaled pixels, so size 18 means 18 sp.
        holder.txtview.setTextSize(size);
        holder.txtview.setGravity(gravity);
        // A null family applies the style, for example Typeface.BOLD, to the default font.
        holder.txtview.setTypeface(null, typeface);
        holder.txtview.setTextColor(AppCompatResources.getColorStateList(context, colorRes));
        if (bgColor > 0) {
            holder.txtview.setBackgroundColor(AppCompatResources.getColorStateList(context, bgColor).getDefaultColor());
        }
        if (noTopBottomMargin) {
            // Only the top and bottom padding are cleared; left and right keep the layout's
            // values.
            holder.txtview.setPadding(holder.txtview.getPaddingLeft(), 0, holder.txtview.getPaddingRight(), 0);
        }
    }

    @Override
    public TextViewHolder createViewHolder(View view) {
        TextViewHolder holder = new TextViewHolder();
        holder.txtview = (TextView) view.findViewById(R.id.txtParagraph);
        return holder;
    }

    public static class TextViewHolder extends ViewHolder {
        public TextView txtview;
    }
}

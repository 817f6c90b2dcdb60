/*
 * Shows one row of a two-column table. The constructors fix the texts, the bold flags and a
 * background colour picked by rank parity. map() binds these into the views that createViewHolder
 * looked up, and keeps the holder. sliderChanged() then swaps the right text for values scaled by
 * the slider progress, but only after parseValuesFromRightText has set fromVal. The progress is
 * stored, so each map() applies the last value again.
 */
package cz.jalmevel.lovochemie.widget;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.jalmevel.lovochemie.R;
import cz.jalmevel.lovochemie.SliderChangable;
import cz.jalmevel.lovochemie.utils.CustomFontHelper;
import cz.jalmevel.util.StringUtils;
import cz.jalmevel.widget.HtmlExtended;
import cz.jalmevel.widget.dynamics.MapperContext;
import cz.jalmevel.widget.dynamics.NoIdDynamicWidget;
import cz.jalmevel.widget.dynamics.ViewHolder;

import java.text.DecimalFormat;

public class TwoColumnTableRowWidget extends NoIdDynamicWidget<TwoColumnTableRowWidget.RowViewHolder> implements SliderChangable {

    public final String leftText;
    public final String rightText;
    public final boolean isBoldLeft;
    public final boolean isBoldRight;
    @ColorRes
    public final int colorRes;

    private RowViewHolder holder;
    /**
     * A value of -1 means the number was never parsed. Scaling needs fromVal above -1, and the
     * upper bound is shown only when toVal is above -1.
     */
    private float fromVal = -1;
    private float toVal = -1;
    /**
     * This progress is used until the slider reports a value of its own.
     */
    private float progress = 50;

    public TwoColumnTableRowWidget(String leftText, String rightText, int rank) {
        this.leftText = leftText;
        this.rightText = rightText;
        this.isBoldLeft = false;
        this.isBoldRight = false;
        // An even rank gives the background colour and any other rank gives white; for example,
        // rank 3 gives white.
        colorRes = rank % 2 == 0 ? R.color.background : R.color.white;
    }

    public TwoColumnTableRowWidget(String leftText, String rightText, int rank, boolean isBold) {
        this.leftText = leftText;
        this.rightText = rightText;
        this.isBoldLeft = isBold;
        this.isBoldRight = isBold;
        colorRes = rank % 2 == 0 ? R.color.background : R.color.white;
    }

    public TwoColumnTableRowWidget(String leftText, String rightText, int rank, boolean isBoldLeft, boolean isBoldRight) {
        this.leftText = leftText;
        this.rightText = rightText;
        this.isBoldLeft = isBoldLeft;
        this.isBoldRight = isBoldRight;
        colorRes = rank % 2 == 0 ? R.color.background : R.color.white;
    }

    /**
     * The text is split on '-', so "2-4" gives fromVal 2 and toVal 4, while "3" sets only fromVal.
     * A part that is not a number makes Float.parseFloat throw NumberFormatException.
     */
    public void parseValuesFromRightText() {
        String[] arr = rightText.split("-");
        if(arr.length>0) {
            fromVal = Float.parseFloat(arr[0]);
        }
        if(arr.length>1) {
            toVal = Float.parseFloat(arr[1]);
        }
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.widget_table_row;
    }

    @Override
    public void map(Context context, MapperContext mapperContext, RowViewHolder holder) {
        super.map(context, mapperContext, holder);

        this.holder = holder;

        // Text holding both '<' and '>' is read as HTML with clickable links; any other text is
        // set as it is.
        if(StringUtils.isNotEmpty(leftText) && leftText.contains("<") && leftText.contains(">")) {
            holder.txtLeft.setText(HtmlExtended.fromHtml(leftText));
            holder.txtLeft.setMovementMethod(LinkMovementMethod.getInstance());
        }
        else {
            holder.txtLeft.setText(leftText);
        }

        if(StringUtils.isNotEmpty(rightText) && rightText.contains("<") && rightText.contains(">")) {
            holder.txtRight.setText(HtmlExtended.fromHtml(rightText));
            holder.txtRight.setMovementMethod(LinkMovementMethod.getInstance());
        }
        else {
            holder.txtRight.setText(rightText);
        }

        if (isBoldLeft) {
            CustomFontHelper.setCustomFont(holder.txtLeft, "fonts/MyriadPro-Bold.ttf", context);
        }
        else {
            CustomFontHelper.setCustomFont(holder.txtLeft,"fonts/MyriadPro-Regular.ttf",context);
        }

        if (isBoldRight) {
            CustomFontHelper.setCustomFont(holder.txtRight, "fonts/MyriadPro-Bold.ttf", context);
        }
        else {
            CustomFontHelper.setCustomFont(holder.txtRight,"fonts/MyriadPro-Regular.ttf",context);
        }

        holder.container.setBackgroundResource(colorRes);

        // This runs after the plain right text is set, so it overwrites that text with scaled
        // values whenever values were parsed.
        sliderChanged(progress);
    }

    @Override
    public RowViewHolder createViewHolder(View view) {
        RowViewHolder holder = new RowViewHolder();
        holder.txtLeft = (TextView) view.findViewById(R.id.txtLeft);
        holder.txtRight = (TextView) view.findViewById(R.id.txtRight);
        holder.container = (LinearLayout) view.findViewById(R.id.container);
        return holder;
    }

    @Override
    public void sliderChanged(float progress) {
        this.progress = progress;

        // The holder stays null until the first map(), so progress is only stored until then and
        // map() applies it later.
        if(holder!=null && fromVal>-1) {
            StringBuilder sb = new StringBuilder();
            // The "#" pattern formats to a whole number. For example, fromVal 2, toVal 4 and
            // progress 50 give "100-200 l / 50 ha".
            sb.append(new DecimalFormat("#").format(fromVal * progress));
            if(toVal>-1) {
                sb.append('-');
                sb.append(new DecimalFormat("#").format(toVal * progress));
            }
            sb.append(" l / ");
            sb.append(new DecimalFormat("#").format(progress));
            sb.append(" ha");

            holder.txtRight.setText(sb.toString());
        }
    }

    @Override
    public void setText(String... text) {

    }

    /**
     * Keeps the views that createViewHolder looked up once, so map() and sliderChanged() can reuse
     * them.
     */
    public static class RowViewHolder extends ViewHolder {
        public TextView txtLeft;
        public TextView txtRight;
        public LinearLayout container;
    }
}

/*
 * Binds one header line in bold into widget_item_header. The text view is hidden when the line is
 * empty and can be centred horizontally inside its RelativeLayout parent.
 */
package cz.jalmevel.lovochemie.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.jalmevel.lovochemie.R;
import cz.jalmevel.lovochemie.utils.CustomFontHelper;
import cz.jalmevel.util.StringUtils;
import cz.jalmevel.widget.dynamics.ImageViewHolder;
import cz.jalmevel.widget.dynamics.MapperContext;
import cz.jalmevel.widget.dynamics.NoIdDynamicWidget;

/**
 * Header of a list.
 */
public class ListItemHeaderWidget extends NoIdDynamicWidget<ListItemHeaderWidget.ItemHolder> {
    public final String line;
    /**
     * The centering rule is only ever added; a false value leaves the layout params as they are.
     */
    public final boolean centered;

    /**
     * @param line1 First line of widget
     * @param centered If yes -> align horizontally in centre
     */
    public ListItemHeaderWidget(String line1, boolean centered) {
        this.line = line1;
        this.centered = centered;
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.widget_item_header;
    }

    @Override
    public void map(Context context, MapperContext mapperContext, ItemHolder holder) {
        super.map(context, mapperContext, holder);
        holder.txtLine1.setText(line);
        CustomFontHelper.setCustomFont(holder.txtLine1, "fonts/GothamXNarrow-Bold.ttf", context);
        // A null or empty line gives GONE, so the header takes no space.
        holder.txtLine1.setVisibility(StringUtils.isEmpty(line) ? View.GONE : View.VISIBLE);


        if (this.centered) {
            // The cast requires txtLine1's parent in widget_item_header to be a RelativeLayout.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.txtLine1.getLayoutParams();
            if (lp == null) {
                // Used only when the view has no params yet; it wraps its content on both axes.
                lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            }
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Setting the params again asks for a new layout, so the added rule takes effect.
            holder.txtLine1.setLayoutParams(lp);
        }

    }


    @Override
    public ItemHolder createViewHolder(View view) {
        ItemHolder holder = new ItemHolder();
        holder.txtLine1 = (TextView) view.findViewById(R.id.txtLine1);
        return holder;
    }


    /**
     * Only txtLine1 is filled in createViewHolder; the inherited image field is not set here.
     */
    public static class ItemHolder extends ImageViewHolder {

        public TextView txtLine1;
    }
}

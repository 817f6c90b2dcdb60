package cz.jalmevel.widget.dynamics;

import android.content.Context;
import android.view.View;

/**
 * One row of a {@link DynamicWidgetListAdapter}: its layout, the holder of that layout's views,
 * and how its data is put into them. Rows carry no id of their own.
 */
public abstract class NoIdDynamicWidget<H extends ViewHolder> {

    public abstract int getViewLayoutId();

    /**
     * Called once per inflated view; the holder is kept with the view and reused.
     */
    public abstract H createViewHolder(View view);

    /**
     * Called on every bind of the row.
     */
    public void map(Context context, MapperContext mapperContext, H holder) {
    }
}

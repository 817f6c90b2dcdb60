package cz.jalmevel.widget.statics;

import android.content.Context;

import cz.jalmevel.widget.dynamics.DynamicWidgetListAdapter;
import cz.jalmevel.widget.dynamics.MapperContext;

/**
 * Adapter of a static list: every row gets its own view, nothing is recycled, so no widget class
 * needs registering.
 */
public class StaticWidgetListAdapter extends DynamicWidgetListAdapter {

    public StaticWidgetListAdapter(Context context) {
        super(context, new MapperContext());
        setModel(new StaticWidgetListModel());
    }

    @Override
    public StaticWidgetListModel getModel() {
        return (StaticWidgetListModel) super.getModel();
    }

    @Override
    public int getItemViewType(int position) {
        return IGNORE_ITEM_VIEW_TYPE;
    }
}

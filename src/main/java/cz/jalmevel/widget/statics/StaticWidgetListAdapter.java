package cz.jalmevel.widget.statics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cz.jalmevel.widget.dynamics.MapperContext;
import cz.jalmevel.widget.dynamics.NoIdDynamicWidget;
import cz.jalmevel.widget.dynamics.ViewHolder;

/**
 * Adapter of a static list: every row gets its own view, nothing is recycled, so no widget class
 * needs registering.
 */
public class StaticWidgetListAdapter extends BaseAdapter {

    private final Context context;
    private final StaticWidgetListModel model = new StaticWidgetListModel();
    private final MapperContext mapperContext = new MapperContext();

    public StaticWidgetListAdapter(Context context) {
        this.context = context;
    }

    public StaticWidgetListModel getModel() {
        return model;
    }

    @Override
    public int getCount() {
        return model.size();
    }

    @Override
    public Object getItem(int position) {
        return model.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        NoIdDynamicWidget<ViewHolder> widget = (NoIdDynamicWidget<ViewHolder>) model.get(position);
        View view = LayoutInflater.from(context).inflate(widget.getViewLayoutId(), parent, false);
        widget.map(context, mapperContext, widget.createViewHolder(view));
        return view;
    }
}

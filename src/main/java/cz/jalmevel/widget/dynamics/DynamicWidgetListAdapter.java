/*
 * Serves a ListView from a DynamicWidgetListModel: count and items come from the model, view types
 * from the MapperContext, and getView inflates a row only when the list offers no recycled view.
 */
package cz.jalmevel.widget.dynamics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * ListView adapter whose rows are widgets: one view type per registered widget class; a row's
 * layout is inflated and its holder created once, and the widget is mapped onto it on every bind.
 */
public class DynamicWidgetListAdapter extends BaseAdapter {

    private final Context context;
    private final MapperContext mapperContext;
    /**
     * Starts with an empty model, so getCount is 0 until rows are added or setModel is called.
     */
    private DynamicWidgetListModel model = new DynamicWidgetListModel();

    public DynamicWidgetListAdapter(Context context, MapperContext mapperContext) {
        this.context = context;
        this.mapperContext = mapperContext;
    }

    public DynamicWidgetListModel getModel() {
        return model;
    }

    public void setModel(DynamicWidgetListModel model) {
        this.model = model;
        // Without this notification, the list would keep drawing rows from the previous model.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return model.size();
    }

    @Override
    public NoIdDynamicWidget<? extends ViewHolder> getItem(int position) {
        return model.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change when rows are inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // ListView sizes its recycler from this value, so it must exceed every index
        // getItemViewType returns.
        return mapperContext.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        // A widget whose class was not registered in the MapperContext makes this throw
        // IllegalStateException.
        return mapperContext.getViewType(getItem(position));
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        NoIdDynamicWidget<ViewHolder> widget = (NoIdDynamicWidget<ViewHolder>) getItem(position);
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(widget.getViewLayoutId(), parent, false);
            // The holder stored in the tag is reused whenever the view is recycled; this works
            // because views are recycled only within a single view type.
            view.setTag(widget.createViewHolder(view));
        }
        // Runs on every bind, new or recycled, so map must set every view a row can show.
        widget.map(context, mapperContext, (ViewHolder) view.getTag());
        return view;
    }
}

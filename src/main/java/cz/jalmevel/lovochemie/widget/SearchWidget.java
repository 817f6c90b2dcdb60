/*
 * Wraps a support SearchView, attaching an optional query listener and a tap handler that expands
 * the view when it does not have focus. The set flag limits this wiring to the first map call on
 * this widget instance, and later binds skip it. A view bound to this widget after that gets no
 * listeners from here.
 */
package cz.jalmevel.lovochemie.widget;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.view.View;

import cz.jalmevel.lovochemie.R;
import cz.jalmevel.widget.dynamics.MapperContext;
import cz.jalmevel.widget.dynamics.NoIdDynamicWidget;
import cz.jalmevel.widget.dynamics.ViewHolder;

/**
 * Search widget for search in product and categories
 * <p/>
 */
public class SearchWidget extends NoIdDynamicWidget<SearchWidget.SearchViewHolder> {

    public final String text;
    /**
     * May be null; then typed queries reach no listener from this widget.
     */
    public final SearchView.OnQueryTextListener listener;
    /**
     * Flips to true after the first map call and never resets.
     */
    private boolean set = false;

    /**
     * Constructor for search view
     *
     * @param defaultText default text for filtering
     */
    public SearchWidget(String defaultText) {
        this.text = defaultText;
        this.listener = null;
    }

    /**
     * Constructor for search view
     *
     * @param defaultText              default text for filtering
     * @param onQueryTextChangeListner listener
     */
    public SearchWidget(String defaultText, SearchView.OnQueryTextListener onQueryTextChangeListner) {
        this.text = defaultText;
        this.listener = onQueryTextChangeListner;
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.widget_search;
    }

    @Override
    public void map(Context context, MapperContext mapperContext, final SearchViewHolder holder) {
        super.map(context, mapperContext, holder);
        if (!set) {
            if (listener != null) {
                holder.searchView.setOnQueryTextListener(listener);
            }
            // holder is declared final in the signature so this anonymous listener can reach it.
            holder.searchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a view that has no focus un-iconifies it, which expands the field
                    // for typing. A focused view is left as it is.
                    if (!holder.searchView.hasFocus()) {
                        holder.searchView.setIconified(false);
                    }
                }
            });
            set = true;
        }
    }

    @Override
    public SearchViewHolder createViewHolder(View view) {
        SearchViewHolder holder = new SearchViewHolder();
        // The cast requires the view with id searchView to be the support-library SearchView.
        holder.searchView = (SearchView) view.findViewById(R.id.searchView);
        return holder;
    }


    public static class SearchViewHolder extends ViewHolder {

        public SearchView searchView;
    }
}

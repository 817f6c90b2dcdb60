package cz.jalmevel.lovochemie.widget;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;

import cz.jalmevel.lovochemie.R;
import cz.jalmevel.util.StringUtils;
import cz.jalmevel.widget.dynamics.MapperContext;
import cz.jalmevel.widget.dynamics.NoIdDynamicWidget;
import cz.jalmevel.widget.dynamics.ViewHolder;

/**
 * List item wrapping the query field (an EditText) of a SearchView; the text kept in txt is
 * written into the view each time map runs.
 */
public class SearchWidgetV2 extends NoIdDynamicWidget<SearchWidgetV2.SearchViewHolder> {

    private String txt;

    private boolean set = false;

    public final String text;

    public final SearchView.OnQueryTextListener listener;

    public SearchWidgetV2(String text) {
        this.text = text;
        this.txt = text;
        this.listener = null;
    }

    public SearchWidgetV2(String text, SearchView.OnQueryTextListener listener) {
        this.text = text;
        this.txt = text;
        this.listener = listener;
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.widget_search;
    }

    @Override
    public void map(Context context, MapperContext mapperContext, final SearchViewHolder h) {
        super.map(context, mapperContext, h);

        // Only a non-empty txt is written, so a null or empty txt leaves whatever text the view
        // already shows.
        if (StringUtils.isNotEmpty(txt)) {
            h.searchView.setText(txt);
        }
        // One-time step: once set is true, later map calls skip attaching the listeners.
        if (!set) {
            if (listener != null) {
                h.searchViewWrapper.setOnQueryTextListener(listener);
            }
            h.searchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    h.searchView.requestFocus();
                }
            });
            set = true;
        }
    }

    @Override
    public SearchViewHolder createViewHolder(View view) {
        SearchViewHolder h = new SearchViewHolder();
        // The layout's searchView is a SearchView; its query field is the EditText.
        h.searchViewWrapper = (SearchView) view.findViewById(R.id.searchView);
        h.searchView = (EditText) h.searchViewWrapper.findViewById(R.id.search_src_text);
        return h;
    }

    public static class SearchViewHolder extends ViewHolder {
        public EditText searchView;
        public SearchView searchViewWrapper;
    }
}

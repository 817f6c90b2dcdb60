/*
 * Base for fragments whose list is a StaticWidgetListView fed by a StaticWidgetListAdapter.
 * onCreateView inflates the layout, attaches a new adapter and keeps the adapter's model in the
 * model field. It then calls loadData so subclasses can fill that model, and only after that calls
 * initAdditional.
 */
package cz.jalmevel.lovochemie.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cz.jalmevel.lovochemie.R;
import cz.jalmevel.widget.statics.StaticWidgetListAdapter;
import cz.jalmevel.widget.statics.StaticWidgetListModel;
import cz.jalmevel.widget.statics.StaticWidgetListView;

public abstract class BaseStaticWidgetFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * An instance field here, as in the dynamic base fragment.
     */
    public View rootView;

    private final int listViewID;

    protected StaticWidgetListModel model;

    protected boolean dataLoaded;

    public int getFragmentMainListId() {
        return R.id.fragment_static_base_widgetList;
    }

    public int getFragmentLayoutId() {
        return R.layout.static_base_fragment;
    }

    public BaseStaticWidgetFragment() {
        listViewID = 0;
    }

    public BaseStaticWidgetFragment(int listViewID) {
        this.listViewID = listViewID;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(getFragmentLayoutId(), container, false);

        StaticWidgetListView listView = (StaticWidgetListView) rootView.findViewById(getFragmentMainListId());
        StaticWidgetListAdapter adapter = new StaticWidgetListAdapter(getActivity());
        listView.setAdapter(adapter);
        // The model is taken from the adapter already set on the view, so whatever loadData adds
        // to it goes into the model that list uses.
        model = adapter.getModel();
        loadData();
        // Unlike the dynamic base, initAdditional runs after loadData here, so it sees the model
        // already filled.
        initAdditional();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // dataLoaded goes false with the view and becomes true again in onLoadData.
        dataLoaded = false;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();

        dataLoaded = true;
    }

    abstract public void initAdditional();

}

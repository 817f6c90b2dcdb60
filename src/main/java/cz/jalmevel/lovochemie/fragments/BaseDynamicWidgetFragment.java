/*
 * Base for fragments that show a list of widget models in a ListView through a
 * DynamicWidgetListAdapter. onCreateView inflates the layout and runs init, which finds the list
 * and lets the subclass add extras with initAdditional. reloadData then builds a new adapter from
 * createAdapter, calls loadData so the subclass can fill it, and only then sets it on the list. A
 * static databaseChanged flag shared by every instance makes the next fragment that resumes
 * rebuild its list and clear the flag.
 */
package cz.jalmevel.lovochemie.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cz.jalmevel.lovochemie.R;
import cz.jalmevel.widget.dynamics.DynamicWidgetListAdapter;
import cz.jalmevel.widget.dynamics.DynamicWidgetListModel;

public abstract class BaseDynamicWidgetFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Set by onCreateView; init reads it, so init must run directly after the inflate there.
     */
    public View rootView;

    private final int listViewID;

    protected ListView listView;

    protected boolean dataLoaded;

    protected DynamicWidgetListAdapter adapter;

    /**
     * Only the first fragment to resume after setDatabaseChanged(true) reloads, because its
     * onResume clears the flag; fragments resumed later keep their old list.
     */
    private static boolean databaseChanged = false;

    /**
     * Subclasses may override this together with getFragmentLayoutId; init looks the list up by
     * this id in that layout, so the two must match.
     */
    public int getFragmentMainListId() {
        return R.id.fragment_dynamic_base_listview;
    }

    public int getFragmentLayoutId() {
        return R.layout.dynamic_base_fragment;
    }

    /**
     * initAdditional runs before reloadData, so a subclass can add header views and list settings
     * before any adapter is attached.
     */
    private void init() {
        listView = (ListView) rootView.findViewById(getFragmentMainListId());
        initAdditional();
        reloadData();
    }

    abstract protected DynamicWidgetListAdapter createAdapter();

    public void reloadData() {
        // a fresh adapter is created on every reload
        adapter = createAdapter();
        // loadData runs after the new adapter exists and before it is attached, which is why
        // subclass loadData methods can call adapter.setModel.
        loadData();
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isDatabaseChanged()) {
            reloadData();
            setDatabaseChanged(false);
        }
    }

    public static boolean isDatabaseChanged() {
        return databaseChanged;
    }

    public static void setDatabaseChanged(boolean databaseChanged) {
        BaseDynamicWidgetFragment.databaseChanged = databaseChanged;
    }

    abstract public void initAdditional();

    public BaseDynamicWidgetFragment() {
        listViewID = 0;
    }

    public BaseDynamicWidgetFragment(int listViewID) {
        this.listViewID = listViewID;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(getFragmentLayoutId(), container, false);

        init();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // replaces the adapter's model with an empty one
        adapter.setModel(new DynamicWidgetListModel());

        // Reset here so that dataLoaded is true only from onLoadData until the view is destroyed.
        dataLoaded = false;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();

        dataLoaded = true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }
}

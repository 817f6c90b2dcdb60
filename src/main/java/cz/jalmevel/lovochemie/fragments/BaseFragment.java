package cz.jalmevel.lovochemie.fragments;

import android.support.v4.app.Fragment;

/**
 * A screen that fills itself in loadData; onLoadData follows every load.
 */
public abstract class BaseFragment extends Fragment {

    public void loadData() {
        onLoadData();
    }

    public void onLoadData() {
    }
}

/*
 * Shows the category tree, or product search results, in a list below a search box. initAdditional
 * inflates the search view and a delimiter as header rows; each text change in the box calls
 * fillList with the new text, and loadData calls it with null. fillList builds a new model on
 * every call and sets it on the adapter. With no text it lists each parent category's
 * subcategories under an upper-case header, with one character it runs a starts-with search, and
 * with two or more characters it runs a full product search. createAdapter registers the two
 * widget types that model contains.
 */
package cz.jalmevel.lovochemie.fragments;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cz.jalmevel.lovochemie.ProductInfo;
import cz.jalmevel.lovochemie.R;
import cz.jalmevel.lovochemie.entity.Category;
import cz.jalmevel.lovochemie.utils.DB;
import cz.jalmevel.lovochemie.utils.DisplayUtils;
import cz.jalmevel.lovochemie.widget.ListItemHeaderWidget;
import cz.jalmevel.lovochemie.widget.ListItemWidget;
import cz.jalmevel.util.StringUtils;
import cz.jalmevel.widget.dynamics.DynamicWidgetListAdapter;
import cz.jalmevel.widget.dynamics.DynamicWidgetListModel;
import cz.jalmevel.widget.dynamics.MapperContext;

import java.util.List;

public class CategoryListFragment extends BaseDynamicWidgetFragment {

    public static CategoryListFragment newInstance() {
        CategoryListFragment fragment = new CategoryListFragment();
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.dynamic_base_fragment_beta;
    }

    @Override
    public void initAdditional() {
        listView.setClickable(false);
        LayoutInflater inflater = getLayoutInflater(null);
        final SearchView sv;
        // The list is passed as parent only for layout parameters; false keeps the view unattached
        // so addHeaderView can add it.
        sv = (SearchView) inflater.inflate(R.layout.header_search, listView, false);
        EditText searchEditText = (EditText) sv.findViewById(R.id.search_src_text);

        searchEditText.setTextColor(getResources().getColor(R.color.grayLovo));
        searchEditText.setHintTextColor(getResources().getColor(R.color.grayLovo));

        try {
            sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                  return false;
                }
                @Override
                public boolean onQueryTextChange(final String newText) {
                    // runOnUiThread runs fillList at once when the call is already on the UI
                    // thread, and otherwise posts it there.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fillList(newText);
                        }
                    });
                    // Returning false leaves the default handling of the text change to the
                    // SearchView.
                    return false;
                }
            });
            sv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     // A click anywhere on the collapsed search view expands it for typing.
                     sv.setIconified(false);
                }
            });
        } catch (Exception e) {  }
        // Headers are added here, before reloadData attaches the adapter; the search row is passed
        // as not selectable.
        listView.addHeaderView(sv, null, false);
        listView.addHeaderView(inflater.inflate(R.layout.header_delimiter, listView, false));
        listView.setHeaderDividersEnabled(true);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void loadData() {
        super.loadData();
        fillList(null);
    }

    private void fillList(String searched) {
        DynamicWidgetListModel model = new DynamicWidgetListModel();
        if(StringUtils.isEmpty(searched)) {
            Category duslo = null;

            List<Category> categories = DB.loadParentCategories();
            for (Category category : categories) {
                // the DUSLO category is listed last
                if(category.getName().contains("DUSLO")) {
                    duslo = category;
                    continue;
                }

                List<Category> subCats = category.getCategories();
                // A parent with no subcategories gets neither a header nor any rows.
                if (subCats.size() > 0) {
                    model.add(new ListItemHeaderWidget(category.getName().toUpperCase(), true));
                }

                for (Category subCat : subCats) {
                    // Each subcategory row also receives its parent's name.
                    model.add(ListItemWidget.forCategory(getActivity(), subCat, category.getName()));
                }
            }
            if(duslo != null) {
                List<Category> subCats = duslo.getCategories();
                if (subCats.size() > 0) {
                    model.add(new ListItemHeaderWidget(duslo.getName().toUpperCase(), true));
                }

                for (Category subCat : subCats) {
                    model.add(ListItemWidget.forCategory(getActivity(), subCat, duslo.getName()));
                }
            }
        }
        else if(searched.length() < 2){
            // Null and empty text went to the category branch, so the text here is exactly one
            // character: "a" takes this starts-with search, while "ab" falls through to
            // loadProductsSearch below.
            List<ProductInfo> prodcucts = DB.loadProductsStartingWithCategorySearch(searched);
            for(ProductInfo prod : prodcucts) {
                model.add(ListItemWidget.forProduct(getActivity(), prod, true));
            }

        }
        else {
            // Two or more characters run the general product search.
            List<ProductInfo> prodcucts = DB.loadProductsSearch(searched);
            for(ProductInfo prod : prodcucts) {
                model.add(ListItemWidget.forProduct(getActivity(), prod, true));
            }
        }
        // A fresh model replaces the old one on each call, so results never pile up across
        // keystrokes.
        adapter.setModel(model);
    }

    @Override
    protected DynamicWidgetListAdapter createAdapter() {

        // Only the header and item widget types are registered, and these are the two types
        // fillList adds.
        MapperContext mapperContext = new MapperContext();
        mapperContext.register(ListItemHeaderWidget.class);
        mapperContext.register(ListItemWidget.class);

        return new DynamicWidgetListAdapter(getActivity(), mapperContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        // When the fragment pauses it hides the keyboard that the search box may have opened.
        DisplayUtils.hideSoftKeyboard(getActivity());
    }

}

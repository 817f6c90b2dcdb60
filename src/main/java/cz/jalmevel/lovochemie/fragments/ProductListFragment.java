/*
 * Shows the products of one category as a header row followed by one list item per product.
 * newInstance stores the category GUID and the parent category's name in the arguments. onCreate
 * reads them back and loads the Category from DB. loadData joins both names into an upper-cased
 * header, then adds a product item for each product that DB.loadProducts returns for that GUID,
 * and createAdapter registers the header and item widget classes.
 */
package cz.jalmevel.lovochemie.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cz.jalmevel.lovochemie.ProductInfo;
import cz.jalmevel.lovochemie.entity.Category;
import cz.jalmevel.lovochemie.entity.Product;
import cz.jalmevel.lovochemie.utils.DB;
import cz.jalmevel.lovochemie.widget.ListItemHeaderWidget;
import cz.jalmevel.lovochemie.widget.ListItemWidget;
import cz.jalmevel.widget.dynamics.DynamicWidgetListAdapter;
import cz.jalmevel.widget.dynamics.DynamicWidgetListModel;
import cz.jalmevel.widget.dynamics.MapperContext;

/**
 * Fragment with product list
 */
public class ProductListFragment extends BaseDynamicWidgetFragment {

    public final static String CATEGORY_GUID = "cz.jalmevel.lovochemie.fragments.ContactsFragment.CATEGORY_GUID";
    public final static String SUPER_CATEGORY_NAME = "cz.jalmevel.lovochemie.fragments.ContactsFragment.SUPER_CATEGORY_NAME";

    @Override
    public void initAdditional() {
        listView.setOnItemClickListener(this);
    }

    /**
     * putLong unboxes categoryGuid, so a null GUID throws here; superCategoryName must also be
     * non-null, because loadData upper-cases it.
     */
    public static ProductListFragment newInstance(Long categoryGuid, String superCategoryName) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putLong(CATEGORY_GUID, categoryGuid);
        args.putString(SUPER_CATEGORY_NAME, superCategoryName);
        fragment.setArguments(args);
        return fragment;
    }

    private Long categoryGuid;
    private String superCategoryName;
    private Category category;

    // //////////////////////////////////////////////////
    // Lifecycle
    // //////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing GUID reads as 0; the super-category name has no fallback and stays null if the
        // key is absent.
        categoryGuid = getArguments().getLong(CATEGORY_GUID, 0);
        superCategoryName = getArguments().getString(SUPER_CATEGORY_NAME);
        category = DB.loadCategory(categoryGuid);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // nothing here
    }

    // //////////////////////////////////////////////////
    // Data
    // //////////////////////////////////////////////////

    @Override
    public void loadData() {
        super.loadData();
        DynamicWidgetListModel model = new DynamicWidgetListModel();
        // Example: super-category 'Fertilizers' and category 'Nitrogen' give 'FERTILIZERS /
        // NITROGEN'; the same string goes into every ProductInfo, so each product item carries its
        // category path.
        String categoryName = superCategoryName.toUpperCase() + " / "+ category.getName().toUpperCase();
        model.add(new ListItemHeaderWidget(categoryName, true));
        for (Product prod : DB.loadProducts(categoryGuid)) {
            model.add(ListItemWidget.forProduct(getActivity(), new ProductInfo(prod,categoryName)));
        }
        adapter.setModel(model);
    }


    // //////////////////////////////////////////////////
    // Adapter
    // //////////////////////////////////////////////////
    @Override
    protected DynamicWidgetListAdapter createAdapter() {
        final MapperContext mapperContext = new MapperContext();
        mapperContext.register(ListItemHeaderWidget.class);
        mapperContext.register(ListItemWidget.class);
        return new DynamicWidgetListAdapter(getActivity(), mapperContext);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // nothing here
    }

}

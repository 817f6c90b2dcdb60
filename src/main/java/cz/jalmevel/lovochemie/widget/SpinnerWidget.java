/*
 * Shows a spinner of products loaded from the database, headed by a placeholder item that asks the
 * user to pick one. The placeholder sits at index 0 of products itself, so spinner positions and
 * list indices line up and selectedItem can index products directly. mapSpinner builds the adapter
 * on every bind and restores the remembered selection and enabled state. onItemSelected records
 * the new position, recolors the shown row and reports the chosen product's guid, or 0 for the
 * placeholder, to the optional listener.
 */
package cz.jalmevel.lovochemie.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.content.res.AppCompatResources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import cz.jalmevel.BaseApp;
import cz.jalmevel.lovochemie.Application;
import cz.jalmevel.lovochemie.OnSpinnerChangingInterface;
import cz.jalmevel.lovochemie.R;
import cz.jalmevel.lovochemie.entity.Product;
import cz.jalmevel.lovochemie.utils.DB;
import cz.jalmevel.lovochemie.utils.FontCache;
import cz.jalmevel.widget.dynamics.MapperContext;
import cz.jalmevel.widget.dynamics.NoIdDynamicWidget;
import cz.jalmevel.widget.dynamics.ViewHolder;

import java.util.List;

public class SpinnerWidget extends NoIdDynamicWidget<SpinnerWidget.SpinnerViewHolder> implements AdapterView.OnItemSelectedListener {
    /**
     * Spinner position, counting the placeholder as 0; -1 when nothing is selected.
     */
    private int selectedItem = -1;
    /**
     * View from the latest createViewHolder. While it is null, changes are only stored and take
     * effect at the next bind.
     */
    private Spinner spinner = null;
    boolean enabled = true;

    public List<Product> products;

    private OnSpinnerChangingInterface listener = null;

    public SpinnerWidget() {
        Application.App.getDB();
        this.products = DB.loadProductsWithMixing();
    }

    public SpinnerWidget(long guid) {
        Application.App.getDB();
        this.products = DB.loadProductsWithMixing();
        // Index 0 is taken by the placeholder item added in mapSpinner
        int i = 1;
        for (Product p : products) {
            // The null check keeps the Long from being unboxed when it has no value; the
            // comparison is then numeric. Finding the guid at products index 2 gives selectedItem
            // 3.
            if (p.getGuid() != null && p.getGuid() == guid) {
                selectedItem = i;
                break;
            }
            ++i;
        }
    }

    public void setListener(OnSpinnerChangingInterface listener) {
        this.listener = listener;
    }

    public void enableSpinner(boolean enable) {
        this.enabled = enable;
        if (this.spinner != null) {
            this.spinner.setEnabled(enabled);
        }
    }

    /**
     * The default selection 0 is the placeholder.
     */
    public void setListOfProducts(List<Product> products, Context c) {
        setListOfProducts(products, c, 0);
    }

    public void setListOfProducts(List<Product> products, final Context c, int selectedItem) {
        this.products = products;
        // Without a bound spinner the new list is kept, but selectedItem is not changed.
        if (this.spinner != null) {
            this.selectedItem = selectedItem;
            mapSpinner(c, spinner);
        }
    }

    public void mapSpinner(final Context ctx, Spinner spinner) {
        final Typeface font = FontCache.get("fonts/GothamXNarrow-Bold.ttf", ctx);
        // The adapter works on the products list itself. insert therefore puts the placeholder
        // into products, which must be modifiable; only once, as every bind (the row scrolled
        // back into view) comes here again.
        ArrayAdapter<Product> ad = new ArrayAdapter<Product>(ctx, R.layout.list_spinner, products) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTypeface(font);
                return view;
            }
        };
        Product p = new Product();
        p.setName("Vyberte produkt...");

        // A null guid on the first item is taken as the placeholder already being there; an empty
        // list gets one too.
        if (products.isEmpty() || products.get(0).getGuid() != null) {
            ad.insert(p, 0);
        }
        spinner.setAdapter(ad);
        spinner.setOnItemSelectedListener(this);
        enableSpinner(enabled);
        // Position 0 is left to the adapter, which shows the placeholder first anyway.
        if (selectedItem > 0) {
            spinner.setSelection(selectedItem);
        }
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.widget_spinner;
    }

    public void map(Context context, MapperContext mapperContext, final SpinnerViewHolder holder) {
        super.map(context, mapperContext, holder);
        mapSpinner(context, holder.spinner);
    }

    @Override
    public SpinnerViewHolder createViewHolder(View view) {
        SpinnerViewHolder holder = new SpinnerViewHolder();
        holder.spinner = (Spinner) view.findViewById(R.id.spinner);
        this.spinner = holder.spinner;
        return holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int selectedItem, long selected) {
        // Without a shown row there is no TextView to recolor.
        if (adapterView.getChildCount() < 1) {
            return;
        }

        // The placeholder is drawn gray with room for three lines, and a real product in blue.
        if (selectedItem == 0) {
            TextView tv = (TextView) (adapterView.getChildAt(0));
            tv.setTextColor(AppCompatResources.getColorStateList(BaseApp.getContext(), R.color.grayLovo));
            tv.setLines(3);
        } else {
            TextView tv = (TextView) (adapterView.getChildAt(0));
            tv.setTextColor(AppCompatResources.getColorStateList(BaseApp.getContext(), R.color.blueLovo));
        }
        this.selectedItem = selectedItem;
        if (listener != null) {
            listener.OnSpinnerChanging(getSelectedProductGuid());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        TextView tv = (TextView) (adapterView.getChildAt(0));
        tv.setTextColor(AppCompatResources.getColorStateList(BaseApp.getContext(), R.color.grayLovo));
        this.selectedItem = -1;
    }

    public long getSelectedItem() {
        return this.selectedItem;
    }

    public long getSelectedProductGuid() {
        // The index works directly on products because the placeholder was inserted into this same
        // list; the placeholder has a null guid and so yields 0.
        Product p = this.products.get(selectedItem);
        return (p != null && p.getGuid() != null) ? p.getGuid() : 0;
    }

    public static class SpinnerViewHolder extends ViewHolder {
        public Spinner spinner;
    }
}

/*
 * One clickable list row for a product, a category or a link, created through static factories
 * that fix its type and its lines. map fills one or two text lines, sets the line limit, adds an
 * optional icon and makes the widget the click listener of the whole row. onClick then switches on
 * the type to open the product detail, the product list or the web view fragment.
 * superCategoryName travels with the row so the next fragment receives it.
 */
package cz.jalmevel.lovochemie.widget;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.jalmevel.lovochemie.ProductInfo;
import cz.jalmevel.lovochemie.R;
import cz.jalmevel.lovochemie.entity.Category;
import cz.jalmevel.lovochemie.entity.Product;
import cz.jalmevel.lovochemie.utils.CustomFontHelper;
import cz.jalmevel.lovochemie.utils.FragmentUtils;
import cz.jalmevel.util.StringUtils;
import cz.jalmevel.widget.dynamics.ImageViewHolder;
import cz.jalmevel.widget.dynamics.MapperContext;
import cz.jalmevel.widget.dynamics.NoIdDynamicWidget;

/**
 * List element.
 * Can be used for product, category, link.
 * Opens the detail on click.
 */
public class ListItemWidget extends NoIdDynamicWidget<ListItemWidget.ItemHolder> implements View.OnClickListener {
    /**
     * The product or category guid passed to the next fragment; link rows carry 0.
     */
    public final Long guid;
    public final String line1;
    public final String line2;
    /**
     * No factory sets an icon; when null, map leaves the image view untouched.
     */
    public Integer iconResourceId;
    public ItemWidgetType type;
    private final FragmentActivity activity;
    public final String superCategoryName;
    public final String httpLinkUrl;


    /**
     * @param l1    First line of widget
     * @param l2    Second line of widget
     * @param stype Type of item product, category
     * @param guid  Guid id of element
     */
    protected ListItemWidget(Long guid, Integer iResId, String l1, String l2, FragmentActivity activity, String superCategoryName, ItemWidgetType stype, String httpLinkUrl) {
        // Protected, so rows are made through the factories or by subclasses.
        this.guid = guid;
        this.iconResourceId = iResId;
        this.line1 = l1;
        this.line2 = l2;
        this.type = stype;
        this.activity = activity;
        this.superCategoryName = superCategoryName;
        this.httpLinkUrl = httpLinkUrl;
    }

    /**
     * Product item without the category line.
     */
    public static ListItemWidget forProduct(FragmentActivity activity, ProductInfo p) {
        return forProduct(activity, p, false);
    }

    public static ListItemWidget forProduct(FragmentActivity activity, ProductInfo p, boolean withCategoryLine) {
        Product product = p.Product;
        // With withCategoryLine true, the category name becomes the second line. It is passed as
        // superCategoryName either way.
        String l2 = withCategoryLine ? p.CategoryName : null;
        return new ListItemWidget(product.getGuid(), null, product.getName(), l2, activity, p.CategoryName, ItemWidgetType.PRODUCT, null);
    }

    public static ListItemWidget forCategory(FragmentActivity activity, Category cat, String superCategoryName) {
        // The super category name comes from the caller, not from the category object.
        return new ListItemWidget(cat.getGuid(), null, cat.getName(), null, activity, superCategoryName, ItemWidgetType.CATEGORY, null);
    }


    public static ListItemWidget forLink(FragmentActivity activity, Product p) {
        // A link row shows only the product name, with guid 0 and a fixed URL for the web view.
        return new ListItemWidget(0L, null, p.getName(), null, activity, null, ItemWidgetType.LINK, "www.seznam.cz");
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.widget_item;
    }

    @Override
    public void map(Context context, MapperContext mapperContext, ItemHolder holder) {
        super.map(context, mapperContext, holder);
        holder.txtLine1.setText(line1);
        // A null or empty line is hidden, so the row shows only the lines that exist.
        holder.txtLine1.setVisibility(StringUtils.isEmpty(line1) ? View.GONE : View.VISIBLE);
        CustomFontHelper.setCustomFont(holder.txtLine1, "fonts/MyriadPro-Regular.ttf", context);

        holder.txtLine2.setText(line2);
        holder.txtLine2.setVisibility(StringUtils.isEmpty(line2) ? View.GONE : View.VISIBLE);
        CustomFontHelper.setCustomFont(holder.txtLine2, "fonts/MyriadPro-Regular.ttf", context);


        // With no second line, the first may wrap to two lines; otherwise it is held to one. For
        // example, line2 null gives 2 lines, and a category name gives 1.
        if (StringUtils.isEmpty(line2)) {
            holder.txtLine1.setMaxLines(2);
        } else {
            holder.txtLine1.setMaxLines(1);
        }


        // resources are set by constructor
        if (iconResourceId != null) {
            holder.imageView.setImageResource(iconResourceId);
        }


        // click listener
        holder.itemWrapper.setOnClickListener(this);
    }

    /**
     * Handle click
     */
    @Override
    public void onClick(View v) {
        // A null type matches no branch, and the click does nothing.
        if (type == ItemWidgetType.PRODUCT) {
            FragmentUtils.changeToProductFragment(activity, guid, superCategoryName);
        } else if (type == ItemWidgetType.CATEGORY) {
            FragmentUtils.changeToProductListFragment(activity, guid, superCategoryName);
        } else if (type == ItemWidgetType.LINK) {
            FragmentUtils.changeToWebviewFragment(activity, httpLinkUrl);
        }
    }


    @Override
    public ItemHolder createViewHolder(View view) {
        ItemHolder holder = new ItemHolder();
        holder.itemWrapper = view.findViewById(R.id.itemWrapper);
        holder.txtLine1 = (TextView) view.findViewById(R.id.txtLine1);
        holder.txtLine2 = (TextView) view.findViewById(R.id.txtLine2);
        holder.imageView = (ImageView) view.findViewById(R.id.thumbnail);
        return holder;
    }


    public static class ItemHolder extends ImageViewHolder {

        public TextView txtLine1;
        public TextView txtLine2;
        public View itemWrapper;
    }

    /**
     * Chosen by the factories; onClick uses it to pick the fragment to open.
     */
    public enum ItemWidgetType {
        PRODUCT,
        CATEGORY,
        LINK
    }
}

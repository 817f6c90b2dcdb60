/*
 * Builds a product's detail screen as one list of dynamic widgets. newInstance packs the product
 * id and a category string into the fragment arguments. onCreate reads them back and loads the
 * Product from DB. loadData then appends widgets section by section and hands the finished model
 * to the adapter; the title and perex are always added, while most other sections appear only when
 * their product data is non-null and non-empty. Slider widgets receive lists of the text or table
 * widgets placed just above them, and createAdapter gives the adapter a MapperContext with this
 * screen's widget classes registered.
 */
package cz.jalmevel.lovochemie.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import cz.jalmevel.lovochemie.R;
import cz.jalmevel.lovochemie.SliderChangable;
import cz.jalmevel.lovochemie.entity.ApplicationRate;
import cz.jalmevel.lovochemie.entity.Attribute;
import cz.jalmevel.lovochemie.entity.ChemicalProperty;
import cz.jalmevel.lovochemie.entity.Dosage;
import cz.jalmevel.lovochemie.entity.ExternalLink;
import cz.jalmevel.lovochemie.entity.Nutrient;
import cz.jalmevel.lovochemie.entity.Product;
import cz.jalmevel.lovochemie.utils.Constants;
import cz.jalmevel.lovochemie.utils.DB;
import cz.jalmevel.lovochemie.utils.FontSize;
import cz.jalmevel.lovochemie.utils.FragmentUtils;
import cz.jalmevel.lovochemie.utils.ListUtils;
import cz.jalmevel.lovochemie.utils.V;
import cz.jalmevel.lovochemie.widget.SliderWidget;
import cz.jalmevel.lovochemie.widget.SliderWidgetV2;
import cz.jalmevel.lovochemie.widget.SpaceWidget;
import cz.jalmevel.lovochemie.widget.TextWidget;
import cz.jalmevel.lovochemie.widget.TextWidgetChangableV3;
import cz.jalmevel.lovochemie.widget.TextWidgetV2;
import cz.jalmevel.lovochemie.widget.TileWidget;
import cz.jalmevel.lovochemie.widget.TwoColumnTableRowWidget;
import cz.jalmevel.util.StringUtils;
import cz.jalmevel.widget.dynamics.DynamicWidgetListAdapter;
import cz.jalmevel.widget.dynamics.DynamicWidgetListModel;
import cz.jalmevel.widget.dynamics.MapperContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Fragment with product detail, defined by {@link cz.jalmevel.lovochemie.entity.Product}.
 */
public class ProductDetailFragment extends BaseDynamicWidgetFragment {

    /**
     * Argument key for the product id; if the key is missing, onCreate reads 0.
     */
    public final static String PARAM_ID = "cz.jalmevel.lovochemie.PARAM_ID";
    /**
     * Argument key for the category string; onCreate falls back to an empty string, so
     * categoryString is never null when loadData calls contains() on it.
     */
    public final static String PARAM_CATEGORY = "cz.jalmevel.lovochemie.PARAM_PARAM_CATEGORY";

    @Override
    public void initAdditional() {
        // no divider, list items are not clickable
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setClickable(false);
    }

    /**
     * Both values go into the arguments bundle, so they are restored together with the fragment;
     * the category string may hold '/' separators, which loadData turns into commas for the
     * subtitle.
     */
    public static ProductDetailFragment newInstance(long productId, String categoryString) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle args = new Bundle();
        args.putLong(PARAM_ID, productId);
        args.putString(PARAM_CATEGORY, categoryString);
        fragment.setArguments(args);
        return fragment;
    }

    private long productId;
    private String categoryString;
    /**
     * Loaded once in onCreate; loadData calls its getters without a null check, so a non-null
     * Product must exist before loadData runs.
     */
    private Product product;

    // //////////////////////////////////////////////////
    // Lifecycle
    // //////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productId = getArguments().getLong(PARAM_ID, 0);
        categoryString = getArguments().getString(PARAM_CATEGORY, "");
        product = DB.loadProduct(productId);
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

        final FragmentActivity activity = this.getActivity();

        // Title section: the product name, centred, using a bold condensed font from the app
        // assets.
        model.add(new TextWidgetV2.Builder(activity)
                .setText(product.getName())
                .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
                .setTextSize(FontSize.MAIN_TITLE)
                .setFontFamily("fonts/GothamXNarrow-Bold.ttf")
                .setPaddingTopDp(55)
                .setPaddingRightDp(32)
                .setPaddingLeftDp(32)
                .create()
        );
        // If the passed category string is a path, the subtitle comes from it: for example
        // 'Fertilizers/Nitrogen' becomes 'Fertilizers,Nitrogen'. Otherwise DB looks the subtitle
        // up by the product's category GUID. A product without a category GUID gets no subtitle.
        String superCategoryString = null;
        if (product.getProductCategoryGuid() != null) {
            if (categoryString.contains("/")) {
                superCategoryString = categoryString.replace("/", ",");
            }
            else {
                superCategoryString = DB.loadSuperCategoryString(product.getProductCategoryGuid());
            }
        }
        // This one check covers both the null left when there is no category GUID and an empty
        // lookup result; otherwise the subtitle is shown upper-cased.
        if (StringUtils.isNotEmpty(superCategoryString)) {
            model.add(new TextWidgetV2.Builder(activity)
                    .setText(superCategoryString.toUpperCase())
                    .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
                    .setTextSize(FontSize.BIG)
                    .setFontFamily("fonts/MyriadPro-Bold.ttf")
                    .setPaddingTopDp(32)
                    .setPaddingBottomDp(16)
                    .setPaddingLeftRightDp(32)
                    .create()
            );
        }
        if (ListUtils.isNotEmpty(product.getNutrients())) {
            // Nitrogen and sulphur amounts stay 0 when no nutrient matches. When several match,
            // the last nutrient whose name ends with 'N' (or 'S') wins. The 'N' test runs first,
            // so each nutrient feeds at most one of the two values.
            float Ncoef = 0;
            float Scoef = 0;
            for (Nutrient n : product.getNutrients()) {
                if (n.getName().endsWith("N")) {
                    Ncoef = n.getVolume();
                    continue;
                }
                else if (n.getName().endsWith("S")) {
                    Scoef = n.getVolume();
                    continue;
                }
            }

            // Three rows (a fixed coefficient of 1 for the 'contains' row, then the N and S
            // amounts) go into the model for display and also into listCh, which the slider below
            // receives.
            List<SliderChangable> listCh = new ArrayList<>();
            TextWidgetV2 tw1 = V.TextWidgetSliderNutrients(activity, R.color.grayLovo,
                    getString(R.string.contains),true,1);
            TextWidgetV2 tw2 = V.TextWidgetSliderNutrients(activity,R.color.blueLovo,
                    getString(R.string.nitrogen),true,Ncoef);
            TextWidgetV2 tw3 = V.TextWidgetSliderNutrients(activity,R.color.greenLovo,
                    getString(R.string.sulphur),true,Scoef);
            listCh.add(tw1);
            listCh.add(tw2);
            listCh.add(tw3);
            model.add(V.SpaceWidgetDp(16,R.color.gray_lightest));
            model.add(tw1);
            model.add(tw2);
            model.add(tw3);
            model.add(V.SpaceWidgetDp(8,R.color.gray_lightest));
            model.add(new SliderWidgetV2(listCh,activity));
        }
        // The perex is added without an emptiness check, unlike the optional sections that follow.
        model.add(new TextWidgetV2.Builder(activity).
                        setText(product.getPerex()).
                        setFontFamily("fonts/MyriadPro-Regular.ttf").
                        setPaddingTopDp(8).
                        setPaddingBottomDp(16).
                        setPaddingLeftRightDp(16).create()
        );

        // Extra contact block (text, phone and link, all from string resources) shown only for
        // products whose category GUID matches the constant compared here.
        if (product.getProductCategoryGuid() != null && product.getProductCategoryGuid() == Constants.CATEGORY_DUSLO_GUID) {
            model.add(V.TextWidgetText(activity, getString(R.string.duslo_text)));
            model.add(V.TextWidgetPhone(activity, getString(R.string.duslo_phone_text),
                    getString(R.string.duslo_phone_value)));
            model.add(V.TextWidgetLinkURL(activity, getString(R.string.duslo_link_text),
                    getString(R.string.duslo_link_value)));
        }

        if (ListUtils.isNotEmpty(product.getChemicalProperties())) {
            model.add(V.TextWidgetTitle(activity, getString(R.string.detail_title_chemicalproperties)));
            // The header row (flagged true) takes index 0, so property rows are numbered from 1 in
            // list order.
            int cnt = 0;
            model.add(new TwoColumnTableRowWidget(getString(R.string.detail_signofquality), getString(R.string.detail_value), cnt++, true));
            for (ChemicalProperty ch : product.getChemicalProperties()) {
                model.add(new TwoColumnTableRowWidget(ch.getName(), ch.getValue(), cnt++));
            }
            model.add(V.SpaceWidgetDp(16,R.color.background));
        }
        // weight rate calculator
        if (product.getWeightRate() != null && product.getWeightRate() > 0) {
            // Runs only for a positive weight rate, so a null or zero rate hides the whole
            // calculator; its single rate row is both displayed and passed alone to its own
            // slider.
            List<SliderChangable> listCh = new ArrayList<>();
            model.add(new TextWidgetV2.Builder(activity)
                    .setText(getString(R.string.detail_weight_calc))
                    .setTextSize(FontSize.BIGGEST)
                    .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
                    .setTextColorRes(R.color.grayLovo)
                    .setBgColorRes(R.color.gray_lightest)
                    .setFontFamily("fonts/GothamXNarrow-Bold.ttf")
                    .setPaddingTopDp(16).create());
            TextWidgetV2 tw1 = V.TextWidgetSliderWeightRate(activity,product.getWeightRate());
            model.add(V.SpaceWidgetDp(2,R.color.gray_lightest));
            model.add(tw1);
            model.add(V.SpaceWidgetDp(8,R.color.gray_lightest));
            listCh.add(tw1);
            model.add(new SliderWidgetV2(listCh,activity));
        }
        if (StringUtils.isNotEmpty(product.getUsage())) {
            model.add(V.TextWidgetTitle(activity, getString(R.string.detail_title_usage)));
            model.add(V.TextWidgetText(activity, product.getUsage()));
        }

        if (ListUtils.isNotEmpty(product.getApplicationRates())) {
            model.add(V.TextWidgetTitle(activity, getString(R.string.detail_title_apprates)));
            int cnt = 0;
            for (ApplicationRate ar : product.getApplicationRates()) {
                if (StringUtils.isNotEmpty(ar.getText())) {
                    model.add(new TextWidgetV2.Builder(activity).
                            setText(ar.getText()).
                            setPaddingBottomDp(8).
                            setPaddingLeftRightDp(16).create());
                    // A text entry works as a sub-heading: it is shown without stripes and resets
                    // cnt, so the next rate entry starts again with the background colour.
                    cnt=0;
                    continue;
                }
                int bgColor ;
                // The colour is chosen from the value of cnt before the increment: cnt 0 gives
                // background, 1 gives white, 2 gives background again, so consecutive rate entries
                // alternate.
                if ((cnt++ % 2) == 0) {
                    bgColor = R.color.background;
                } else bgColor = R.color.white;

                if (cnt > 0) model.add(V.SpaceWidgetDp(8,bgColor));
                // Each attribute becomes one 'name - value' row in the entry's stripe colour, with
                // an 8 dp spacer of the same colour after the rows.
                for (Attribute a : ar.getAttributes()) {
                    model.add(V.TextWidgetAppRate(activity, a.getName(), " - " + a.getStringValue(),bgColor));
                }
                model.add(V.SpaceWidgetDp(8,bgColor));
            }
            model.add(V.SpaceWidgetDp(8,R.color.background));

        }
        if (ListUtils.isNotEmpty(product.getDosages())) {
            model.add(V.TextWidgetTitle(activity, getString(R.string.detail_title_dosage)));
            // Dosage rows are numbered from 1 because this table has no header row.
            int cnt = 1;
            List<SliderChangable> list = new ArrayList<>();
            // Sorts the list returned by getDosages in place by name with String.compareTo. The
            // order is case-sensitive, so for example 'Z' sorts before 'a', and a dosage with a
            // null name would throw.
            List<Dosage> sorted = product.getDosages();
            Collections.sort(sorted, new Comparator<Dosage>() {
                @Override
                public int compare(Dosage dosage, Dosage t1) {
                    return dosage.getName().compareTo(t1.getName());
                }
            });
            for (Dosage d : sorted) {
                TwoColumnTableRowWidget trw = new TwoColumnTableRowWidget(d.getName(), d.getValue(), cnt++,false,true);
                // Each row parses its values from its right-hand text before it is added. Every
                // row also goes into list, so the one slider after the loop is tied to all dosage
                // rows.
                trw.parseValuesFromRightText();
                model.add(trw);
                list.add(trw);
            }
            model.add(new SliderWidgetV2(list,activity));
        }
        // Packaging, advantages and recommendation follow the same pattern as usage: a title plus
        // a text block, skipped when the text is null or empty.
        if (StringUtils.isNotEmpty(product.getPackaging())) {
            model.add(V.TextWidgetTitle(activity, getString(R.string.detail_title_packaging)));
            model.add(V.TextWidgetText(activity, product.getPackaging()));
        }
        if (StringUtils.isNotEmpty(product.getAdvantages())) {
            model.add(V.TextWidgetTitle(activity, getString(R.string.detail_title_advantages)));
            model.add(V.TextWidgetText(activity, product.getAdvantages()));
        }
        if (StringUtils.isNotEmpty(product.getRecommendation())) {
            model.add(V.TextWidgetTitle(activity, getString(R.string.detail_title_recommendation)));
            model.add(V.TextWidgetText(activity, product.getRecommendation()));
        }
        if (ListUtils.isNotEmpty(product.getExternalLinks())) {
            model.add(V.TextWidgetTitle(activity, getString(R.string.detail_title_links)));
            // One link widget per external link, in list order.
            for(ExternalLink el : product.getExternalLinks()) {
                model.add(V.TextWidgetExternalLink(activity, el));
            }

        }
        if (ListUtils.isNotEmpty(product.getProductDownMixings())) {
            model.add(V.SpaceWidgetDp(activity, 16));
            // The mixing button handles its own clicks because list items here are not clickable
            // and onItemClick does nothing. A click opens the mixing fragment for this product's
            // GUID, using the activity captured at the start of loadData.
            TextWidgetV2 tw = new TextWidgetV2.Builder(activity)
                    .setText(getString(R.string.detail_title_mixing).toUpperCase())
                    .setTextSize(FontSize.BIGGER)
                    .setPaddingDp(16)
                    .setGravity(Gravity.CENTER)
                    .setFontFamily("fonts/GothamXNarrow-Bold.ttf")
                    .setTextColorRes(R.color.white)
                    .setBgColorRes(R.color.blueLovo).create();
            tw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentUtils.changeToMixingFragment(activity,product.getGuid());
                }
            });
            model.add(tw);
        }
        // A 64 dp spacer closes the list; the model goes to the adapter only once every section
        // has been appended.
        model.add(V.SpaceWidgetDp(activity, 64));
        adapter.setModel(model);
    }


    // //////////////////////////////////////////////////
    // Adapter
    // //////////////////////////////////////////////////
    @Override
    protected DynamicWidgetListAdapter createAdapter() {
        final MapperContext mapperContext = new MapperContext();
        mapperContext.register(TextWidget.class);
        mapperContext.register(TextWidgetV2.class);
        mapperContext.register(TextWidgetChangableV3.class);
        mapperContext.register(SliderWidget.class);
        mapperContext.register(SliderWidgetV2.class);
        mapperContext.register(TwoColumnTableRowWidget.class);
        mapperContext.register(SpaceWidget.class);
        mapperContext.register(TileWidget.class);
        return new DynamicWidgetListAdapter(getActivity(), mapperContext);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // nothing here
    }

}

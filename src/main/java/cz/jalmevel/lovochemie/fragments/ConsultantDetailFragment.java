/*
 * Shows one consultant's details as a column of widgets: picture, upper-case name, place, and
 * buttons that start an email and a phone call. newInstance puts the id into the arguments, and
 * onCreate reads it and loads the consultant before the view exists. loadData, run from the base
 * fragment's reloadData during view creation, builds the model from that loaded entity.
 * createAdapter registers the widget types the model may hold.
 */
package cz.jalmevel.lovochemie.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import cz.jalmevel.lovochemie.Application;
import cz.jalmevel.lovochemie.R;
import cz.jalmevel.lovochemie.entity.Consultant;
import cz.jalmevel.lovochemie.utils.DB;
import cz.jalmevel.lovochemie.utils.FontSize;
import cz.jalmevel.lovochemie.utils.V;
import cz.jalmevel.lovochemie.widget.CircleImageWidget;
import cz.jalmevel.lovochemie.widget.IntentButtonWidget;
import cz.jalmevel.lovochemie.widget.SpaceWidget;
import cz.jalmevel.lovochemie.widget.TextWidget;
import cz.jalmevel.lovochemie.widget.TextWidgetV2;
import cz.jalmevel.util.Intents;
import cz.jalmevel.util.ResourceUtils;
import cz.jalmevel.widget.dynamics.DynamicWidgetListAdapter;
import cz.jalmevel.widget.dynamics.DynamicWidgetListModel;
import cz.jalmevel.widget.dynamics.MapperContext;

public class ConsultantDetailFragment extends BaseDynamicWidgetFragment {
    public static final String PARAM_ID = "cz.jalmevel.lovochemie.PARAM_ID";
    
    private long consultantId;
    private Consultant consultant;

    /**
     * putLong unboxes consultantId, so the argument must not be null.
     */
    public static ConsultantDetailFragment newInstance(Long consultantId) {
        ConsultantDetailFragment fragment = new ConsultantDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(PARAM_ID, consultantId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initAdditional() {
        // The list is made inert: it has no item listener, no dividers and is not clickable.
        listView.setOnItemClickListener(null);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setClickable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is used when the argument is missing.
        consultantId = getArguments().getLong(PARAM_ID, 0);
        Application.App.getDB();
        // Loaded here, before onCreateView, because loadData reads consultant during view
        // creation.
        consultant = DB.loadConsultant(consultantId);
    }

    @Override
    public void loadData() {
        super.loadData();

        DynamicWidgetListModel model = new DynamicWidgetListModel();
        // 8 dp spacers sit above and below the picture.
        model.add(V.SpaceWidgetDp(getActivity(), 8));
        // The stored image path is turned into a resource URI for the current activity.
        model.add(new CircleImageWidget(ResourceUtils.resourceUri(getActivity(), consultant.getImagePath())));
        model.add(V.SpaceWidgetDp(getActivity(), 8));
        model.add(new TextWidgetV2.Builder(getActivity())
                .setText(consultant.getName().toUpperCase())
                .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
                .setTextSize(FontSize.BIGGEST)
                .setPaddingTopDp(16)
                .setPaddingBottomDp(8)
                .setPaddingLeftRightDp(32)
                .create());
        model.add(new TextWidgetV2.Builder(getActivity())
                .setText(consultant.getPlace())
                .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
                .setTextSize(FontSize.BIG)
                .setPaddingTopDp(8)
                .setPaddingBottomDp(32)
                .create());

        // The email address is both the button text and the target of the email intent; the phone
        // button below follows the same pattern with a call intent.
        model.add(new IntentButtonWidget(consultant.getEmail(), R.color.blueLovo, Intents.sendEmail(consultant.getEmail()), "fonts/GothamXNarrow-Bold.ttf"));
        model.add(new IntentButtonWidget(consultant.getPhone(), R.color.blueLovo, Intents.callPhoneNumber(consultant.getPhone()), "fonts/GothamXNarrow-Bold.ttf"));

        adapter.setModel(model);
    }

    @Override
    protected DynamicWidgetListAdapter createAdapter() {

        MapperContext mapperContext = new MapperContext();
        mapperContext.register(CircleImageWidget.class);
        mapperContext.register(TextWidget.class);
        mapperContext.register(TextWidgetV2.class);
        mapperContext.register(SpaceWidget.class);
        mapperContext.register(IntentButtonWidget.class);

        return new DynamicWidgetListAdapter(getActivity(), mapperContext);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }
}

/*
 * Builds a static, non-interactive contacts screen as a list of dynamic widgets. loadData fills a
 * fresh model with a bold heading, an interactive map widget, a second heading and then one
 * contact card per fixed entry via addContactCard. The finished model goes to the adapter that
 * createAdapter built. initAdditional removes dividers and item clicks from the list, so the rows
 * read as one continuous page.
 */
package cz.jalmevel.lovochemie.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import cz.jalmevel.lovochemie.utils.FontSize;
import cz.jalmevel.lovochemie.utils.V;
import cz.jalmevel.lovochemie.widget.ImageWidget;
import cz.jalmevel.lovochemie.widget.InterativeMapWidget;
import cz.jalmevel.lovochemie.widget.SpaceWidget;
import cz.jalmevel.lovochemie.widget.TextWidget;
import cz.jalmevel.lovochemie.widget.TextWidgetV2;
import cz.jalmevel.util.Toasts;
import cz.jalmevel.widget.dynamics.DynamicWidgetListAdapter;
import cz.jalmevel.widget.dynamics.DynamicWidgetListModel;
import cz.jalmevel.widget.dynamics.MapperContext;

public class ContactsFragment extends BaseDynamicWidgetFragment {

	public static final String TAG = "cz.jalmevel.lovochemie.fragments.ContactsFragment";

	private long productId; 
	
	public static ContactsFragment newInstance() {
		ContactsFragment fragment = new ContactsFragment();

		return fragment;
	}

	@Override
	public void initAdditional() {
		// Clearing the item click listener and making the list non-clickable means taps on rows
		// are not routed through an item click listener on this list view.
		listView.setOnItemClickListener(null);
		listView.setDivider(null);
		listView.setDividerHeight(0);
		listView.setClickable(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void loadData() {
		super.loadData();

		DynamicWidgetListModel model = new DynamicWidgetListModel();
		
		model.add(new TextWidgetV2.Builder(getActivity()).setText("Poradci pro listová hnojiva:").setFontFamily("fonts/MyriadPro-Bold.ttf").setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL).setPaddingTopDp(32).setPaddingBottomDp(32).setPaddingLeftRightDp(16).create());	
		
		model.add(new InterativeMapWidget(getActivity()));		

		model.add(new TextWidgetV2.Builder(getActivity()).setText("Prodejní síť hnojiv:").setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL).setFontFamily("fonts/MyriadPro-Bold.ttf").setPaddingTopBotDp(32).setPaddingLeftRightDp(16).create());
		
		//fixed content
		addContactCard(model, "AgroZZN, a.s.", "Rakovník","www.agrozzn.cz");
		addContactCard(model, "Cerea, a.s.", "Pardubice","www.cerea.cz");
		addContactCard(model, "Navos, a.s.", "Kroměříž","www.navos-km.cz");
		addContactCard(model, "Primagra, a.s.", "Milín","www.primagra.cz");
		addContactCard(model, "ZZN Pelhřimov a.s.", "Pelhřimov","www.zznpe.cz");
		addContactCard(model, "ZZN Polabí, a.s.", "Kolín","www.zznpolabi.cz");
		
		// The model is handed to the adapter only after every widget has been added, so the
		// adapter receives the complete page in one call.
		adapter.setModel(model);
	}
	
	/**
	 * Appends six widgets per contact in a fixed order: the name as a big bold centred heading, a
	 * 4dp gap, the place text, another 4dp gap, the link (passed both as shown text and as URL)
	 * and a 16dp gap before the next card. Widgets only go into the given model, and nothing
	 * appears until the caller sets that model on the adapter.
	 */
	private void addContactCard(DynamicWidgetListModel model, String name, String place, String link){
		model.add(new TextWidgetV2.Builder(getActivity()).setText(name).setFontFamily("fonts/MyriadPro-Bold.ttf").setTextSize(FontSize.BIG).setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL).create());	
		model.add(V.SpaceWidgetDp(getActivity(), 4));
		model.add(V.TextWidgetText(getActivity(), place,true));
		model.add(V.SpaceWidgetDp(getActivity(), 4));
		model.add(V.TextWidgetLinkURL(getActivity(), link,link,true));
		model.add(V.SpaceWidgetDp(getActivity(), 16));
	}
	
	@Override
	protected DynamicWidgetListAdapter createAdapter() {
		// The mapper context the adapter is built from lists the widget classes it can map,
		// including the TextWidgetV2 and map widget types created directly in loadData.
		MapperContext mc = new MapperContext();
		mc.register(ImageWidget.class);
		mc.register(TextWidget.class);
		mc.register(TextWidgetV2.class);
		mc.register(SpaceWidget.class);
		mc.register(InterativeMapWidget.class);
		return new DynamicWidgetListAdapter(getActivity(), mc);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Toasts.showShortToast("shouldnt be here");
	}
}

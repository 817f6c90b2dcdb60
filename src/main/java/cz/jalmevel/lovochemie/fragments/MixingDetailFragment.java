/*
 * Shows how two chosen products mix: both names, the mixing ratio, a slider-driven read-out and,
 * when a mixing record exists, two coloured miscibility lines. newInstance stores both product
 * guids as arguments, and onCreate reads them and loads both products from DB before loadData uses
 * product1 and product2. loadData looks up the mixing record among product1's right mixings, adds
 * the widgets in display order and sets the model on the adapter. The read-out widget from
 * V.TextWidgetMixing goes into the model and is also passed to the slider as its SliderChangable
 * target.
 */
package cz.jalmevel.lovochemie.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import cz.jalmevel.lovochemie.R;
import cz.jalmevel.lovochemie.SliderChangable;
import cz.jalmevel.lovochemie.entity.Mixing;
import cz.jalmevel.lovochemie.entity.Product;
import cz.jalmevel.lovochemie.utils.DB;
import cz.jalmevel.lovochemie.utils.FontSize;
import cz.jalmevel.lovochemie.utils.TextWidgetUtils;
import cz.jalmevel.lovochemie.utils.V;
import cz.jalmevel.lovochemie.widget.SliderWidget;
import cz.jalmevel.lovochemie.widget.SliderWidgetV2;
import cz.jalmevel.lovochemie.widget.SpaceWidget;
import cz.jalmevel.lovochemie.widget.TextWidget;
import cz.jalmevel.lovochemie.widget.TextWidgetChangable;
import cz.jalmevel.lovochemie.widget.TextWidgetChangableV2;
import cz.jalmevel.lovochemie.widget.TextWidgetV2;
import cz.jalmevel.lovochemie.widget.TwoColumnTableRowWidget;
import cz.jalmevel.widget.dynamics.DynamicWidgetListAdapter;
import cz.jalmevel.widget.dynamics.DynamicWidgetListModel;
import cz.jalmevel.widget.dynamics.MapperContext;

import java.util.ArrayList;
import java.util.List;

public class MixingDetailFragment extends BaseDynamicWidgetFragment
{

	/**
	 * These are the argument keys for the two product guids. onCreate falls back to 0 when a key
	 * is missing.
	 */
	public static final String PARAM_GUID1 = "cz.jalmevel.lovochemie.PARAM_GUID1";
	public static final String PARAM_GUID2 = "cz.jalmevel.lovochemie.PARAM_GUID2";

	private Product product1;
	private Product product2;
	private long product1Guid;
	private long product2Guid;

	private String categoryString;

	/**
	 * Both guids are always written, so the arguments onCreate reads are set whenever the fragment
	 * comes from this factory.
	 */
	public static MixingDetailFragment newInstance(long product1Guid, long product2Guid)
	{
		MixingDetailFragment fragment = new MixingDetailFragment();

		Bundle bundle = new Bundle();
		bundle.putLong(PARAM_GUID1, product1Guid);
		bundle.putLong(PARAM_GUID2, product2Guid);

		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void initAdditional()
	{
		listView.setDivider(null);
		listView.setDividerHeight(0);
		listView.setClickable(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.product1Guid = getArguments().getLong(PARAM_GUID1, 0l);
		this.product2Guid = getArguments().getLong(PARAM_GUID2, 0l);
		this.product1 = DB.loadProduct(product1Guid);
		this.product2 = DB.loadProduct(product2Guid);
	}

	@Override
	public void loadData()
	{
		super.loadData();

		DynamicWidgetListModel model = new DynamicWidgetListModel();

		// The product names use two brand colours, blue for the first and green for the second, in
		// the order the guids were passed.
		model.add(new TextWidgetV2.Builder(getActivity()).setText(product1.getName()).setTextColorRes(R.color.blueLovo)
			.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL).setTextSize(FontSize.BIGGEST)
			.setFontFamily("fonts/GothamXNarrow-Bold.ttf").setPaddingTopDp(16).setPaddingLeftRightDp(32).create());

		model.add(new TextWidgetV2.Builder(getActivity()).setTextColorRes(R.color.greenLovo).setText(product2.getName())
			.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL).setTextSize(FontSize.BIGGEST)
			.setFontFamily("fonts/GothamXNarrow-Bold.ttf").setPaddingTopDp(16).setPaddingLeftRightDp(32).create());

		model.add(new TextWidgetV2.Builder(getActivity()).setText(getString(R.string.ratio))
			.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL).setTextSize(FontSize.NORMAL)
			.setPaddingTopDp(16).setPaddingBottomDp(0).setFontFamily("fonts/MyriadPro-Bold.ttf").create());

		Mixing actualMixing = null;
		// Only product1's right mixings are searched, and the first record whose mixing-up guid
		// equals product2Guid is used. The lookup therefore depends on which product was passed
		// first.
		for (Mixing m : this.product1.getProductRightMixings())
		{

			if (m.getMixingUpProductGuid() == product2Guid)
			{
				actualMixing = m;
				break;
			}
		}
		String ratio = "";
		if (actualMixing == null)
		{
			ratio = "?:?";
		}
		else
		{
			ratio = actualMixing.getRatio();
		}

		model.add(new TextWidgetV2.Builder(getActivity()).setText(ratio)
			.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL).setTextSize(FontSize.MEGA_NUMBER)
			.setPaddingTopDp(16).setPaddingBottomDp(0).setFontFamily("fonts/GothamXNarrow-Bold.ttf").create());

		// The ratio is split at the colon, and each side must parse as a float, e.g. "1:2" gives
		// 1.0 and 2.0. Without a mixing record ("?:?") both are 0, which leaves the litres as
		// they are.
		String[] spl = ratio.split(":");

		float ratioFirst = actualMixing == null ? 0 : Float.parseFloat(spl[0]);
		float ratioSecond = actualMixing == null ? 0 : Float.parseFloat(spl[1]);

		// The parsed ratio parts configure the mixing read-out widget; with no record both parts
		// are 0.
		TextWidgetV2 tvch = V.TextWidgetMixing(getActivity(), ratioFirst, ratioSecond);

		model.add(tvch);

		model.add(new TextWidgetV2.Builder(getActivity())
			.setText(product1.getName() + " : " + product2.getName())
			.setTextSize(FontSize.NORMAL)
			.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
			.setTextColorRes(R.color.blueLovo).setBgColorRes(R.color.gray_lightest).setPaddingTopBotDp(0).create());

		List<SliderChangable> listCh = new ArrayList<SliderChangable>();

		listCh.add(tvch);

		// The slider receives listCh as its list of SliderChangable targets, and tvch is the only
		// entry in that list.
		model.add(new SliderWidgetV2(listCh, getActivity(), 100));

		model.add(V.SpaceWidgetDp(getActivity(), 32));

		// The miscibility lines are added only when a record was found. Without one, the screen
		// ends after the 32dp space.
		if (actualMixing != null)
		{
			// The loop makes two passes: i == 0 pairs the after-mix label with getMiscible1, and i
			// == 1 pairs the second label with getMiscible2.
			for (int i = 0; i < 2; i++)
			{
				int colorRes = R.color.grayLovo;
				String startText;
				String miscible = "";

				if (i == 0)
					startText = getString(R.string.mixingdetail_aftermix);
				else
					startText = getString(R.string.mixingdetail_afterfourh);

				int miscibility = 0;
				if (i == 0)
				{
					miscibility = actualMixing.getMiscible1();
				}
				else
				{
					miscibility = actualMixing.getMiscible2();
				}
				// Codes 0, 1 and 2 map to a green miscible label, an orange limited label and a
				// red non-miscible label. Any other value keeps the gray colour and an empty
				// label.
				switch (miscibility)
				{
					case 0:
						colorRes = R.color.greenLovo;
						miscible = getString(R.string.mixingdetail_misible);
						break;

					case 1:
						colorRes = R.color.orange;
						miscible = getString(R.string.mixingdetail_limitedmisible);
						break;

					case 2:
						colorRes = R.color.red;
						miscible = getString(R.string.mixingdetail_nonmisible);
						break;
				}

				TextWidgetV2 tw = new TextWidgetV2.Builder(getActivity())
					.setText(product1.getName() + " : " + product2.getName()).setTextSize(FontSize.NORMAL)
					.setTextColorRes(R.color.grayLovo).setPaddingLeftRightDp(16).setPaddingBottomDp(0).create();

				// TextWidgetUtils.setColorText receives this widget together with the start label,
				// the miscibility text and that text's colour.
				TextWidgetUtils.setColorText(getContext(), tw, startText, miscible, colorRes);

				model.add(tw);
			}
		}
		adapter.setModel(model);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
	}

	@Override
	protected DynamicWidgetListAdapter createAdapter()
	{

		// The registered classes include TextWidgetV2 and SliderWidgetV2, the widget types created
		// directly in loadData.
		MapperContext mc = new MapperContext();
		mc.register(TextWidget.class);
		mc.register(TextWidgetV2.class);
		mc.register(SliderWidget.class);
		mc.register(SliderWidgetV2.class);
		mc.register(TextWidgetChangableV2.class);
		mc.register(TwoColumnTableRowWidget.class);
		mc.register(SpaceWidget.class);
		mc.register(TextWidgetChangable.class);

		return new DynamicWidgetListAdapter(getActivity(), mc);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	}
}

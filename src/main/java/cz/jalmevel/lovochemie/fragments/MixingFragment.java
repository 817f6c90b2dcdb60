/*
 * Lets the user pick two products to mix, using two spinners and a continue button. loadData adds
 * an icon, a prompt, both spinners and the button, and wires the spinners' listeners. Choosing a
 * first product enables the second spinner and refills its list from DB for that product; choosing
 * a second product enables the button. The fields productId and product2guid hold the current
 * selections between callbacks, and the button is built with both spinner widgets.
 */
package cz.jalmevel.lovochemie.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import cz.jalmevel.lovochemie.OnSpinnerChangingInterface;
import cz.jalmevel.lovochemie.R;
import cz.jalmevel.lovochemie.utils.DB;
import cz.jalmevel.lovochemie.utils.FontSize;
import cz.jalmevel.lovochemie.utils.V;
import cz.jalmevel.lovochemie.widget.ButtonSpinnerContinueWidget;
import cz.jalmevel.lovochemie.widget.ImageWidget;
import cz.jalmevel.lovochemie.widget.SpaceWidget;
import cz.jalmevel.lovochemie.widget.SpinnerWidget;
import cz.jalmevel.lovochemie.widget.TextWidget;
import cz.jalmevel.lovochemie.widget.TextWidgetV2;
import cz.jalmevel.widget.dynamics.DynamicWidgetListAdapter;
import cz.jalmevel.widget.dynamics.DynamicWidgetListModel;
import cz.jalmevel.widget.dynamics.MapperContext;

public class MixingFragment extends BaseDynamicWidgetFragment
{

	public static final String PARAM_ID = "cz.jalmevel.lovochemie.PARAM_ID";
	private long product1guid;
	private long product2guid;
	private long productId;

	/**
	 * Arguments are attached only for a positive productId. Otherwise the fragment has none, and
	 * loadData falls back to the no-argument first spinner.
	 */
	public static MixingFragment newInstance(long productId)
	{
		MixingFragment fragment = new MixingFragment();
		if (productId > 0)
		{
			Bundle bundle = new Bundle();
			bundle.putLong(PARAM_ID, productId);

			fragment.setArguments(bundle);
		}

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
		// getArguments() is null when newInstance received no positive id, so productId then stays
		// 0.
		if (getArguments() != null)
			productId = getArguments().getLong(PARAM_ID, 0l);
	}

	@Override
	public void loadData()
	{
		super.loadData();

		DynamicWidgetListModel model = new DynamicWidgetListModel();

		model.add(V.SpaceWidgetDp(getActivity(), 40));

		model.add(new ImageWidget(R.drawable.ic_mixingiconsmall, R.color.blueLovo, 150));

		model.add(new TextWidgetV2.Builder(getActivity()).setText(getString(R.string.mixing_choosetwo))
			.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL).setTextSize(FontSize.SMALL)
			.setPaddingTopDp(20).setPaddingBottomDp(10).create());

		final ButtonSpinnerContinueWidget send;
		final SpinnerWidget sw1;
		final SpinnerWidget sw2;
		// A non-zero productId is passed to the first spinner's SpinnerWidget(long) constructor;
		// otherwise the no-argument constructor is used.
		if (productId != 0)
		{
			sw1 = new SpinnerWidget(productId);
		}
		else
		{
			sw1 = new SpinnerWidget();
		}

		sw2 = new SpinnerWidget();

		send = new ButtonSpinnerContinueWidget(getString(R.string.mixing_continue), sw1, sw2, getActivity());

		sw1.setListener(new OnSpinnerChangingInterface()
		{

			@Override
			public void OnSpinnerChanging(long selectedProductGuid)
			{
				// The first spinner writes its selection back into productId, so the state check
				// below and any later loadData start from the latest choice.
				productId = selectedProductGuid;

				if (selectedProductGuid > 0l)
				{
					sw2.enableSpinner(true);
					// The second spinner's product list is reloaded from DB for each positive
					// selection; any other selection disables it and the continue button.
					sw2.setListOfProducts(DB.loadProductDownWithMixing(selectedProductGuid), getActivity());
				}
				else
				{
					sw2.enableSpinner(false);
					send.enableButton(false);
				}
			}
		});

		sw2.setListener(new OnSpinnerChangingInterface()
		{

			@Override
			public void OnSpinnerChanging(long selectedProductGuid)
			{
				product2guid = selectedProductGuid;

				if (selectedProductGuid > 0l)
				{
					send.enableButton(true);
				}
				else
				{
					send.enableButton(false);
				}
			}
		});
		// On the first build product2guid is still 0, so the second spinner and the button start
		// disabled. Both are enabled here only when loadData runs again after both fields hold
		// positive selections.
		if (product2guid > 0 && productId > 0)
		{
			send.enableButton(true);
			sw2.enableSpinner(true);
		}
		else
		{
			send.enableButton(false);
			sw2.enableSpinner(false);
		}

		model.add(sw1);
		model.add(V.SpaceWidgetDp(getActivity(), 15));
		model.add(sw2);

		model.add(V.SpaceWidgetDp(getActivity(), 70));

		model.add(send);

		adapter.setModel(model);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
	}

	@Override
	protected DynamicWidgetListAdapter createAdapter()
	{

		MapperContext mc = new MapperContext();
		// The registered classes cover the widget types created directly in loadData, including
		// SpinnerWidget and ButtonSpinnerContinueWidget.
		mc.register(ImageWidget.class);
		mc.register(ButtonSpinnerContinueWidget.class);
		mc.register(TextWidget.class);
		mc.register(TextWidgetV2.class);
		mc.register(SpaceWidget.class);
		mc.register(SpinnerWidget.class);
		return new DynamicWidgetListAdapter(getActivity(), mc);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	}
}

/*
 * Lays out the home screen as a vertical list of tile rows that lead to the products, mixing and
 * contacts screens. loadData gets one spacer height from computeTopOrBottomMargin and adds, in
 * order, that spacer, a row with one large product tile, a gap, a row of two smaller tiles, the
 * same spacer again and a small version line. It then sets the model on the adapter. Because the
 * spacer is half of the height left over, the tile block sits vertically centred below the status
 * bar and action bar unless the minimum margin applies. onStart hides the host activity's back
 * button.
 */
package cz.jalmevel.lovochemie.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import cz.jalmevel.lovochemie.MainActivity;
import cz.jalmevel.lovochemie.R;
import cz.jalmevel.lovochemie.TileInfo;
import cz.jalmevel.lovochemie.utils.DB;
import cz.jalmevel.lovochemie.utils.DisplayUtils;
import cz.jalmevel.lovochemie.utils.FontSize;
import cz.jalmevel.lovochemie.utils.FragmentUtils;
import cz.jalmevel.lovochemie.widget.SpaceWidget;
import cz.jalmevel.lovochemie.widget.TextWidget;
import cz.jalmevel.lovochemie.widget.TextWidgetV2;
import cz.jalmevel.lovochemie.widget.TileWidget;
import cz.jalmevel.util.Platform;
import cz.jalmevel.widget.dynamics.DynamicWidgetListAdapter;
import cz.jalmevel.widget.dynamics.DynamicWidgetListModel;
import cz.jalmevel.widget.dynamics.MapperContext;

import java.util.ArrayList;
import java.util.List;

public class DashboardFragment extends BaseDynamicWidgetFragment {

	public static DashboardFragment newInstance() {
		DashboardFragment fragment = new DashboardFragment();
		return fragment;
	}

	@Override
	public void initAdditional() {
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
		
		// The same height goes above the first row and below the second, which is what keeps the
		// tile block centred in the usable height.
		int spaceHeight = computeTopOrBottomMargin();
		model.add(new SpaceWidget(spaceHeight));
		
		
		// Each tile's click listener asks FragmentUtils to switch the current activity to the
		// matching screen.
		TileInfo productTile = new TileInfo(getString(R.string.products),
				R.color.greenLovo, TileInfo.Bitmaps.LEAF, 20, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						FragmentUtils.changeToCategoryFragment(getActivity());
					}
				});
		List<TileInfo> firstRowTiles = new ArrayList<TileInfo>();
		firstRowTiles.add(productTile);
		model.add(new TileWidget(firstRowTiles));
		
		TileInfo mixingTile = new TileInfo(getString(R.string.mixible),
				R.color.blueLovo, R.drawable.ic_mixingiconlarge, 16, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						FragmentUtils.changeToMixingFragment(getActivity());						
					}
				});
		
		TileInfo contactTile = new TileInfo(getString(R.string.contacts),
				R.color.grayLovo, R.drawable.ic_pinicon, 16, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						FragmentUtils.changeToContactsFragment(getActivity());						
					}
				});
		
		List<TileInfo> secondRowTiles = new ArrayList<TileInfo>();
		secondRowTiles.add(mixingTile);
		secondRowTiles.add(contactTile);
		// Two 8dp gaps between the tile rows. computeTopOrBottomMargin subtracts the same
		// betweenMargin * 2.
		model.add(new SpaceWidget((int) (DisplayUtils.dpToPx(getActivity(),TileWidget.BETWEEN_MARGIN_DP) * 2)));
		model.add(new TileWidget(secondRowTiles));
		
		model.add(new SpaceWidget(spaceHeight));
		
		// The content version name comes from the update URL stored in the loaded content. The
		// version format string receives the app version "1.0" first and this content version
		// second.
		String contentVersion = Platform.getDatabaseVersionName(DB.loadContent().getUpdateContentUrl());
		//add verze contentu, verze aplikace
		model.add(new TextWidgetV2.Builder(getContext()).setPaddingBottomDp(4).setText(String.format(getResources().getString(R.string.version), "1.0", contentVersion)).setTextSize(FontSize.SMALL).setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL).create());
		
		adapter.setModel(model);
	}
	
	/**
	 * Returns the pixel height of one spacer. It takes the display height left after the status
	 * bar and a 48dp action bar and subtracts the heights of both tile rows and the gap between
	 * them, treating each tile's height as equal to its width. The rest is halved and never goes
	 * below MIN_BOTTOP_MARGIN_DP. Example, with converted values for a 1080 x 1920 px display, an
	 * action bar of 144, a status bar of 72, a row allowance of 90 and a gap of 24: total 1704,
	 * big tile 942, small tile 447, spacer (1704 - 942 - 48 - 447) / 2 = 133.5, truncated to 133.
	 */
	private int computeTopOrBottomMargin(){
		int statusBarHeight = 0;
		// getIdentifier returns 0 when the platform has no status_bar_height dimension. In that
		// case the status bar height stays 0, and the whole display height minus the action bar
		// counts as usable.
		int resourceId = getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			statusBarHeight = getActivity().getResources().getDimensionPixelSize(resourceId);
		}
		
		int actionbarPixelHeight = (int) DisplayUtils.dpToPx(getActivity(), 48);
		int actualDisplayHeight = DisplayUtils.getDisplayHeightPx(getActivity());
		int totalSpace = actualDisplayHeight - actionbarPixelHeight - statusBarHeight;
		//items size
		int displayWidth = DisplayUtils.getDisplayWidthPx(getActivity());
		float widthForRow = DisplayUtils.dpToPx(getActivity(),30);
		float betweenMargin = DisplayUtils.dpToPx(getActivity(),TileWidget.BETWEEN_MARGIN_DP);
		// The big tile takes the display width minus two outer gaps and a 30dp allowance. A small
		// tile gets half of what remains after two more gaps.
		float bigTileWidth = displayWidth - betweenMargin * 2 - widthForRow;
		float smallTileWidth = (bigTileWidth - betweenMargin * 2) / 2;
		int spaceForEachSpacer = (int) ((totalSpace - bigTileWidth - betweenMargin * 2 - smallTileWidth) / 2);
		int minimum = (int) DisplayUtils.dpToPx(getActivity(),TileWidget.MIN_BOTTOP_MARGIN_DP);	
		// On short screens the difference can be small or negative, and the clamp then keeps at
		// least the minimum margin instead.
		if(spaceForEachSpacer < minimum){
			spaceForEachSpacer = minimum;
		}
		return spaceForEachSpacer;
	}

	@Override
	protected DynamicWidgetListAdapter createAdapter() {
		// The registered classes cover the SpaceWidget, TileWidget and TextWidgetV2 instances
		// created in loadData.
		MapperContext mc = new MapperContext();
		mc.register(TileWidget.class);
		mc.register(TextWidget.class);
		mc.register(TextWidgetV2.class);
		mc.register(SpaceWidget.class);
		
		return new DynamicWidgetListAdapter(getActivity(), mc);
	}

	@Override
	public void onStart() {
		super.onStart();
		
		FragmentActivity activity = getActivity();
		// The back button is hidden only when the host is a MainActivity; any other host activity
		// is left unchanged.
		if(activity instanceof MainActivity){
			((MainActivity) activity).setBackButtonVisible(false);
		}
	}
	
}

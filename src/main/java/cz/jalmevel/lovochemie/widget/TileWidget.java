/*
 * Lays out one square image button per TileInfo inside the container of the widget_tile layout.
 * Each map clears the container and rebuilds the buttons from the list, giving every button equal
 * weight and the same margins.
 */
package cz.jalmevel.lovochemie.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cz.jalmevel.lovochemie.R;
import cz.jalmevel.lovochemie.TileInfo;
import cz.jalmevel.lovochemie.utils.DisplayUtils;
import cz.jalmevel.lovochemie.view.SquareImageButton;
import cz.jalmevel.widget.dynamics.MapperContext;
import cz.jalmevel.widget.dynamics.NoIdDynamicWidget;
import cz.jalmevel.widget.dynamics.ViewHolder;

import java.util.List;

public class TileWidget extends NoIdDynamicWidget<TileWidget.TileViewHolder> {

    public static final int MIN_BOTTOP_MARGIN_DP = 23;
    public static final int MIN_RIGHTLEFT_MARGINS = 15;
    public static final int BETWEEN_MARGIN_DP = 8;
    public static final int BUTTON_PADDING = 20;

    List<TileInfo> listTileInfo;

    public TileWidget(List<TileInfo> listTileInfo) {
        super();
        this.listTileInfo = listTileInfo;
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.widget_tile;
    }

    @Override
    public void map(Context context, MapperContext mapperContext, TileViewHolder holder) {
        super.map(context, mapperContext, holder);

        // Clearing first stops a rebind of the same holder from adding a second set of tiles.
        holder.container.removeAllViews();

        // The scale is 1 only when the list holds exactly one tile; it is 0 for several tiles or
        // an empty list.
        final int scale = listTileInfo.size() == 1 ? 1 : 0;

        for (TileInfo ti : listTileInfo) {
            holder.container.addView(createSquareImageButton(context, ti, scale));
        }
    }

    private SquareImageButton createSquareImageButton(Context ctx, TileInfo tile, int scale) {
        SquareImageButton button = new SquareImageButton(ctx, tile, scale);
        // This padding is raw pixels, not converted from dp like the margins.
        button.setPadding(BUTTON_PADDING, BUTTON_PADDING, BUTTON_PADDING, BUTTON_PADDING);

        // Width 0 with weight 1 shares the container's space equally along its orientation.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 1, 1f);
        int rightleft = (int) DisplayUtils.dpToPx(ctx, BETWEEN_MARGIN_DP);
        // 8 dp on each side puts adjacent tiles 16 dp apart and the outer tiles 8 dp in from the
        // edges.
        lp.setMargins(rightleft, 0, rightleft, 0);
        lp.gravity = Gravity.CENTER;
        button.setLayoutParams(lp);
        return button;
    }

    @Override
    public TileViewHolder createViewHolder(View view) {
        TileViewHolder holder = new TileViewHolder();
        // widget_tile must contain a LinearLayout with the id container.
        holder.container = (LinearLayout) view.findViewById(R.id.container);
        return holder;
    }

    public static class TileViewHolder extends ViewHolder {
        public LinearLayout container;
    }
}

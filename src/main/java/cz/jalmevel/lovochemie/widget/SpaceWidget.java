/*
 * Adds an empty row of fixed minimum height, filled with a background color, to separate other
 * widgets. The color resource is optional; when none is given, map falls back to
 * R.color.background.
 */
package cz.jalmevel.lovochemie.widget;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v7.content.res.AppCompatResources;
import android.view.View;

import cz.jalmevel.lovochemie.R;
import cz.jalmevel.lovochemie.utils.DisplayUtils;
import cz.jalmevel.widget.dynamics.MapperContext;
import cz.jalmevel.widget.dynamics.NoIdDynamicWidget;
import cz.jalmevel.widget.dynamics.ViewHolder;

public class SpaceWidget extends NoIdDynamicWidget<SpaceWidget.SpaceViewHolder> {

    public final int spaceHeight;
    public @ColorRes int bgColorRes;

    /**
     * The height is given as a value plus a TypedValue unit and converted to pixels by
     * DisplayUtils.unitToPx, with the fraction dropped by the cast.
     */
    public SpaceWidget(Context ctx, float heightValue, int typedValueUnit, @ColorRes int colorRes) {
        this.spaceHeight = (int)DisplayUtils.unitToPx(ctx, heightValue, typedValueUnit);
        bgColorRes = colorRes;
    }

    /**
     * Leaves bgColorRes at 0, which map treats as unset.
     */
    public SpaceWidget(int heightInPx) {
        this.spaceHeight = heightInPx;
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.widget_space;
    }

    public void map(Context ctx, MapperContext mapperContext, final SpaceViewHolder holder) {
        super.map(ctx, mapperContext, holder);
        holder.root.setMinimumHeight(spaceHeight);
        // Resource ids are positive, so 0 means no color was chosen; the state list's default
        // color is used because a plain View background takes a single color.
        if (bgColorRes > 0) {
            holder.root.setBackgroundColor(AppCompatResources.getColorStateList(ctx, bgColorRes).getDefaultColor());
        } else {
            holder.root.setBackgroundColor(AppCompatResources.getColorStateList(ctx, R.color.background).getDefaultColor());
        }
    }

    @Override
    public SpaceViewHolder createViewHolder(View view) {
        SpaceViewHolder holder = new SpaceViewHolder();
        holder.root = view.findViewById(R.id.container);
        return holder;
    }

    public static class SpaceViewHolder extends ViewHolder {
        public View root;
    }
}

package cz.jalmevel.lovochemie.widget;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatImageView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import cz.jalmevel.lovochemie.Application;
import cz.jalmevel.lovochemie.R;
import cz.jalmevel.lovochemie.entity.Consultant;
import cz.jalmevel.lovochemie.utils.DB;
import cz.jalmevel.lovochemie.view.ConsultantMarkerView;
import cz.jalmevel.util.ResourceUtils;
import cz.jalmevel.widget.dynamics.MapperContext;
import cz.jalmevel.widget.dynamics.NoIdDynamicWidget;
import cz.jalmevel.widget.dynamics.ViewHolder;

import java.util.List;

/**
 * Widget with map and consultant markers
 * <p/>
 */
public class InterativeMapWidget extends NoIdDynamicWidget<InterativeMapWidget.InterativeMapHolder> {

    List<Consultant> consultants; //list of consultants
    FragmentActivity activity;

    //final static values for positioning of markers
    public static final float XMARKER_HEIGHT_DP = 61.0f; //marker height in map coordinates
    public static final float XMARKER_WIDTH_DP = 42.0f;  //marker width in map coordinates
    public static final int MAP_HEIGHT  = 189; //map height in pixels
    public static final int MAP_WIDTH   = 328; //map width in pixels (including padding!);
    public static final int MARKER_HEIGHT_DP = 70; //displayed marker height
    public static final int MARKER_WIDTH_DP  = 50; //displayed marker width
    public static final int SIDE_MARGIN_DP   = 10; //padding from left and right sides
    public static final int TOPBOT_MARGIN_DP = 20; //padding from top and bottom sides

    /**
     * Consultants are read once, when the widget is built, not on each map.
     */
    public InterativeMapWidget(FragmentActivity activity) {
        Application.App.getDB();
        this.consultants = DB.loadConsultants();
        this.activity = activity;
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.widget_interactive_map;
    }

    private View.OnClickListener listener = null;

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void map(Context context, MapperContext mapperContext, InterativeMapHolder holder) {
        // Markers are added only while the container has fewer than two children, so rebinding the
        // same holder does not add them twice.
        if (holder.container.getChildCount()<2) {
            // consultant markers are not present yet. Add them into the container.

            //left + right margins
            float leftplusRightmargins = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2*SIDE_MARGIN_DP, activity.getResources().getDisplayMetrics());
            float topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TOPBOT_MARGIN_DP, activity.getResources().getDisplayMetrics());

            //determine window width
            DisplayMetrics displaymetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int mapWidth = displaymetrics.widthPixels;
            // The map fills the window width minus both side margins.
            mapWidth -= Math.round(leftplusRightmargins);

            //determine resulting height of the map image in view
            int mapHeight = (int)(mapWidth/(float)MAP_WIDTH*MAP_HEIGHT);

            //determine height and width of markers
            int markerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MARKER_HEIGHT_DP, activity.getResources().getDisplayMetrics());
            int markerWidth  = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MARKER_WIDTH_DP,  activity.getResources().getDisplayMetrics());

            //add the markers
            for (Consultant c : consultants) {
                ConsultantMarkerView v = new ConsultantMarkerView(context, ResourceUtils.resourceUri(context, c.getImagePath()), c.getGuid(), activity, R.color.white);
                // If the view brings no params of its own, the dp marker size is used.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
                if (params == null) {
                    params = new FrameLayout.LayoutParams(markerWidth, markerHeight);
                }
                // Centres the marker horizontally on the consultant x plus half the 42-unit marker
                // width, scaled from 328 map units to mapWidth, then shifted right by one side
                // margin.
                params.leftMargin = (int)((c.getXCoordinate()+XMARKER_WIDTH_DP/2)/MAP_WIDTH*mapWidth - markerWidth/2 + leftplusRightmargins/2.0f);
                // Aligns the marker bottom with the consultant y plus the 61-unit marker height,
                // scaled from 189 map units to mapHeight, then moved down by the top margin.
                params.topMargin  = (int)((c.getYCoordinate()+XMARKER_HEIGHT_DP)/MAP_HEIGHT*mapHeight - markerHeight + topMargin);
                holder.container.addView(v, params);
            }
        }
        super.map(context, mapperContext, holder);
    }

    @Override
    public InterativeMapHolder createViewHolder(View view) {
        InterativeMapHolder holder = new InterativeMapHolder();
        holder.imageView = (AppCompatImageView) view.findViewById(R.id.image);
        holder.container = (FrameLayout)view.findViewById(R.id.container);
        return holder;
    }


    public static class InterativeMapHolder extends ViewHolder {

        public AppCompatImageView imageView;
        public FrameLayout container;
    }
}

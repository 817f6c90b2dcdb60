/*
 * Inflates a marker layout containing a round photo, loads the image from imageUri into it with
 * LoadBitmapAsyncTask, and opens the consultant detail fragment for guid when the container is
 * tapped. Constructor arguments are kept in fields that initializeViews and the click listener
 * read. The listener reads guid and activity only when clicked, so assigning them after
 * initializeViews still takes effect.
 */
package cz.jalmevel.lovochemie.view;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.ColorRes;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import cz.jalmevel.lovochemie.LoadBitmapAsyncTask;
import cz.jalmevel.lovochemie.R;
import cz.jalmevel.lovochemie.utils.FragmentUtils;

/**
 * View used as a consultant marker; a click opens the consultant detail.
 */
public class ConsultantMarkerView extends FrameLayout {

    Uri imageUri;
    long guid;
    FragmentActivity activity;

    private int bgColor;

    /**
     * Leaves bgColor at 0, so initializeViews turns background mutation off.
     */
    public ConsultantMarkerView(Context context, Uri imageUri, long guid, FragmentActivity activity) {
        super(context);
        this.imageUri = imageUri;
        initializeViews(context);
        this.guid = guid;
        this.activity = activity;
    }

    public ConsultantMarkerView(Context context, Uri imageUri, long guid, FragmentActivity activity, @ColorRes int colorRes) {
        super(context);
        this.imageUri = imageUri;
        // must be set before initializeViews, which reads it
        this.bgColor = colorRes;
        initializeViews(context);
        this.guid = guid;
        this.activity = activity;
    }

    /**
     * Used when inflating from XML; imageUri, guid and activity keep their default values.
     */
    public ConsultantMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public ConsultantMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_consultant_marker, this);

        RoundedImageView photoCircle = (RoundedImageView) findViewById(R.id.photoCircle);

        new LoadBitmapAsyncTask(photoCircle).execute(imageUri);

        // Any positive colour resource id turns on mutateBackground; the default 0 turns it off.
        if (bgColor > 0) {
            photoCircle.mutateBackground(true);
        } else {
            photoCircle.mutateBackground(false);
        }

        FrameLayout fl = (FrameLayout) findViewById(R.id.container);

        fl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentUtils.changeToConsultantDetailFragment(activity, guid);
            }
        });
    }
}

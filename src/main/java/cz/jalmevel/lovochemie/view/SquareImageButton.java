/*
 * Square dashboard tile driven by a TileInfo. The tile supplies the background colour (through a
 * Selectors colour selector with white), the text and its size, the icon and the click listener.
 * The icon comes either from a resource id or from a leaf bitmap drawn by LovochemieStyleKit. The
 * scale value enlarges the icon's layout size. Height follows width during measurement.
 */
package cz.jalmevel.lovochemie.view;

import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cz.jalmevel.lovochemie.R;
import cz.jalmevel.lovochemie.Selectors;
import cz.jalmevel.lovochemie.TileInfo;
import cz.jalmevel.lovochemie.utils.DisplayUtils;
import cz.jalmevel.view.LovochemieStyleKit;

public class SquareImageButton extends FrameLayout {

    private TextView textView;
    private AppCompatImageView imageView;
    private View clickView;
    private TileInfo tile;
    private int scale;

    /**
     * Only this constructor supplies a tile; the XML constructors reach initializeViews with tile
     * null and get the NullPointerException thrown there.
     */
    public SquareImageButton(Context context, TileInfo tile, int scale) {
        super(context);
        this.tile = tile;
        this.scale = scale;
        initializeViews(context);
    }

    public SquareImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public SquareImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //Button will always be a square
        int size = getMeasuredWidth();
        setMeasuredDimension(size, size);
        // Passing the width spec for both dimensions makes the frame measure its height against
        // the same constraint as its width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.button_dashboard, this);
        textView            = (TextView)        findViewById(R.id.text);
        imageView           = (AppCompatImageView) findViewById(R.id.icon);
        clickView           = findViewById(R.id.clickView);

        if (tile == null)
            throw new NullPointerException("Tile is null, you cannot use this widget without tile!");


        // setBackground exists from API 16 (Jelly Bean); older devices fall back to
        // setBackgroundDrawable with the same selector.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(Selectors.selectorBackgroundColor(context,
              getResources().getColor(tile.backgroundColorRes),
                    getResources().getColor(R.color.white)));
        } else {
            setBackgroundDrawable(Selectors.selectorBackgroundColor(context,
              getResources().getColor(tile.backgroundColorRes),
                    getResources().getColor(R.color.white)));
        }

        textView.setText(tile.text);
        textView.setTextSize(tile.textSize);
        //Icon grows with the scale
        LayoutParams lp = (LayoutParams) imageView.getLayoutParams();
        // Each step of scale adds 14 dp to both sides. For example, scale 2 adds dpToPx(28) to
        // width and height, and scale 0 leaves the layout size unchanged.
        if(lp != null) {
          lp.width  += DisplayUtils.dpToPx(context, 14 * scale);
          lp.height += DisplayUtils.dpToPx(context, 14 * scale);
        }

        // A positive iconRes takes priority. Otherwise the LEAF case draws a bitmap sized to the
        // layout params in pixels, and any other bmp value leaves the image empty.
        if(tile.iconRes > 0){
          imageView.setImageResource(tile.iconRes);
        } else {
          switch (tile.bmp){
            case LEAF:
              PointF p = new PointF(lp.width, lp.height);
              imageView.setImageBitmap(LovochemieStyleKit.imageOfLeafIconLarge(p));
              break;
            default:
              break;
          }

        }
        // The listener is attached to the inner clickView rather than to this frame, so only taps
        // on that view trigger it.
        clickView.setOnClickListener(tile.listener);
    }
}

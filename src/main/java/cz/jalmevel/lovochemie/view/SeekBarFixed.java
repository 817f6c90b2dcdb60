/*
 * Seek bar whose updateThumb reruns onSizeChanged with the current width and height, so the bar
 * redoes its size-dependent layout, such as thumb placement, without an actual size change.
 */
package cz.jalmevel.lovochemie.view;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

public class SeekBarFixed extends AppCompatSeekBar {
    public SeekBarFixed(Context context) {
        super(context);
    }

    public SeekBarFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBarFixed(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateThumb() {
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}

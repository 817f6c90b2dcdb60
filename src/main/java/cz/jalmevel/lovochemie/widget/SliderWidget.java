/*
 * Builds a list row with a 0–100 seek bar and three labels. map binds a recycled holder to this
 * item's stored progress and attaches a listener that saves each new position and rewrites the
 * labels through chageValues. The first label shows the raw position; the other two show it
 * multiplied by Ncoef and Scoef. Progress lives in the item rather than the view, so a reused row
 * shows whichever item was last mapped to it.
 */
package cz.jalmevel.lovochemie.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import cz.jalmevel.lovochemie.R;
import cz.jalmevel.widget.dynamics.MapperContext;
import cz.jalmevel.widget.dynamics.NoIdDynamicWidget;
import cz.jalmevel.widget.dynamics.ViewHolder;

public class SliderWidget extends NoIdDynamicWidget<SliderWidget.SliderViewHolder> {

    /**
     * Slider position, kept within 0 to 100 by the bar once map has run; map writes it back into
     * the bar so it survives view recycling.
     */
    public int progress = 50; // default - value is half of all

    public final String text1;

    public final String text2;

    public final String text3;

    public final float Ncoef;

    public final float Scoef;

    public SliderWidget(String text1, String text2, String text3) {
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        // Without coefficients the second and third labels always read 0.00 followed by their
        // suffix.
        Ncoef = 0;
        Scoef = 0;
    }

    public SliderWidget(String text1, String text2, String text3, float Ncoef, float Scoef) {
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.Ncoef = Ncoef;
        this.Scoef = Scoef;
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.widget_slider;
    }

    @Override
    public void map(Context context, MapperContext mapperContext, final SliderViewHolder h) {
        super.map(context, mapperContext, h);

        // The previous row's listener goes first, or it would take this row's progress.
        h.seekBar.setOnSeekBarChangeListener(null);
        // Max is set first because SeekBar clamps setProgress to the current max.
        h.seekBar.setMax(100);
        h.seekBar.setProgress(progress);
        h.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                progress = i;
                chageValues(h);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        chageValues(h);
    }

    public void chageValues(final SliderViewHolder h) {
        h.txt1.setText(progress + text1);
        // Example: progress 40 with Ncoef 0.25 gives "10.00" plus text2; %.2f follows the default
        // locale, so the separator may be a comma.
        h.txt2.setText(String.format("%.2f", progress*Ncoef) + text2);
        h.txt3.setText(String.format("%.2f", progress*Scoef) + text3);
    }

    @Override
    public SliderViewHolder createViewHolder(View view) {
        SliderViewHolder h = new SliderViewHolder();
        h.txt1 = (TextView) view.findViewById(R.id.text1);
        h.txt2 = (TextView) view.findViewById(R.id.text2);
        h.txt3 = (TextView) view.findViewById(R.id.text3);
        h.seekBar = (AppCompatSeekBar) view.findViewById(R.id.seekBar);
        return h;
    }

    public static class SliderViewHolder extends ViewHolder {
        public TextView txt1;
        public TextView txt2;
        public TextView txt3;
        public AppCompatSeekBar seekBar;
    }
}

/*
 * Puts a seek bar and an edit button in a list row and forwards the value to a list of
 * SliderChangable widgets. Two numbers are kept: progress is where the bar sits, never above
 * maxProgress, and realProgress is the exact value the widgets receive, which can exceed
 * maxProgress when typed into the dialog. map rebinds a recycled row and attaches a listener that
 * copies drags into both fields. The edit button opens show, whose number dialog sets
 * realProgress, clamps progress and pushes the result through chageValues.
 */
package cz.jalmevel.lovochemie.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageButton;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import cz.jalmevel.lovochemie.R;
import cz.jalmevel.lovochemie.SliderChangable;
import cz.jalmevel.lovochemie.view.BiggerNumberPicker;
import cz.jalmevel.lovochemie.view.SeekBarFixed;
import cz.jalmevel.widget.dynamics.MapperContext;
import cz.jalmevel.widget.dynamics.NoIdDynamicWidget;
import cz.jalmevel.widget.dynamics.ViewHolder;

import java.util.List;

public class SliderWidgetV2 extends NoIdDynamicWidget<SliderWidgetV2.SliderViewHolder2> {

    public static final int DEFAULT_PROGRESS_VALUE = 500;

    public static final int MAX_PROGRESS_VALUE = 1000;

    /**
     * Exact value sent to the widgets; after construction only user drags and the dialog change
     * it.
     */
    public int realProgress = DEFAULT_PROGRESS_VALUE; // for exact value
    public int progress = DEFAULT_PROGRESS_VALUE; // default - value is half of all

    public int maxProgress = MAX_PROGRESS_VALUE;

    public final List<SliderChangable> widgets;
    public final FragmentActivity activity;

    public SeekBar.OnSeekBarChangeListener listener = null;

    public SliderWidgetV2(List<SliderChangable> widgets, FragmentActivity act) {
        this.widgets = widgets;
        for (SliderChangable sch: widgets) {
            sch.sliderChanged(progress);
        }
        activity = act;
    }

    public SliderWidgetV2(List<SliderChangable> widgets, FragmentActivity act, int maxP) {
        this.widgets = widgets;
        // Integer half of maxP, so 25 gives 12; the widgets are told this value before any view
        // exists.
        this.progress = maxP/2;
        realProgress = progress;
        this.maxProgress = maxP;
        for (SliderChangable sch: widgets) {
            sch.sliderChanged(progress);
        }
        activity = act;
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.widget_slider_table;
    }

    @Override
    public void map(Context context, MapperContext mapperContext, final SliderViewHolder2 h) {
        super.map(context, mapperContext, h);

        // Detaching first keeps the resets below from reaching the previous listener, which may
        // belong to another item, so they neither alter a progress field nor notify any widgets.
        h.seekBar.setOnSeekBarChangeListener(null);
        h.seekBar.setProgress(0);
        h.seekBar.setMax(maxProgress);

        // set progress to seekbar
        h.seekBar.setProgress(progress);

        listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                progress = i; // for counting view and for next using
                // Example: a dialog entry of 1500 with max 1000 leaves realProgress at 1500; the
                // clamped setProgress(1000) arrives here with b false, so the widgets still get
                // 1500.
                if (b) { // update progress real only, when we are dragging
                    realProgress = progress; // for view
                }
                chageValues();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        };
        h.seekBar.setOnSeekBarChangeListener(listener);
        // The click handler captures this holder, so the dialog updates the bar of the row as it
        // was mapped at that moment.
        h.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(activity, h);
            }
        });
    }

    public void show(final FragmentActivity ctx, final SliderViewHolder2 holder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.AppThemeLight);

        // Get the layout inflater
        LayoutInflater inflater = ctx.getLayoutInflater();
        View v = inflater.inflate(R.layout.edit_dialog, null);
        final BiggerNumberPicker picker = (BiggerNumberPicker) v.findViewById(R.id.numberPicker1);
        // With min 0 and this max, the picker takes any non-negative int, so values beyond
        // maxProgress can be entered; only the bar is clamped later.
        picker.setMaxValue(Integer.MAX_VALUE);
        picker.setValue(realProgress);

        picker.setMinValue(0);

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(v)
                .setMessage(R.string.slider_enter_exact)
                .setPositiveButton(R.string.slider_enter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // getValue is the fallback. When the picker's first child is an EditText
                        // whose text parses as a float, that text wins, truncated toward zero, so
                        // "12.7" becomes 12; any exception keeps the fallback.
                        progress = picker.getValue();
                        try {
                            String val = ((EditText) picker.getChildAt(0)).getText().toString();
                            progress = (int) Float.parseFloat(val);
                        } catch (Exception e) {

                        }
                        realProgress = progress;
                        // realProgress keeps the entered number, while the bar can show at most
                        // maxProgress.
                        progress = progress > maxProgress ? maxProgress : progress;
                        holder.seekBar.setMax(maxProgress);
                        holder.seekBar.setProgress(progress);
                        holder.seekBar.updateThumb();
                        chageValues();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.slider_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        Dialog d = builder.create();
        d.show();
        picker.focus(d);
    }

    /**
     * Sends realProgress, not the bar position, to each widget in list order.
     */
    public void chageValues() {
        for (SliderChangable w: widgets) {
            w.sliderChanged(realProgress);
        }
    }

    @Override
    public SliderViewHolder2 createViewHolder(View view) {
        SliderViewHolder2 h = new SliderViewHolder2();
        h.seekBar = (SeekBarFixed) view.findViewById(R.id.seekBar);
        h.editButton = (AppCompatImageButton) view.findViewById(R.id.editButton);
        return h;
    }

    public static class SliderViewHolder2 extends ViewHolder {
        public SeekBarFixed seekBar;
        public AppCompatImageButton editButton;
    }
}

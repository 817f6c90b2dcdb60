/*
 * Shows a seek bar with an edit button as a list row and passes its value on to a list of
 * SliderChangable widgets. progress tracks the bar and stays at or below maxProgress, whereas
 * realProgress is the exact value handed to the widgets and may go past maxProgress after a dialog
 * entry. Each map call resets a recycled row to this item's progress and installs a listener that
 * copies drags into both fields. The edit button calls show, whose number dialog stores the entry,
 * clamps the bar and notifies the widgets through chageValues.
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

public class SliderWidgetV2Mixing extends NoIdDynamicWidget<SliderWidgetV2Mixing.SliderViewHolder2> {

    public static final int DEFAULT_PROGRESS_VALUE = 500;

    public static final int MAX_PROGRESS_VALUE = 1000;

    /**
     * Exact value reported to the widgets; once constructed, it changes only on user drags or a
     * confirmed dialog.
     */
    public int realProgress = DEFAULT_PROGRESS_VALUE; // for exact value
    public int progress = DEFAULT_PROGRESS_VALUE; // default - value is half of all

    public int maxProgress = MAX_PROGRESS_VALUE;

    public final List<SliderChangable> widgets;
    public final FragmentActivity activity;

    public SeekBar.OnSeekBarChangeListener listener = null;

    public SliderWidgetV2Mixing(List<SliderChangable> widgets, FragmentActivity act) {
        this.widgets = widgets;
        for (SliderChangable sch: widgets) {
            sch.sliderChanged(progress);
        }
        activity = act;
    }

    public SliderWidgetV2Mixing(List<SliderChangable> widgets, FragmentActivity act, int maxP) {
        this.widgets = widgets;
        // Integer division, so maxP 7 starts the bar at 3; the widgets get this value right away,
        // before any row is mapped.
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

        // With no listener attached, the three resets below change neither progress nor
        // realProgress and reach no widget, even when the previous listener came from another
        // item.
        h.seekBar.setOnSeekBarChangeListener(null);
        h.seekBar.setProgress(0);
        h.seekBar.setMax(maxProgress);

        // set progress to seekbar
        h.seekBar.setProgress(progress);

        listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                progress = i; // for counting view and for next using
                // Programmatic moves arrive with b false. Example: an entry of 2000 with max 1000
                // sets the bar to 1000, and realProgress keeps 2000 for the widgets.
                if (b) {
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
        // The handler holds this holder, so the dialog moves the bar of the row as mapped when the
        // button was clicked.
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
        // Together with the min of 0, any non-negative int can be picked; maxProgress limits only
        // the bar, not the entry.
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
                        // The picker value is used unless the text of its first child, read as an
                        // EditText, parses as a float; that number is cut toward zero, so "8.9"
                        // gives 8, and any exception keeps the picker value.
                        progress = picker.getValue();
                        try {
                            String val = ((EditText) picker.getChildAt(0)).getText().toString();
                            progress = (int) Float.parseFloat(val);
                        } catch (Exception e) {

                        }
                        realProgress = progress;
                        // The bar is capped at maxProgress while realProgress keeps the full
                        // entry.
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
     * Reports realProgress rather than the bar position to every widget, in list order.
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

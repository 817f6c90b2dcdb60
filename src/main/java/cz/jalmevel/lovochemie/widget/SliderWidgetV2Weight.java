/*
 * Shows a seek bar whose chosen amount is pushed to a list of SliderChangable widgets, plus an
 * edit button that opens a dialog for typing an exact amount. The bar only spans 0..maxProgress,
 * so two values are kept. progress mirrors the bar and is clamped to maxProgress, while
 * realProgress is the amount the user actually chose and may exceed it. Dragging sets both; the
 * dialog sets realProgress to the typed number and moves the bar to the clamped value. Every
 * change ends in chageValues, which sends realProgress to each listed widget.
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

public class SliderWidgetV2Weight extends NoIdDynamicWidget<SliderWidgetV2Weight.SliderViewHolder2> {

    /**
     * Unclamped amount sent to the widgets; it equals progress except after a dialog entry above
     * maxProgress.
     */
    public int realProgress = DEFAULT_PROGRESS_VALUE;
    public int progress = DEFAULT_PROGRESS_VALUE;
    public static final int DEFAULT_PROGRESS_VALUE = 500;
    public static final int MAX_PROGRESS_VALUE = 1000;

    public int maxProgress = MAX_PROGRESS_VALUE;
    public SeekBar.OnSeekBarChangeListener listener = null;
    public final List<SliderChangable> widgets;
    public final FragmentActivity activity;

    /**
     * Widgets are told the starting value 500 at once, before any view is bound.
     */
    public SliderWidgetV2Weight(List<SliderChangable> widgetList, FragmentActivity act) {
        widgets = widgetList;
        for (SliderChangable sch : widgetList) {
            sch.sliderChanged(progress);
        }
        activity = act;
    }

    public SliderWidgetV2Weight(List<SliderChangable> widgetList, FragmentActivity act, int maxP) {
        widgets = widgetList;
        // Starts in the middle of the range; the division is integer, so maxP 201 gives 100.
        progress = maxP / 2;
        realProgress = progress;
        maxProgress = maxP;
        for (SliderChangable sch : widgetList) {
            sch.sliderChanged(progress);
        }
        activity = act;
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.widget_slider_table;
    }

    public void map(Context ctx, MapperContext mapperContext, final SliderViewHolder2 holder) {
        super.map(ctx, mapperContext, holder);
        // Detached first so the programmatic changes below don't run a listener from an earlier
        // bind, which would overwrite progress and notify the widgets.
        holder.seekBar.setOnSeekBarChangeListener(null);
        holder.seekBar.setProgress(0);
        holder.seekBar.setMax(maxProgress);
        holder.seekBar.setProgress(progress);

        listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                progress = i;
                // b is true only for user drags. When the dialog moves the bar to a clamped value
                // the call comes with b false, so realProgress keeps the typed amount: typing 1500
                // with maxProgress 1000 puts the bar at 1000 while the widgets still get 1500.
                if (b) {
                    realProgress = progress;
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
        holder.seekBar.setOnSeekBarChangeListener(listener);
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(activity, holder);
            }
        });
    }

    public void show(FragmentActivity ctx, final SliderViewHolder2 holder) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.AppThemeLight);
        LayoutInflater inflater = ctx.getLayoutInflater();
        View v = inflater.inflate(R.layout.edit_dialog, null);
        final BiggerNumberPicker picker = (BiggerNumberPicker) v.findViewById(R.id.numberPicker1);
        picker.setMaxValue(Integer.MAX_VALUE);
        picker.setValue(realProgress);
        picker.setMinValue(0);
        builder.setView(v)
                .setMessage(R.string.slider_enter_exact)
                .setPositiveButton(R.string.slider_enter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The picker value is only the fallback; the text of its first child, if
                        // it parses, wins and is truncated, so a typed 12.7 gives 12.
                        progress = picker.getValue();
                        try {
                            String val = ((EditText) picker.getChildAt(0)).getText().toString();
                            progress = (int) Float.parseFloat(val);
                        } catch (Exception e) {
                        }
                        realProgress = progress;
                        // Only the bar position is clamped; the unclamped amount was already saved
                        // in realProgress.
                        progress = progress > maxProgress ? maxProgress : progress;
                        // Max is set before the progress because the bar limits progress to its
                        // current max.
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
     * Sends realProgress rather than the bar's progress, so widgets see amounts beyond
     * maxProgress.
     */
    public void chageValues() {
        for (SliderChangable w : widgets) {
            w.sliderChanged(realProgress);
        }
    }

    @Override
    public SliderViewHolder2 createViewHolder(View view) {
        SliderViewHolder2 holder = new SliderViewHolder2();

        holder.seekBar = (SeekBarFixed) view.findViewById(R.id.seekBar);
        holder.editButton = (AppCompatImageButton) view.findViewById(R.id.editButton);
        return holder;
    }

    public static class SliderViewHolder2 extends ViewHolder {
        public SeekBarFixed seekBar;
        public AppCompatImageButton editButton;
    }
}

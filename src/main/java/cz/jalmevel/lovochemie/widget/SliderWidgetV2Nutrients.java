/*
 * Presents a seek bar and an edit button as a list row and relays its value to a list of
 * SliderChangable widgets. The bar position is held in progress, capped at maxProgress, while
 * realProgress is the exact figure the widgets get and can exceed the cap after a dialog entry.
 * map rebinds a recycled row to this item and installs a listener that copies drags into both
 * fields. Pressing the edit button runs show, a number dialog that stores the entry, caps the bar
 * and notifies the widgets via chageValues.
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

public class SliderWidgetV2Nutrients extends NoIdDynamicWidget<SliderWidgetV2Nutrients.SliderViewHolder2> {

    public static final int DEFAULT_PROGRESS_VALUE = 500;

    public static final int MAX_PROGRESS_VALUE = 1000;

    /**
     * Exact value passed to the widgets; user drags and the confirmed dialog are what change it
     * after construction.
     */
    public int realProgress = DEFAULT_PROGRESS_VALUE; // for exact value
    public int progress = DEFAULT_PROGRESS_VALUE; // default - value is half of all

    public int maxProgress = MAX_PROGRESS_VALUE;

    public final List<SliderChangable> widgets;
    public final FragmentActivity activity;

    public SeekBar.OnSeekBarChangeListener listener = null;

    SliderWidgetV2Nutrients holder;

    public SliderWidgetV2Nutrients(List<SliderChangable> widgets, FragmentActivity act) {
        this.widgets = widgets;
        for (SliderChangable sch: widgets) {
            sch.sliderChanged(progress);
        }
        activity = act;
    }

    public SliderWidgetV2Nutrients(List<SliderChangable> widgets, FragmentActivity act, int maxP) {
        this.widgets = widgets;
        // Half of maxP by integer division, so 101 starts the bar at 50.
        this.progress = maxP/2;
        realProgress = progress;
        this.maxProgress = maxP;
        redraw(progress);
        activity = act;
    }

    private void redraw(float progress) {
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.widget_slider_table;
    }

    @Override
    public void map(Context context, MapperContext mapperContext, final SliderViewHolder2 h) {
        super.map(context, mapperContext, h);

        // The listener is removed before the resets so that none of them updates a progress field
        // or notifies widgets, including when the row last served another item.
        h.seekBar.setOnSeekBarChangeListener(null);
        h.seekBar.setProgress(0);
        h.seekBar.setMax(maxProgress);

        // set progress to seekbar
        h.seekBar.setProgress(progress);

        listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                progress = i; // for counting view and for next using
                // Only drags carry b true. Example: entering 3000 with max 1000 makes the dialog
                // call setProgress(1000), which lands here with b false, so realProgress stays
                // 3000.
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
        // The captured holder ties the dialog to the row as it was mapped when the button was
        // pressed.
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
        // With min 0, the picker accepts every non-negative int, so the entry can exceed
        // maxProgress; only the bar gets capped.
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
                        // Picker value first; if the picker's first child is an EditText whose
                        // text parses as a float, that number replaces it, truncated toward zero
                        // ("4.6" gives 4), and any exception leaves the picker value.
                        progress = picker.getValue();
                        try {
                            String val = ((EditText) picker.getChildAt(0)).getText().toString();
                            progress = (int) Float.parseFloat(val);
                        } catch (Exception e) {

                        }
                        realProgress = progress;
                        // Only the bar position is capped; realProgress keeps what was entered.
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
     * Hands realProgress, not the bar position, to each widget in list order.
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

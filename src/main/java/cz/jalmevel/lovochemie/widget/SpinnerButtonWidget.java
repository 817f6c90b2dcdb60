/*
 * Adds a single button row showing fixed text, optionally with swapped colors. All styling happens
 * in createViewHolder, while map only runs the base mapping.
 */
package cz.jalmevel.lovochemie.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

import cz.jalmevel.lovochemie.Application;
import cz.jalmevel.lovochemie.R;
import cz.jalmevel.widget.dynamics.MapperContext;
import cz.jalmevel.widget.dynamics.NoIdDynamicWidget;
import cz.jalmevel.widget.dynamics.ViewHolder;

public class SpinnerButtonWidget extends NoIdDynamicWidget<SpinnerButtonWidget.ButtonViewHolder> implements View.OnClickListener {

    public final String text;
    public final boolean revertColors;

    public SpinnerButtonWidget(String txt) {
        this.text = txt;
        this.revertColors = false;
    }

    /**
     * revertColors true swaps the background to border_reverse and the text color to the
     * background color.
     */
    public SpinnerButtonWidget(String txt, boolean revertColors) {
        this.text = txt;
        this.revertColors = revertColors;
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.widget_button;
    }

    public void map(Context ctx, MapperContext mapperContext, final ButtonViewHolder holder) {
        super.map(ctx, mapperContext, holder);
    }

    @Override
    public ButtonViewHolder createViewHolder(View view) {
        // Text and colors are applied here, once for each created holder, so map leaves the button
        // untouched. The color is resolved through the application context because only the view
        // is passed in.
        ButtonViewHolder holder = new ButtonViewHolder();
        holder.button = (Button) view.findViewById(R.id.button);
        holder.button.setText(text);
        if (this.revertColors) {
            holder.button.setBackgroundResource(R.drawable.border_reverse);
            holder.button.setTextColor(ContextCompat.getColor(Application.App.getContext(), R.color.background));
        }
        return holder;
    }

    @Override
    public void onClick(View view) {
    }

    public static class ButtonViewHolder extends ViewHolder {
        public Button button;
    }
}

/*
 * Binds a text button from widget_button and sends its clicks to onClick, which does nothing here,
 * so subclasses supply the behaviour. The constructors choose the default color with a fixed bold
 * font, a caller-given color and font, or the reversed style. On each bind, map applies the text,
 * the color, the reversed background if set, the click listener and the font, in that order.
 */
package cz.jalmevel.lovochemie.widget;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import cz.jalmevel.lovochemie.Application;
import cz.jalmevel.lovochemie.R;
import cz.jalmevel.lovochemie.utils.CustomFontHelper;
import cz.jalmevel.widget.dynamics.MapperContext;
import cz.jalmevel.widget.dynamics.NoIdDynamicWidget;
import cz.jalmevel.widget.dynamics.ViewHolder;

/**
 * Clickable button widget.
 */
public class ButtonWidget extends NoIdDynamicWidget<ButtonWidget.ButtonViewHolder> implements View.OnClickListener {

    public final String text;
    public final boolean revertColors;

    /**
     * Default text color, replaced only by the color-taking constructor.
     */
    @ColorRes
    int colorRes = R.color.grayLovo;

    /**
     * When null, map skips the custom font and the layout's typeface stays.
     */
    public final String fontFamily;

    /**
     * Constructor for button widget
     *
     * @param text Button text
     */
    public ButtonWidget(String text) {
        this.text = text;
        revertColors = false;
        fontFamily = "fonts/GothamXNarrow-Bold.ttf";
    }

    /**
     * Constructor for button widget
     *
     * @param text Button text
     */
    public ButtonWidget(String text, @ColorRes int colorRes, String fontFamily) {
        this.text = text;
        revertColors = false;
        this.colorRes = colorRes;
        this.fontFamily = fontFamily;
    }


    /**
     * Constructor for button widget
     *
     * @param text Button text
     */
    public ButtonWidget(String text, boolean revertColors) {
        // colorRes keeps its default grayLovo here.
        this.text = text;
        this.revertColors = revertColors;
        fontFamily = "fonts/GothamXNarrow-Bold.ttf";
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.widget_button;
    }

    @Override
    public void map(Context context, MapperContext mapperContext, ButtonViewHolder holder) {
        super.map(context, mapperContext, holder);
        holder.button.setText(text);
        // The color is resolved through the application context, not through the context passed to
        // map.
        holder.button.setTextColor(ContextCompat.getColor(Application.App.getContext(), colorRes));

        // The reversed style overwrites the text color set just above, so it must run after that
        // line.
        if (this.revertColors) {
            // revert colors
            holder.button.setBackgroundResource(R.drawable.border_reverse);
            holder.button.setTextColor(ContextCompat.getColor(Application.App.getContext(), R.color.background));
        }
        // The widget itself is the listener, so an overriding onClick in a subclass receives the
        // clicks.
        holder.button.setOnClickListener(this);

        if (fontFamily != null) {
            CustomFontHelper.setCustomFont(holder.button, fontFamily, context);
        }
    }


    @Override
    public ButtonViewHolder createViewHolder(View view) {
        ButtonViewHolder holder = new ButtonViewHolder();
        // The cast requires the view with id button in widget_button to be an AppCompatButton.
        holder.button = (AppCompatButton) view.findViewById(R.id.button);
        return holder;
    }


    public static class ButtonViewHolder extends ViewHolder {

        public AppCompatButton button;
    }

    @Override
    public void onClick(View v) {
        //NOP - Override for your purpose
    }
}

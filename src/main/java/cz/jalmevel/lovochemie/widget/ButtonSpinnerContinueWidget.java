/*
 * Opens the mixing detail for the products chosen in two spinners when the button is clicked.
 * createViewHolder keeps the inflated button so enableButton can switch it at once. The flag is
 * also stored, so enableButton may be called before any view exists and map reapplies the state on
 * every bind. Clicks do nothing unless both spinners report a positive selection.
 */
package cz.jalmevel.lovochemie.widget;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import cz.jalmevel.lovochemie.utils.FragmentUtils;
import cz.jalmevel.widget.dynamics.MapperContext;

/**
 * Button widget. Opens mixing detail for products selected in both spinners.
 */
public class ButtonSpinnerContinueWidget extends ButtonWidget {

    /**
     * The spinners are read at click time, so the selections current at the moment of the click
     * are used.
     */
    public final SpinnerWidget sw1;
    public final SpinnerWidget sw2;
    public final FragmentActivity fragmentActivity;

    /**
     * Null until createViewHolder has run; after that it holds the most recently created button.
     */
    private AppCompatButton button = null;
    private boolean enabled = true;

    /**
     * Constructor for button widget
     * @param text Button text
     */
    public ButtonSpinnerContinueWidget(String text, SpinnerWidget sw1, SpinnerWidget sw2, FragmentActivity fragmentActivity) {
        // Passing true selects the reversed style, with the border_reverse background and text in
        // the background color.
        super(text, true);
        this.sw1 = sw1;
        this.sw2 = sw2;
        this.fragmentActivity = fragmentActivity;
    }

    @Override
    public ButtonViewHolder createViewHolder(View view) {
        ButtonViewHolder holder = super.createViewHolder(view);
        button = holder.button;
        return holder;
    }

    public void enableButton(boolean enable) {
        if (button != null) {
            button.setEnabled(enable);
        }
        // Stored even when no button exists yet, so the next map call applies it.
        enabled = enable;
    }

    @Override
    public void map(Context context, MapperContext mapperContext, ButtonViewHolder holder) {
        super.map(context, mapperContext, holder);
        holder.button.setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        // A selection of zero or less means nothing is chosen. For example, 3 and 0 leads to no
        // navigation.
        if (sw1.getSelectedItem() > 0L && sw2.getSelectedItem() > 0L) {
            FragmentUtils.changeToMixingDetailFragment(fragmentActivity, sw1.getSelectedProductGuid(), sw2.getSelectedProductGuid());
        }
    }
}

package cz.jalmevel.lovochemie;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Backgrounds that change colour with the view's state.
 */
public class Selectors {

    /**
     * The pressed colour while pressed, the normal colour otherwise.
     */
    public static Drawable selectorBackgroundColor(Context context, int normalColor, int pressedColor) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        states.addState(new int[]{}, new ColorDrawable(normalColor));
        return states;
    }
}

package cz.jalmevel.lovochemie.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * Number picker with a larger input text that can be typed into directly.
 */
public class BiggerNumberPicker extends NumberPicker {

    private static final float TEXT_SIZE_SP = 24;

    public BiggerNumberPicker(Context context) {
        super(context);
    }

    public BiggerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof EditText) {
            ((EditText) child).setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        }
    }

    /**
     * Puts the cursor into the input field and opens the keyboard with the dialog.
     */
    public void focus(Dialog dialog) {
        View input = getChildAt(0);
        if (input != null) {
            input.requestFocus();
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}

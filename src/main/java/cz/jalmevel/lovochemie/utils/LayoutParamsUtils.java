/*
 * Sets a view's size or margins. Existing layout params are edited in place, or new ones are
 * created when the view has none. The params are then assigned back, which makes the view request
 * a new layout.
 */
package cz.jalmevel.lovochemie.utils;

import android.view.View;
import android.view.ViewGroup;

public class LayoutParamsUtils {

    public static void setHeightAndWidth(View view, int height, int width) {
        ViewGroup.LayoutParams lp = null;
        if (view != null) {
            lp = view.getLayoutParams();
        }
        view.setLayoutParams(getLPwithHeightAndWidth(lp, height, width));
    }

    public static ViewGroup.LayoutParams getLPwithHeightAndWidth(ViewGroup.LayoutParams lp, int height, int width) {
        if (lp == null) {
            // The constructor takes width first, so the arguments are swapped relative to this
            // method's height-first signature.
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.height = height;
            lp.width = width;
        }
        return lp;

    }

    public static ViewGroup.LayoutParams getLPwithHeightAndWidth(int height, int width) {
        return getLPwithHeightAndWidth(null, height, width);
    }

    public static void setMargins(View view, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        ViewGroup.MarginLayoutParams lp = null;
        if (view != null) {
            // The cast requires the view's params to be MarginLayoutParams or a subclass,
            // otherwise it throws ClassCastException; a view with no params gets new WRAP_CONTENT
            // ones.
            lp = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        }
        view.setLayoutParams(getLPwithMargins(lp, leftMargin, topMargin, rightMargin, bottomMargin));
    }

    private static ViewGroup.LayoutParams getLPwithMargins(ViewGroup.MarginLayoutParams lp, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        if (lp == null) {
            lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.leftMargin = leftMargin;
        lp.topMargin = topMargin;
        lp.rightMargin = rightMargin;
        lp.bottomMargin = bottomMargin;
        return lp;
    }

}

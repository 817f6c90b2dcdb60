/*
 * Holds the TextView of a list row showing text.
 */
package cz.jalmevel.widget.dynamics;

import android.widget.TextView;

public class TextViewHolder extends ViewHolder {
    public TextView txtview;
}

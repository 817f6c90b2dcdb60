package cz.jalmevel.widget.statics;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list view of a static widget fragment.
 */
public class StaticWidgetListView extends ListView {

    public StaticWidgetListView(Context context) {
        super(context);
    }

    public StaticWidgetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

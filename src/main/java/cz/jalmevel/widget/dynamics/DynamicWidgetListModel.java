package cz.jalmevel.widget.dynamics;

import java.util.ArrayList;

/**
 * The rows of a dynamic list, in order.
 */
public class DynamicWidgetListModel extends ArrayList<NoIdDynamicWidget<? extends ViewHolder>> {
}

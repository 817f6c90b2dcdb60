package cz.jalmevel.widget.statics;

import cz.jalmevel.widget.dynamics.DynamicWidgetListModel;

/**
 * The rows of a static list, in order.
 */
public class StaticWidgetListModel extends DynamicWidgetListModel {
}

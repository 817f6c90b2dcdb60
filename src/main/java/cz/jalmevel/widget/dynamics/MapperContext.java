package cz.jalmevel.widget.dynamics;

import java.util.ArrayList;
import java.util.List;

/**
 * The widget classes a list shows; each registered class is one view type.
 */
public class MapperContext {

    private final List<Class<?>> widgetClasses = new ArrayList<Class<?>>();

    public void register(Class<? extends NoIdDynamicWidget> widgetClass) {
        if (!widgetClasses.contains(widgetClass)) {
            widgetClasses.add(widgetClass);
        }
    }

    public int getViewTypeCount() {
        return Math.max(1, widgetClasses.size());
    }

    /**
     * A widget of a class that was not registered cannot be shown.
     */
    public int getViewType(NoIdDynamicWidget<?> widget) {
        int type = widgetClasses.indexOf(widget.getClass());
        if (type < 0) {
            throw new IllegalStateException("Widget class not registered: " + widget.getClass().getName());
        }
        return type;
    }
}

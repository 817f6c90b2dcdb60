package cz.jalmevel.widget.dynamics;

/**
 * The views of one list row, looked up once when the row's view is created.
 */
public class ViewHolder {
}

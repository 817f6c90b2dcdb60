/*
 * Callback notified with an id when a spinner changes.
 */
package cz.jalmevel.lovochemie;

public interface OnSpinnerChangingInterface {
    void OnSpinnerChanging(long id);
}

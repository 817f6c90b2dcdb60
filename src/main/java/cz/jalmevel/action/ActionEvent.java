package cz.jalmevel.action;

/**
 * The end of an action run by {@link ActionService}.
 */
public class ActionEvent {

    /**
     * Why the action failed; null when it succeeded.
     */
    public Exception exception;
}

package cz.jalmevel.action;

import android.app.Activity;

import java.io.Serializable;

/**
 * Callback passed to an ActionActivity as the "resultHandler" extra. It is called on the main
 * thread when the action has ended, just before the activity finishes.
 */
public interface ActionResultHandler extends Serializable {

    void onActionResult(Activity activity, ActionEvent event);
}

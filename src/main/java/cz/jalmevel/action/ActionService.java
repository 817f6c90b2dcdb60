package cz.jalmevel.action;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cz.jalmevel.ActionActivity;

/**
 * Runs actions off the UI thread. The ActionActivity attached last gets the ActionEvent of the
 * next executed action, on the main thread.
 */
public class ActionService {

    private static final String TAG = "ActionService";

    private static ActionActivity attached;

    /**
     * ActionActivity calls this before it launches its action.
     */
    public static synchronized void attach(ActionActivity activity) {
        attached = activity;
    }

    public static void execute(final Runnable action) {
        final ActionActivity activity;
        synchronized (ActionService.class) {
            activity = attached;
            attached = null;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ActionEvent event = new ActionEvent();
                try {
                    action.run();
                } catch (Exception e) {
                    Log.e(TAG, "Action failed", e);
                    event.exception = e;
                } catch (Error e) {
                    Log.e(TAG, "Action failed", e);
                    event.exception = new RuntimeException(e.toString(), e);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (activity != null) {
                            activity.onActionEvent(event);
                        }
                    }
                });
            }
        }, TAG).start();
    }
}

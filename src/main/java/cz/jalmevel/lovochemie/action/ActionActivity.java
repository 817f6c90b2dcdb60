/*
 * Activity that runs a content import. The static show overloads pack a URL, optional Parameters
 * and a result handler into an Intent and start this activity for a result with a fade-in.
 * launchActionService reads those extras back and runs an ImportAction through ActionService.
 */
package cz.jalmevel.lovochemie.action;

import android.app.Activity;
import android.content.Intent;

import cz.jalmevel.action.ActionResultHandler;
import cz.jalmevel.action.ActionService;
import cz.jalmevel.lovochemie.MainActivity;
import cz.jalmevel.lovochemie.R;
import cz.jalmevel.util.B;

import org.importer.Parameters;

public class ActionActivity extends cz.jalmevel.ActionActivity {

    @Override
    public void launchActionService() {
        // Keys match those written in show; params may be null.
        String url = B.getString(getIntent(), "url");
        Parameters params = (Parameters) B.getSerializable(getIntent(), "params");

        // Passes true for keepCurrentData.
        ActionService.execute(new ImportAction(new ImportActionInterceptor(), true, params, url));
    }

    /**
     * Overloads without a request code use MainActivity.REQUEST_UPDATE_CONTENT, so onActivityResult must check that value.
     */
    public static void show(Activity context, String url) {
        show(context, MainActivity.REQUEST_UPDATE_CONTENT, url, null, null);
    }

    public static void show(Activity context, String url, ActionResultHandler resultHandler) {
        show(context, MainActivity.REQUEST_UPDATE_CONTENT, url, null, resultHandler);
    }

    public static void show(Activity context, String url, Parameters params) {
        show(context, MainActivity.REQUEST_UPDATE_CONTENT, url, params);
    }

    public static void show(Activity context, String url, Parameters params, ActionResultHandler resultHandler) {
        show(context, MainActivity.REQUEST_UPDATE_CONTENT, url, params, resultHandler);
    }

    public static void show(Activity context, int requestCode, String url, Parameters params) {
        show(context, requestCode, url, params, null);
    }

    /**
     * Parameters and the handler travel as Intent extras, so they must be serializable.
     */
    public static void show(Activity context, int requestCode, String url, Parameters params, ActionResultHandler resultHandler) {
        Intent intent = new Intent(context, ActionActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("params", params);
        intent.putExtra("resultHandler", resultHandler);
        context.startActivityForResult(intent, requestCode);
        // Fade-in on enter with no exit animation; it must follow startActivityForResult to apply
        // to this transition.
        context.overridePendingTransition(R.anim.anim_fadein, 0);
    }
}

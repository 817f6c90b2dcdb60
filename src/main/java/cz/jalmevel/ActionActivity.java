package cz.jalmevel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ProgressBar;
import android.widget.Toast;

import cz.jalmevel.action.ActionEvent;
import cz.jalmevel.action.ActionResultHandler;
import cz.jalmevel.action.ActionService;
import cz.jalmevel.lovochemie.R;

/**
 * Screen that runs one action through {@link ActionService} and returns to its caller: RESULT_OK
 * on success, else RESULT_CANCELED with the reason in the "error" extra and a toast.
 */
public abstract class ActionActivity extends FragmentActivity {

    public static final String EXTRA_RESULT_HANDLER = "resultHandler";
    public static final String EXTRA_ERROR = "error";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        ActionService.attach(this);
        launchActionService();
    }

    /**
     * Starts the action with {@link ActionService#execute}.
     */
    public abstract void launchActionService();

    /**
     * Called by ActionService on the main thread when the action has ended.
     */
    public void onActionEvent(ActionEvent event) {
        Intent data = new Intent();
        if (event.exception == null) {
            setResult(RESULT_OK, data);
        } else {
            String why = event.exception.getMessage() != null ? event.exception.getMessage() : event.exception.toString();
            data.putExtra(EXTRA_ERROR, why);
            setResult(RESULT_CANCELED, data);
            Toast.makeText(getApplicationContext(), getString(R.string.update_failed, why), Toast.LENGTH_LONG).show();
        }
        ActionResultHandler resultHandler = (ActionResultHandler) getIntent().getSerializableExtra(EXTRA_RESULT_HANDLER);
        if (resultHandler != null) {
            resultHandler.onActionResult(this, event);
        }
        finish();
    }
}

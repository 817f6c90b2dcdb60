/*
 * A button whose click starts the Intent given at construction, using the clicked view's context
 * and Intents.startSafe. The three constructors pass the same styling choices through to
 * ButtonWidget.
 */
package cz.jalmevel.lovochemie.widget;

import android.content.Intent;
import android.support.annotation.ColorRes;
import android.view.View;

import cz.jalmevel.util.Intents;

public class IntentButtonWidget extends ButtonWidget {

    public final Intent intent;

    public IntentButtonWidget(String text, @ColorRes int colorRes, Intent intent, String fontFamily) {
        super(text, colorRes, fontFamily);
        this.intent = intent;
    }

    public IntentButtonWidget(String text, Intent intent) {
        super(text);
        this.intent = intent;
    }

    public IntentButtonWidget(String text, boolean revertColors, Intent intent) {
        super(text, revertColors);
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        // The same Intent instance is started again on every click.
        Intents.startSafe(v.getContext(), intent);
    }
}

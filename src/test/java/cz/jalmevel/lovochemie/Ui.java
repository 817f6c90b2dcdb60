package cz.jalmevel.lovochemie;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as the host does and reads what its screens show. */
public final class Ui {

    private Ui() {
    }

    public static MainActivity start() {
        return launch().get();
    }

    /** Starts the app as start() does, keeping its lifecycle at hand (pause, resume). */
    public static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The list of the screen shown in R.id.container. */
    public static ListView list(MainActivity activity) {
        idle();
        return find(activity.findViewById(R.id.container), ListView.class);
    }

    /** Every row of the shown list, built through its adapter (also rows off the screen). */
    public static List<View> rows(MainActivity activity) {
        ListView list = list(activity);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    /** The texts of every row of the shown list, in order. */
    public static List<String> texts(MainActivity activity) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(activity)) {
            collect(row, texts);
        }
        return texts;
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The first row of the shown list whose texts include the given one. */
    public static View row(MainActivity activity, String text) {
        for (View row : rows(activity)) {
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("No row shows " + text + " in " + texts(activity));
    }

    /** The texts of the given rows, in order. */
    public static List<String> texts(List<View> rows) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            collect(row, texts);
        }
        return texts;
    }

    /** Installs an app that opens web pages, dials and writes e-mail, so that intents find it. */
    public static void installBrowserDialerAndMail() {
        ComponentName app = new ComponentName("org.example.handler", "org.example.handler.Main");
        ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(app);
        String[][] handled = {{Intent.ACTION_VIEW, "http", "https"}, {Intent.ACTION_DIAL, "tel"}, {Intent.ACTION_SENDTO, "mailto"}};
        for (String[] action : handled) {
            IntentFilter filter = new IntentFilter(action[0]);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            for (int i = 1; i < action.length; i++) {
                filter.addDataScheme(action[i]);
            }
            pm.addIntentFilterForActivity(app, filter);
        }
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}

package cz.jalmevel;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Process-wide application state. The last instance created is the one getInstance returns.
 */
public class BaseApp {

    private static BaseApp instance;

    private final Context context;
    private Picasso picasso;

    public BaseApp(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        instance = this;
    }

    public static BaseApp getInstance() {
        return instance;
    }

    /**
     * Null until the first BaseApp is created.
     */
    public static Context getContext() {
        return instance != null ? instance.context : null;
    }

    /**
     * One Picasso for the process, built on first use.
     */
    public static synchronized Picasso getPicasso() {
        if (instance.picasso == null) {
            instance.picasso = new Picasso.Builder(instance.context).build();
        }
        return instance.picasso;
    }
}

package cz.jalmevel.util;

import android.content.Intent;

import java.io.Serializable;

/**
 * Reads extras of an intent without failing on a missing intent or extra.
 */
public class B {

    public static String getString(Intent intent, String key) {
        return intent != null ? intent.getStringExtra(key) : null;
    }

    public static Serializable getSerializable(Intent intent, String key) {
        return intent != null ? intent.getSerializableExtra(key) : null;
    }
}

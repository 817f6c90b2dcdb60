package cz.jalmevel.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cz.jalmevel.lovochemie.R;

/**
 * Builds the intents for links, calls and e-mails, and starts them safely.
 */
public class Intents {

    /**
     * An address without a scheme is opened as http.
     */
    public static Intent browseURL(String url) {
        String address = url != null ? url.trim() : "";
        if (!address.contains("://")) {
            address = "http://" + address;
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(address));
    }

    public static Intent callPhoneNumber(String phoneNumber) {
        return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber != null ? phoneNumber : "", null));
    }

    public static Intent sendEmail(String email) {
        return new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email != null ? email : "", null));
    }

    /**
     * Starts the intent, or tells the user that nothing can handle it.
     */
    public static void startSafe(Context context, Intent intent) {
        try {
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                throw new ActivityNotFoundException();
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toasts.showLongToast(context.getString(R.string.intent_noactivity));
        }
    }
}

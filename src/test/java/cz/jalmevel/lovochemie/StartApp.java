package cz.jalmevel.lovochemie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of starting the app: launches MainActivity under Robolectric and prints what the
 * dashboard shows. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void launch() {
        MainActivity activity = Ui.start();
        System.out.println("=== " + activity.getTitle() + " ===");
        for (String text : Ui.texts(activity)) {
            System.out.println(text);
        }
    }
}

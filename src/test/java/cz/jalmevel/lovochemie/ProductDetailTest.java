/*
 * Robolectric tests of a product's detail screen, each starting from the stored catalogue with the
 * products tile already tapped. A test taps a category row and then a product row, keeps the rows
 * that the adapter built, and reads their visible texts through Ui. It then drives a slider by key
 * presses, or through its edit button and number dialog, and checks the recomputed texts. The only
 * state the tests share is the activity field, which openCategories sets before each test.
 */
package cz.jalmevel.lovochemie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import cz.jalmevel.lovochemie.view.BiggerNumberPicker;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A product's detail, its calculators and the exact-value dialog. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    private MainActivity activity;

    @Before
    public void openCategories() {
        // The catalogue is stored before Ui.start, and the products tile is tapped last, so every
        // test begins on the screen that this tile opens.
        Catalogue.store();
        activity = Ui.start();
        MainActivityTest.tapTile(activity, activity.getString(R.string.products));
    }

    private void tap(String text) {
        // The click goes to the row's itemWrapper child, and idling the main looper afterwards
        // lets the next screen build before anything reads it.
        Ui.row(activity, text).findViewById(R.id.itemWrapper).performClick();
        Ui.idle();
    }

    private String text(int id) {
        return activity.getString(id);
    }

    /** The rows of the shown detail, built once so that its sliders drive these very views. */
    private List<View> open(String category, String product) {
        tap(category);
        tap(product);
        // A second Ui.rows call would build fresh views through the adapter, and a slider moved in
        // this list does not change those views.
        return Ui.rows(activity);
    }

    /** The slider below the row that shows the given text. */
    private static SeekBar sliderAfter(List<View> rows, String text) {
        // found counts the rows that hold the text, so the search returns the first SeekBar in
        // that row or in any later row; with the text in row 3 and a slider in row 5, row 5's bar
        // is returned.
        for (int i = 0, found = 0; i < rows.size(); i++) {
            found += Ui.texts(rows.get(i)).contains(text) ? 1 : 0;
            SeekBar bar = Ui.find(rows.get(i), SeekBar.class);
            if (found > 0 && bar != null) {
                return bar;
            }
        }
        throw new AssertionError("No slider after " + text);
    }

    /** Moves the slider by the keyboard's steps (1/20 of its range each), as a user drags it. */
    private static void move(SeekBar bar, int steps) {
        // The sign of steps picks left or right, and its absolute value is the number of presses;
        // zero presses nothing.
        int key = steps < 0 ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
        for (int i = 0; i < Math.abs(steps); i++) {
            bar.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
    }

    /**
     * Matches only rows whose visible texts are exactly two with the given first text, and returns
     * the second; rows with one or three texts are skipped.
     */
    private static String textOf(List<View> rows, String left) {
        for (View row : rows) {
            List<String> texts = Ui.texts(row);
            if (texts.size() == 2 && texts.get(0).equals(left)) {
                return texts.get(1);
            }
        }
        throw new AssertionError("No row " + left);
    }

    @Test
    public void detailShowsEverySectionItsDataFillsAndDosageFollowsItsSlider() {
        List<View> rows = open("Ledky", "Agroledek 27");
        List<String> texts = Ui.texts(rows);
        for (String shown : Arrays.asList("Agroledek 27", "DUSÍKATÁ HNOJIVA , LEDKY", "135 kg " + text(R.string.nitrogen),
                "Granulované dusíkaté hnojivo.", text(R.string.detail_title_chemicalproperties), "Vápník (CaO)",
                text(R.string.detail_title_usage), "Přihnojení obilnin.", text(R.string.detail_title_apprates),
                "Dávku upravte podle rozboru půdy.", "Plodina - pšenice ozimá", text(R.string.detail_title_dosage),
                text(R.string.detail_title_packaging), "Big bag 500 kg.", text(R.string.detail_title_advantages),
                "Rychlý účinek.", text(R.string.detail_title_recommendation), "Aplikujte na suché listy.",
                text(R.string.detail_title_links), "Bezpečnostní list")) {
            assertTrue(shown, texts.contains(shown));
        }
        // Besides checking the shown sections, the list must not contain the duslo_text string.
        assertFalse(texts.contains(text(R.string.duslo_text)));
        SeekBar dosage = sliderAfter(rows, text(R.string.detail_title_dosage));
        // The expected ranges are the hectares times 2 and 3 l for Pšenice ozimá and times 1.5 and
        // 2.5 l for Kukuřice; for example 50 ha gives 100-150 l and 75-125 l.
        move(dosage, -9);
        assertEquals("100-150 l / 50 ha", textOf(rows, "Pšenice ozimá"));
        assertEquals("75-125 l / 50 ha", textOf(rows, "Kukuřice"));
    }

    @Test
    public void emptyDataLeavesItsSectionsOutAndTheCategoryLineComesFromTheCatalogue() {
        CatalogueTest.search(activity, "sulf");
        tap("Sulfamon 21/24");
        // The whole text list is compared, so any section that appears, even with little content,
        // fails the test; only the name and the category line may show.
        assertEquals(Arrays.asList("Sulfamon 21/24", "HNOJIVA SE SÍROU , SÍRANOVÁ HNOJIVA"), Ui.texts(activity));
    }

    @Test
    public void eachSliderRecomputesItsOwnRows() {
        List<View> rows = open("Kapalná hnojiva", "Tekutý dusík 30");
        // The first slider after the product name moves the content amounts and the
        // volume-to-weight line together; 500 l at 650.0 kg is 1.3 kg per litre.
        move(sliderAfter(rows, "Tekutý dusík 30"), -9);
        for (String shown : Arrays.asList("50 kg " + text(R.string.contains), "15 kg " + text(R.string.nitrogen),
                "5 kg " + text(R.string.sulphur), "500 l = 650.0 kg")) {
            assertTrue(shown, Ui.texts(rows).contains(shown));
        }
        // Moving the weight calculator's own slider changes only its line, from 500 l to 50 l,
        // keeping 1.3 kg per litre (65.0 kg), while the 15 kg nitrogen line from the first slider
        // stays.
        move(sliderAfter(rows, text(R.string.detail_weight_calc)), -9);
        assertTrue(Ui.texts(rows).containsAll(Arrays.asList("50 l = 65.0 kg", "15 kg " + text(R.string.nitrogen))));
    }

    @Test
    public void editButtonSetsAnExactValueAboveTheSlidersMaximum() {
        List<View> rows = open("Ledky", "Agroledek 27");
        SeekBar dosage = sliderAfter(rows, text(R.string.detail_title_dosage));
        Dialog dialog = exactValue(dosage, "1500");
        assertFalse(dialog.isShowing());
        // 1500 ha at 2 and 3 l per hectare gives 3000-4500 l, and because 1500 is above the
        // slider's maximum the slider can only sit at its end.
        assertEquals("3000-4500 l / 1500 ha", textOf(rows, "Pšenice ozimá"));
        assertEquals(dosage.getMax(), dosage.getProgress());
    }

    @Test
    public void emptyEntryKeepsThePickersValue() {
        List<View> rows = open("Ledky", "Agroledek 27");
        exactValue(sliderAfter(rows, text(R.string.detail_title_dosage)), "");
        // The picker is turned to 70 before the field is cleared, so an empty entry leaves 70 ha,
        // which gives 140-210 l at 2 and 3 l per hectare.
        assertEquals("140-210 l / 70 ha", textOf(rows, "Pšenice ozimá"));
    }

    /** Taps the slider's edit button, turns the picker to 70, enters the text and confirms. */
    private Dialog exactValue(SeekBar bar, String typed) {
        ((View) bar.getParent()).findViewById(R.id.editButton).performClick();
        // Idling lets the click open the dialog, so getLatestDialog returns the dialog of this
        // edit button.
        Ui.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        BiggerNumberPicker picker = dialog.findViewById(R.id.numberPicker1);
        EditText input = (EditText) picker.getChildAt(0);
        // The picker value is set before the text is typed, so the typed text, or its absence, is
        // what the confirmation meets on top of 70.
        picker.setValue(70);
        input.setText(typed);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling applies the confirmation to the rows before the caller reads them or checks that
        // the dialog has closed.
        Ui.idle();
        return dialog;
    }
}

/*
 * Walks the mixing screen over the seeded catalogue: two product spinners, a continue button, and
 * a detail with the ratio, a litre slider and coloured miscibility lines. The screen is a
 * ListView, so the class runs at 800 dp height to lay out every row. shown() gathers views of a
 * type from the rows laid out now. Tests check what each spinner offers and when the second
 * spinner and the button turn on. They also check that a choice survives scrolling, opening from a
 * product's detail, and a pair stored only one way with a nameless product.
 */
package cz.jalmevel.lovochemie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import cz.jalmevel.lovochemie.entity.DaoSession;
import cz.jalmevel.lovochemie.entity.Mixing;
import cz.jalmevel.lovochemie.entity.Product;
import cz.jalmevel.lovochemie.fragments.MixingDetailFragment;
import cz.jalmevel.lovochemie.utils.DB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Choosing two products and reading whether and how they mix. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MixingTest {

    /**
     * Prompt entry at position 0 of both spinners. Selecting it counts as no choice.
     */
    private static final String CHOOSE = "Vyberte produkt...";

    private MainActivity activity;

    @Before
    public void start() {
        Catalogue.store();
        activity = Ui.start();
    }

    /** The views of the given type that the shown list lays out on the (tall) screen. */
    private <T extends View> List<T> shown(Class<T> type) {
        // Only children laid out at the moment are searched. Rows scrolled out of sight are
        // missed, which one test relies on.
        ListView list = Ui.list(activity);
        List<T> views = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            T view = Ui.find(list.getChildAt(i), type);
            if (view != null) {
                views.add(view);
            }
        }
        return views;
    }

    private static List<String> offers(Spinner spinner) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            names.add(spinner.getItemAtPosition(i).toString());
        }
        return names;
    }

    private void choose(Spinner spinner, String name) {
        // The name must be among the offers, or the index is -1.
        spinner.setSelection(offers(spinner).indexOf(name));
        Ui.idle();
    }

    private int colour(View row) {
        Spanned text = (Spanned) ((TextView) row).getText();
        // Colour of the first ForegroundColorSpan in the row's text.
        return text.getSpans(0, text.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }

    @Test
    public void twoChosenProductsShowTheirRatioLitresAndMiscibility() {
        MainActivityTest.tapTile(activity, activity.getString(R.string.mixible));
        Spinner first = shown(Spinner.class).get(0), second = shown(Spinner.class).get(1);
        Button next = shown(Button.class).get(0);
        // Offered are only products in some mixing row, in name order, so the first product and
        // the nameless one are absent.
        assertEquals(Arrays.asList(CHOOSE, "Sírodusík 26/13", "Tekutý dusík 30", "Urea 46"), offers(first));
        assertFalse(second.isEnabled());
        assertFalse(next.isEnabled());

        // Choosing the first enables the second spinner, and the button waits for both.
        choose(first, "Tekutý dusík 30");
        assertTrue(second.isEnabled());
        assertFalse(next.isEnabled());
        choose(second, "Urea 46");
        assertTrue(next.isEnabled());
        next.performClick();
        Ui.idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MixingDetailFragment);
        List<View> rows = Ui.rows(activity);
        assertEquals(Arrays.asList("Tekutý dusík 30", "Urea 46", activity.getString(R.string.ratio), "1:2",
                "50.0 l : 100.0 l", "Tekutý dusík 30 : Urea 46", "Po smíchání: mísitelné",
                "Po 4 hodinách: omezeně mísitelné"), Ui.texts(rows));
        SeekBar litres = Ui.find(rows.get(6), SeekBar.class);
        // One key step moves the slider one notch. The litres go from 50 to 55, and the other side
        // keeps the 1:2 ratio at 110.
        litres.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals("55.0 l : 110.0 l", Ui.texts(rows.get(4)).get(0));
        // Rows 8 and 9 are the after-mixing and after-4-hours lines: green for miscible, orange
        // for limited.
        assertEquals(ContextCompat.getColor(activity, R.color.greenLovo), colour(rows.get(8)));
        assertEquals(ContextCompat.getColor(activity, R.color.orange), colour(rows.get(9)));
    }

    @Test
    public void secondOffersOnlyThoseMixableWithTheFirstAndContinueWantsBoth() {
        MainActivityTest.tapTile(activity, activity.getString(R.string.mixible));
        Spinner first = shown(Spinner.class).get(0), second = shown(Spinner.class).get(1);
        Button next = shown(Button.class).get(0);
        choose(first, "Urea 46");
        // The second spinner lists only partners of the first product, which here is the single
        // reverse pair.
        assertEquals(Arrays.asList(CHOOSE, "Tekutý dusík 30"), offers(second));
        choose(second, "Tekutý dusík 30");
        assertTrue(next.isEnabled());
        // Going back to the prompt disables continue again.
        choose(second, CHOOSE);
        assertFalse(next.isEnabled());
        choose(second, "Tekutý dusík 30");
        // Changing the first product clears the second choice and offers the new product's
        // partners, itself excluded.
        choose(first, "Tekutý dusík 30");
        assertEquals(Arrays.asList(CHOOSE, "Sírodusík 26/13", "Urea 46"), offers(second));
        assertFalse(next.isEnabled());
        choose(second, "Urea 46");
        // With the first on the prompt, the second spinner and the button both turn off.
        choose(first, CHOOSE);
        assertFalse(second.isEnabled());
        assertFalse(next.isEnabled());
    }

    @Test
    @Config(qualifiers = "w480dp-h280dp")
    public void aChoiceScrolledOutOfSightAndBackStaysAsChosen() {
        MainActivityTest.tapTile(activity, activity.getString(R.string.mixible));
        ListView list = Ui.list(activity);
        list.setSelection(3);
        Ui.idle();
        Spinner first = shown(Spinner.class).get(0);
        choose(first, "Tekutý dusík 30");
        list.setSelection(7);
        Ui.idle();
        // After scrolling, at most one spinner is laid out.
        assertTrue(shown(Spinner.class).size() < 2);
        list.setSelection(3);
        Ui.idle();
        // The choice must come from stored state, because the spinner's view was rebuilt.
        assertEquals(Arrays.asList(CHOOSE, "Sírodusík 26/13", "Tekutý dusík 30", "Urea 46"), offers(first));
        assertEquals("Tekutý dusík 30", first.getSelectedItem().toString());
    }

    @Test
    public void productsMixingButtonPreselectsItAndNonMiscibleRowsAreRed() {
        MainActivityTest.tapTile(activity, activity.getString(R.string.products));
        Ui.row(activity, "Kapalná hnojiva").findViewById(R.id.itemWrapper).performClick();
        Ui.idle();
        Ui.row(activity, "Tekutý dusík 30").findViewById(R.id.itemWrapper).performClick();
        Ui.idle();
        // The detail's mixing row shows its title in upper case.
        Ui.row(activity, activity.getString(R.string.detail_title_mixing).toUpperCase()).performClick();
        Ui.idle();

        Spinner first = shown(Spinner.class).get(0), second = shown(Spinner.class).get(1);
        // Opening from the product's detail preselects it and enables the second spinner.
        assertEquals("Tekutý dusík 30", first.getSelectedItem().toString());
        assertTrue(second.isEnabled());
        choose(second, "Sírodusík 26/13");
        shown(Button.class).get(0).performClick();
        Ui.idle();
        List<View> rows = Ui.rows(activity);
        // Rows 3, 8 and 9 hold the ratio and the two miscibility lines of the 2 and 2 pair, shown
        // red below.
        assertEquals(Arrays.asList("3:1", "Po smíchání: nemísitelné", "Po 4 hodinách: nemísitelné"),
                Arrays.asList(Ui.texts(rows.get(3)).get(0), Ui.texts(rows.get(8)).get(0), Ui.texts(rows.get(9)).get(0)));
        assertEquals(ContextCompat.getColor(activity, R.color.red), colour(rows.get(8)));
        assertEquals(ContextCompat.getColor(activity, R.color.red), colour(rows.get(9)));
    }

    @Test
    public void aPairStoredOneWayAndAProductWithoutNameStillOpen() {
        DaoSession s = DB.createSession();
        // A product with every text null. Its single Mixing row has no reverse row.
        s.insert(new Product(null, null, null, null, 7L, null, null, null, null, Catalogue.SIRANOVA, 107L));
        s.insert(new Mixing(Catalogue.AGROLEDEK, "1:1", 107L, (short) 0, (short) 0, 805L));
        MainActivityTest.tapTile(activity, activity.getString(R.string.mixible));
        Spinner first = shown(Spinner.class).get(0), second = shown(Spinner.class).get(1);
        choose(first, "Agroledek 27");
        // The nameless product is offered as an empty string.
        assertEquals(Arrays.asList(CHOOSE, ""), offers(second));
        choose(second, "");
        shown(Button.class).get(0).performClick();
        Ui.idle();

        List<String> texts = Ui.texts(Ui.rows(activity));
        // For this one-way pair the detail shows ?:? as the ratio and no after-mixing line.
        assertTrue(texts.toString(), texts.contains("?:?"));
        assertFalse(texts.toString().contains(activity.getString(R.string.mixingdetail_aftermix)));
    }
}

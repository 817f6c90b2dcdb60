package cz.jalmevel.lovochemie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;

import cz.jalmevel.lovochemie.fragments.ProductListFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The category list, its search and a category's product list. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    private static final List<String> CATEGORIES = Arrays.asList("DUSÍKATÁ HNOJIVA", "Ledky", "Kapalná hnojiva",
            "HNOJIVA SE SÍROU", "Síranová hnojiva", "DUSLO", "Hnojiva DUSLO");

    private MainActivity activity;

    @Before
    public void openCategories() {
        Catalogue.store();
        activity = Ui.start();
        MainActivityTest.tapTile(activity, activity.getString(R.string.products));
    }

    /** Types into the search field above the list, as the user does. */
    static void search(MainActivity activity, String text) {
        SearchView field = (SearchView) Ui.rows(activity).get(0);
        ((EditText) field.findViewById(R.id.search_src_text)).setText(text);
        Ui.idle();
    }

    /** The texts of the list below its two header rows (search field and delimiter). */
    private List<String> items() {
        List<View> rows = Ui.rows(activity);
        return Ui.texts(rows.subList(2, rows.size()));
    }

    @Test
    public void parentsHeadTheirSubcategoriesWithDusloLast() {
        // "DUSLO" sorts first by name; "Vápenatá hnojiva" has no subcategories, so no header.
        assertEquals(CATEGORIES, items());
    }

    @Test
    public void searchListsMatchingProductsWithCategoryLineAndClearingRestoresCategories() {
        search(activity, "dus");
        assertEquals(Arrays.asList("Ledek vápenatý D", "Hnojiva DUSLO", "Sírodusík 26/13", "Síranová hnojiva",
                "Tekutý dusík 30", "Kapalná hnojiva"), items());
        search(activity, "");
        assertEquals(CATEGORIES, items());
    }

    @Test
    public void oneLetterMatchesCategoryNamesOnlyAndNoHitGivesEmptyList() {
        // "Sírodusík" holds the k itself, but its category does not.
        search(activity, "k");
        assertEquals(Arrays.asList("Agroledek 27", "Ledky", "Tekutý dusík 30", "Kapalná hnojiva",
                "Urea 46", "Kapalná hnojiva"), items());
        search(activity, "q");
        assertTrue(items().isEmpty());
        search(activity, "qx");
        assertTrue(items().isEmpty());
    }

    @Test
    public void categoryOpensItsProductsUnderParentSlashCategoryHeader() {
        Ui.row(activity, "Kapalná hnojiva").findViewById(R.id.itemWrapper).performClick();
        Ui.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProductListFragment);
        assertEquals(Arrays.asList("DUSÍKATÁ HNOJIVA / KAPALNÁ HNOJIVA", "Tekutý dusík 30", "Urea 46"), Ui.texts(activity));
    }
}

/*
 * Seeds the app's database with a fixed catalogue through one DB session, and tests call store()
 * before starting the activity. Rows go in parent-first, because each one names rows inserted
 * before it by their explicit ids: categories, then products, then each product's nutrients,
 * properties, rates, dosages and links, then mixing pairs and advisers. The long constants give
 * tests the ids of subcategories and products without repeating the literals.
 */
package cz.jalmevel.lovochemie;

import cz.jalmevel.lovochemie.entity.ApplicationRate;
import cz.jalmevel.lovochemie.entity.Attribute;
import cz.jalmevel.lovochemie.entity.Category;
import cz.jalmevel.lovochemie.entity.ChemicalProperty;
import cz.jalmevel.lovochemie.entity.Consultant;
import cz.jalmevel.lovochemie.entity.DaoSession;
import cz.jalmevel.lovochemie.entity.Dosage;
import cz.jalmevel.lovochemie.entity.ExternalLink;
import cz.jalmevel.lovochemie.entity.Mixing;
import cz.jalmevel.lovochemie.entity.Nutrient;
import cz.jalmevel.lovochemie.entity.Product;
import cz.jalmevel.lovochemie.utils.DB;

/**
 * A small catalogue stored through the app's greenDAO session: parents with subcategories (DUSLO
 * among them, one parent without any), products from full to bare, mixings both ways, advisers.
 */
final class Catalogue {

    /**
     * Subcategory ids. Each is the last Category argument and the next-to-last Product argument,
     * which ties products to their subcategory.
     */
    static final long LEDKY = 11, KAPALNA = 12, SIRANOVA = 31, HNOJIVA_DUSLO = 1200000000000210002L;
    /**
     * Product ids. Every child row and mixing row below refers to a product by one of these.
     */
    static final long AGROLEDEK = 101, SIRODUSIK = 102, TEKUTY = 103, UREA = 104, LEDEK_D = 105, SULFAMON = 106;

    /**
     * Only static members, so no instances.
     */
    private Catalogue() {
    }

    static void store() {
        DaoSession s = DB.createSession();
        // Parents pass 1 and a null parent. Subcategories pass 2 and their parent's id, so parent
        // 10 gets two subcategories, parents 20 and 30 one each, and parent 40 none.
        s.insert(new Category("Dusíkatá hnojiva", 1, null, 10L));
        s.insert(new Category("Ledky", 2, 10L, LEDKY));
        s.insert(new Category("Kapalná hnojiva", 2, 10L, KAPALNA));
        s.insert(new Category("DUSLO", 1, null, 20L));
        s.insert(new Category("Hnojiva DUSLO", 2, 20L, HNOJIVA_DUSLO));
        s.insert(new Category("Hnojiva se sírou", 1, null, 30L));
        s.insert(new Category("Síranová hnojiva", 2, 30L, SIRANOVA));
        // With no subcategory this parent gets no header in the category list.
        s.insert(new Category("Vápenatá hnojiva", 1, null, 40L));

        // The one product with its text fields filled. The later ones leave most of them null, and
        // the last one leaves its description null too.
        s.insert(new Product("Agroledek 27", "Granulované dusíkaté hnojivo.", "Rychlý účinek.", null, 1L,
                "Big bag 500 kg.", "Aplikujte na suché listy.", "Přihnojení obilnin.", null, LEDKY, AGROLEDEK));
        s.insert(new Product("Sírodusík 26/13", "Dusík se sírou.", null, null, 2L, null, null, null, null, SIRANOVA, SIRODUSIK));
        s.insert(new Product("Tekutý dusík 30", "Kapalné hnojivo.", null, null, 3L, null, null, null, 1.3f, KAPALNA, TEKUTY));
        // Shares KAPALNA with the row above, so that subcategory lists two products.
        s.insert(new Product("Urea 46", "Močovina.", null, null, 4L, null, null, null, null, KAPALNA, UREA));
        s.insert(new Product("Ledek vápenatý D", "Vápenatý ledek.", null, null, 5L, null, null, null, null, HNOJIVA_DUSLO, LEDEK_D));
        s.insert(new Product("Sulfamon 21/24", null, null, null, 6L, null, null, null, null, SIRANOVA, SULFAMON));

        s.insert(new Nutrient("N", 0.27f, AGROLEDEK, 201L));
        s.insert(new Nutrient("N", 0.3f, TEKUTY, 202L));
        s.insert(new Nutrient("S", 0.1f, TEKUTY, 203L));
        s.insert(new ChemicalProperty("Celkový dusík (N)", "27 %", AGROLEDEK, 301L));
        s.insert(new ChemicalProperty("Vápník (CaO)", "min. 6 %", AGROLEDEK, 302L));
        s.insert(new ApplicationRate("Dávku upravte podle rozboru půdy.", AGROLEDEK, 401L));
        // A rate with null text still owns the two attributes below, which point at 402 through
        // their third argument.
        s.insert(new ApplicationRate(null, AGROLEDEK, 402L));
        s.insert(new Attribute("Plodina", "pšenice ozimá", 402L, 501L));
        s.insert(new Attribute("Dávka", "150 kg/ha", 402L, 502L));
        s.insert(new Dosage("Pšenice ozimá", "2-3", AGROLEDEK, 601L));
        s.insert(new Dosage("Kukuřice", "1.5-2.5", AGROLEDEK, 602L));
        // Only two products get a link. The second one is tapped from the product detail in
        // ContactsTest.
        s.insert(new ExternalLink("Bezpečnostní list", null, AGROLEDEK, (short) 1, "https://www.example.com/bl.pdf", 701L));
        s.insert(new ExternalLink("Návod", null, LEDEK_D, (short) 1, "https://www.example.com/navod.html", 702L));

        // Both directions of each pair, as the catalogue stores them; ratio is left : up.
        s.insert(new Mixing(UREA, "1:2", TEKUTY, (short) 0, (short) 1, 801L));
        // Reverse of 801 with the ratio mirrored (1:2 becomes 2:1) and the same two shorts.
        // MixingTest reads 0 and 1 as miscible, then limited.
        s.insert(new Mixing(TEKUTY, "2:1", UREA, (short) 0, (short) 1, 802L));
        // This pair carries 2 and 2, which MixingTest shows as not miscible on both lines, in red.
        s.insert(new Mixing(SIRODUSIK, "3:1", TEKUTY, (short) 2, (short) 2, 803L));
        s.insert(new Mixing(TEKUTY, "1:3", SIRODUSIK, (short) 2, (short) 2, 804L));

        // The two floats place the marker on the 328 by 189 map: 143, 128 is its bottom middle in
        // ContactsTest. Only this photo path gets a file there.
        s.insert(new Consultant("Ing. Jan Dvořák", "Západní Čechy", "jan.dvorak@example.cz", "+420601111222",
                "Caches/dvorak.png", 143f, 128f, 901L));
        // 20, 10 puts this marker up and left of the first one. No photo file exists for it.
        s.insert(new Consultant("Ing. Petra Malá", "Jižní Morava", "petra.mala@example.cz", "+420602333444",
                "Caches/mala.png", 20f, 10f, 902L));
    }
}

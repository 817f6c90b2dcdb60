/*
 * Runs the catalogue update end to end against an HttpServer on a free local port. The server
 * answers from per-test documents in docs, else from files under stubs/content, and records every
 * request. Tests either tap the menu's update and drive the started ActionActivity to its end
 * through update(), or run ImportAction directly. They then check the screens, the database via DB
 * and the files under the storage root. Covered cases: two successive updates, a malformed
 * document, a stopped server, replacing only the entity types a document holds, failing image
 * saves, and a POST passing through interceptor hooks.
 */
package cz.jalmevel.lovochemie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import cz.jalmevel.HttpClientTestRunner;
import cz.jalmevel.lovochemie.action.ActionActivity;
import cz.jalmevel.lovochemie.action.ImportAction;
import cz.jalmevel.lovochemie.action.ImportActionInterceptor;
import cz.jalmevel.lovochemie.entity.Content;
import cz.jalmevel.lovochemie.entity.ContentDao;
import cz.jalmevel.lovochemie.utils.DB;
import cz.jalmevel.lovochemie.view.ConsultantMarkerView;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.message.BasicNameValuePair;
import org.importer.Parameters;
import org.importer.StorageHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The catalogue update against the content server stand-in (stubs/content) on 127.0.0.1. */
@RunWith(HttpClientTestRunner.class)
public class CatalogueUpdateTest {

    /**
     * Created in startServer and stopped in stopServer around each test.
     */
    private HttpServer server;
    /**
     * Root URL with the port the OS chose. It builds update URLs and replaces the fixed host in
     * served JSON.
     */
    private String base;
    /** Documents of a test by path; other paths are served from stubs/content. */
    private final Map<String, String> docs = new HashMap<>();
    /**
     * Each entry is "METHOD uri body", compared whole in the POST test.
     */
    private final List<String> requests = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The body is read in full before answering, so a POST's form parameters land in the
            // log.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            File file = new File("stubs/content" + path);
            // A per-test document wins over a file at the same path. A path found in neither
            // leaves body null and gets a 404.
            byte[] body = docs.containsKey(path) ? docs.get(path).getBytes(StandardCharsets.UTF_8)
                    : file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            if (body != null && path.endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace("http://localhost:8080", base).getBytes(StandardCharsets.UTF_8);
            }
            // Length -1 sends a 404 with no body, and a 200 declares the exact byte count.
            exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // Zero delay stops at once. One test also stops the server midway to refuse connections.
        server.stop(0);
    }

    /** Points the stored Content row at url, as an update would. */
    private static void setUpdateUrl(String url) {
        // Expects a Content row with key 1 in the starting database. load returns null otherwise
        // and the next line would throw.
        ContentDao dao = DB.createSession().getContentDao();
        Content content = dao.load(1L);
        content.setUpdateContentUrl(url);
        dao.update(content);
    }

    /** Taps the menu's update, runs the started ActionActivity to its end and hands its result back. */
    private static int update(ActivityController<MainActivity> main) throws InterruptedException {
        // Builds the options menu on a RoboMenu and selects the update item by its title, which
        // must report handled.
        MainActivity activity = main.get();
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem item = menu.findMenuItem(activity.getString(R.string.update_content));
        assertTrue(activity.onOptionsItemSelected(item));
        // Robolectric only records the started intent, so the ActionActivity is built from it by
        // hand. MainActivity pauses meanwhile, as it would behind a real activity.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        main.pause();
        ActionActivity action = Robolectric.buildActivity(ActionActivity.class, started.intent).setup().get();
        // The update finishes asynchronously. This loop sleeps and drains the main looper for up
        // to 30 s until the action finishes.
        long end = System.currentTimeMillis() + 30000;
        while (!action.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            Ui.idle();
        }
        assertTrue("the update did not end", action.isFinishing());
        int resultCode = shadowOf(action).getResultCode();
        // Hands the result back as onActivityResult would, then resumes so MainActivity shows the
        // new data.
        shadowOf(activity).receiveResult(started.intent, resultCode, shadowOf(action).getResultIntent());
        main.resume();
        Ui.idle();
        return resultCode;
    }

    private static void tap(MainActivity activity, String text) {
        Ui.row(activity, text).findViewById(R.id.itemWrapper).performClick();
        Ui.idle();
    }

    @Test
    public void updateFromMenuFillsCatalogueAndSecondUpdateChangesScreens() throws Exception {
        // Only the first URL is set here. The second update below goes to whatever URL the first
        // one stored in Content.
        setUpdateUrl(base + "/2026.1.json");
        ActivityController<MainActivity> main = Ui.launch();
        MainActivity activity = main.get();

        assertEquals(Activity.RESULT_OK, update(main));
        List<String> dashboard = Ui.texts(activity);
        // The last dashboard text is the version line. 1.0 is the app version and 2026.2 is the
        // content version from the fetched document.
        assertEquals(String.format(activity.getString(R.string.version), "1.0", "2026.2"), dashboard.get(dashboard.size() - 1));
        File root = StorageHelper.getInstance().getRootDir();
        assertTrue(new File(root, "Caches/consultant1.png").isFile());
        // After the update the storage root holds only the Caches folder, with the downloaded
        // image in it.
        assertEquals("the document is removed", List.of("Caches"), List.of(root.list()));

        MainActivityTest.tapTile(activity, activity.getString(R.string.contacts));
        ConsultantMarkerView marker = null;
        // Keeps the first marker found among the rows.
        for (View row : Ui.rows(activity)) {
            marker = marker != null ? marker : Ui.find(row, ConsultantMarkerView.class);
        }
        assertNotNull("no adviser on the map", marker);
        ImageView photo = marker.findViewById(R.id.photoCircle);
        // The photo loads asynchronously, so poll for up to 10 s.
        for (long end = System.currentTimeMillis() + 10000; photo.getDrawable() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            Ui.idle();
        }
        assertNotNull("no adviser photo", photo.getDrawable());
        // Back to the dashboard, since tapTile only finds dashboard tiles.
        activity.onBackPressed();
        Ui.idle();

        MainActivityTest.tapTile(activity, activity.getString(R.string.products));
        assertTrue(Ui.texts(activity).contains("Hnojiva DUSLO"));
        tap(activity, "Ledky");
        assertTrue(Ui.texts(activity).contains("Agroledek 27"));
        // The product row exists after the first update. The second update's document deletes it.
        assertNotNull(DB.loadProduct(1100000000000030005L));

        assertEquals(Activity.RESULT_OK, update(main));
        List<String> shown = Ui.texts(activity);
        assertTrue(shown.toString(), shown.contains("Agroledek 27 Plus"));
        assertFalse(shown.contains("Agroledek 27"));
        assertNull("deleted: true removes the row", DB.loadProduct(1100000000000030005L));
    }

    /** An update of url ends cancelled with a toast that says why, and leaves the stored catalogue as it was. */
    private static void assertUpdateFails(String url, String why) throws InterruptedException {
        // Sets the URL, updates, and expects a cancelled result with a toast that begins with the
        // fixed Czech prefix and names the cause. The stored URL and the empty category table show
        // that nothing from the document was kept.
        setUpdateUrl(url);
        ActivityController<MainActivity> main = Ui.launch();

        assertEquals(Activity.RESULT_CANCELED, update(main));
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("Aktualizace se nezdařila: ") && toast.contains(why));
        assertEquals(url, DB.loadContent().getUpdateContentUrl());
        assertTrue(DB.loadParentCategories().isEmpty());
    }

    @Test
    public void invalidDocumentOrServerDownEndsWithReasonAndKeepsCatalogue() throws Exception {
        // Content and Category are valid, but weightRate is not a number. The whole import fails
        // even though earlier entries in the same document were fine.
        docs.put("/bad.json", "{\"Content\": [{\"guid\": 1, \"updateContentUrl\": \"http://localhost:8080/2027.1.json\"}],"
                + " \"Category\": [{\"guid\": 7, \"name\": \"Nová\", \"type\": 1}],"
                + " \"Product\": [{\"guid\": 8, \"name\": \"X\", \"weightRate\": \"hodně\"}]}");
        assertUpdateFails(base + "/bad.json", "weightRate = hodně");

        // With the server gone, the same request fails with a refused connection.
        server.stop(0);
        assertUpdateFails(base + "/2026.1.json", "Connection refused");
    }

    @Test
    public void keepCurrentDataFalseEmptiesOnlyTheTypesInTheDocument() {
        // First import with true. The import below, built without the flag, must replace
        // categories only.
        new ImportAction(true, base + "/2026.1.json").run();
        docs.put("/categories.json", "{\"Category\": [{\"guid\": 7, \"name\": \"Nová\", \"type\": 1}]}");

        new ImportAction(base + "/categories.json").run();

        // The one category from the second document replaces the first import's parents, while all
        // six products stay.
        assertEquals(1, DB.loadParentCategories().size());
        assertEquals("Nová", DB.loadParentCategories().get(0).getName());
        assertEquals(6, DB.loadProducts().size());
    }

    @Test
    public void failingFileStoresNothingAndKeepsOldFiles() throws Exception {
        // A file already at the path the document's first adviser targets, with known contents.
        File old = StorageHelper.getInstance().saveFile("Caches/consultant1.png", 0);
        Files.write(old.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        // img/b.png is not served at first, so the import fails with a 404. No adviser row stays
        // and the old file keeps its contents.
        docs.put("/advisers.json", "{\"Consultant\": ["
                + "{\"guid\": 9, \"name\": \"A\", \"imagePath\": {\"file\": \"consultant1.png\", \"url\": \"img/consultant1.png\"}},"
                + "{\"guid\": 10, \"name\": \"B\", \"imagePath\": {\"file\": \"b.png\", \"url\": \"img/b.png\"}}]}");

        Exception e = assertThrows(RuntimeException.class, () -> new ImportAction(true, base + "/advisers.json").run());
        assertTrue(e.getMessage(), e.getMessage().contains("404"));
        assertTrue(DB.loadConsultants().isEmpty());
        assertEquals("old", new String(Files.readAllBytes(old.toPath()), StandardCharsets.UTF_8));

        // downloaded, but a folder holds its place: the rows stored before roll back
        docs.put("/img/b.png", "png");
        // A file inside Caches/b.png makes that path a folder. The downloaded image cannot be
        // written there, so the import still fails and stores no row.
        assertTrue(StorageHelper.getInstance().saveFile("Caches/b.png/x", 0).createNewFile());
        assertThrows(RuntimeException.class, () -> new ImportAction(true, base + "/advisers.json").run());
        assertTrue(DB.loadConsultants().isEmpty());
    }

    @Test
    public void postWithParametersGoesThroughTheInterceptorHooks() {
        docs.put("/post.json", "{\"Category\": [{\"guid\": 7, \"name\": \"Nová\", \"type\": 1}]}");
        List<String> responses = new ArrayList<>();
        // Three hooks: one appends a query to the POST URI, one adds a form parameter, and one
        // records each response's status line.
        ImportActionInterceptor interceptor = new ImportActionInterceptor() {
            @Override
            public URI interceptPostURI(URI uri) {
                return URI.create(uri + "?v=2");
            }

            @Override
            public void interceptPost(HttpRequestBase httpPost, List<NameValuePair> params) {
                params.add(new BasicNameValuePair("token", "t"));
            }

            @Override
            public void interceptResponse(HttpResponse httpResponse) {
                responses.add(httpResponse.getStatusLine().toString());
            }
        };

        // The Parameters and the added token form the POST body. The log shows a single request
        // carrying the query and both parameters.
        new ImportAction(interceptor, true, new Parameters().add("lang", "cs"), base + "/post.json").run();

        assertEquals(List.of("POST /post.json?v=2 lang=cs&token=t"), requests);
        assertEquals(1, responses.size());
        assertEquals("Nová", DB.loadParentCategories().get(0).getName());
    }
}

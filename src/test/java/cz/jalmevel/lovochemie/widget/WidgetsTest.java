/*
 * Robolectric tests that bind widgets through DynamicWidgetListAdapter to a bare ListView, and one
 * test of LayoutParamsUtils.setMargins. The started activity gives the context, and the ListView
 * serves only as the parent passed to getView. Each test builds its adapter from its own widgets,
 * then calls getView directly, passing an earlier view back as the reused view to act like a
 * scrolling list.
 */
package cz.jalmevel.lovochemie.widget;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import cz.jalmevel.lovochemie.MainActivity;
import cz.jalmevel.lovochemie.R;
import cz.jalmevel.lovochemie.Ui;
import cz.jalmevel.lovochemie.utils.LayoutParamsUtils;
import cz.jalmevel.widget.dynamics.DynamicWidgetListAdapter;
import cz.jalmevel.widget.dynamics.DynamicWidgetListModel;
import cz.jalmevel.widget.dynamics.MapperContext;
import cz.jalmevel.widget.dynamics.NoIdDynamicWidget;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Widgets that no screen shows yet, bound as a list binds them: one view reused row after row. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private MainActivity activity;
    private ListView list;

    @Before
    public void start() {
        // The activity is started only to supply a context for the list, the adapter and the
        // views.
        activity = Ui.start();
        list = new ListView(activity);
    }

    private DynamicWidgetListAdapter adapter(NoIdDynamicWidget<?>... widgets) {
        MapperContext mapperContext = new MapperContext();
        DynamicWidgetListModel model = new DynamicWidgetListModel();
        for (NoIdDynamicWidget<?> widget : widgets) {
            // Each widget's runtime class is registered with the mapper context that the adapter
            // is given, and the widget is added to the model in argument order, so position 0 is
            // the first argument.
            mapperContext.register(widget.getClass());
            model.add(widget);
        }
        DynamicWidgetListAdapter adapter = new DynamicWidgetListAdapter(activity, mapperContext);
        adapter.setModel(model);
        return adapter;
    }

    private static SearchView.OnQueryTextListener recordInto(final List<String> queries) {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView; only text changes are
                // recorded.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Every change is appended, and the tests read only the last entry, so extra
                // change reports do not affect them.
                queries.add(query);
                return true;
            }
        };
    }

    @Test
    public void sliderShowsItsOwnValueAndARebindKeepsTheEarlierOne() {
        SliderWidget first = new SliderWidget(" %", " N", " S", 0.4f, 0.1f);
        SliderWidget second = new SliderWidget(" %", " N", " S", 0.4f, 0.1f);
        first.progress = 30;
        second.progress = 70;
        DynamicWidgetListAdapter adapter = adapter(first, second);

        View view = adapter.getView(0, null, list);
        SeekBar bar = view.findViewById(R.id.seekBar);
        assertEquals(30, bar.getProgress());
        // The view built for the first slider is passed back as the reused view for position 1, so
        // the same SeekBar now has to show the second widget's 70.
        adapter.getView(1, view, list);
        assertEquals(70, bar.getProgress());
        bar.setProgress(80);
        // After the rebind, a user change writes to the widget bound last, and the first widget
        // keeps 30, so the bar's listener follows the current binding.
        assertEquals(80, second.progress);
        assertEquals(30, first.progress);
    }

    @Test
    public void searchFieldsShowTheirDefaultTextAndReportTypedQueries() {
        List<String> queries = new ArrayList<>(), queriesV2 = new ArrayList<>();
        DynamicWidgetListAdapter adapter = adapter(new SearchWidget("", recordInto(queries)),
                new SearchWidgetV2("urea", recordInto(queriesV2)));

        View view = adapter.getView(0, null, list);
        ((SearchView) view.findViewById(R.id.searchView)).setQuery("dusík", false);
        assertEquals("dusík", queries.get(queries.size() - 1));

        // SearchWidgetV2 keeps its text field in the holder stored as the view's tag, and the test
        // reaches the field through that holder.
        EditText field = ((SearchWidgetV2.SearchViewHolder) adapter.getView(1, null, list).getTag()).searchView;
        assertEquals("urea", field.getText().toString());
        field.setText("síra");
        // Typing into the V2 field reports the new text through the same listener type as the
        // SearchView above.
        assertEquals("síra", queriesV2.get(queriesV2.size() - 1));
    }

    @Test
    public void marginsAreSetOnAViewWithoutParams() {
        // A freshly created View has no layout params yet, so setMargins must create
        // MarginLayoutParams itself for this cast to succeed.
        View view = new View(activity);
        LayoutParamsUtils.setMargins(view, 1, 2, 3, 4);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The four margins are joined into one string, so a failure shows all of them at once.
        assertEquals("1 2 3 4", lp.leftMargin + " " + lp.topMargin + " " + lp.rightMargin + " " + lp.bottomMargin);
    }
}

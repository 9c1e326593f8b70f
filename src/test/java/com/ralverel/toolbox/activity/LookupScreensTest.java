/*
 * Tests the query screens whose requests are expected to fail. Each screen must flag an empty
 * input, send a query, and then close the shared loading dialog held in DialogUtils once the
 * request fails. NewsScreensTest imports the static helpers: idle runs the main looper,
 * assertLoadingClosed checks that the loading dialog exists and is not showing, and
 * assertFailureSaid compares the latest toast with the request-failed string. List adapters are
 * checked separately by binding one-item data from oneItem into rows laid out at a fixed size. One
 * test replaces HttpRequest.enqueue with a shadow that answers on the main looper, which reaches
 * the load-more path without a network.
 */
package com.ralverel.toolbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caverock.androidsvg.SVGImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.adapter.DictionaryAdapter;
import com.ralverel.toolbox.adapter.IconSearchAdapter;
import com.ralverel.toolbox.adapter.QqPrivilegeAdapter;
import com.ralverel.toolbox.adapter.SgameInquireAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

import callback.RequestCallback;
import http.HttpRequest;
import itemclick.InquireItemClickListener;
import util.DialogUtils;

// The lookup screens' addresses are hidden (""), so each query fails: the failure must close the loading dialog.
@RunWith(RobolectricTestRunner.class)
public class LookupScreensTest {
    /**
     * A minimal 8 by 8 SVG with one filled rectangle, used both as a list title and as image data
     * that the SVG view must parse.
     */
    private static final String SVG = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"8\" height=\"8\"><rect width=\"8\" height=\"8\"/></svg>";

    @Before
    public void noDialogYet() {
        // DialogUtils keeps its dialogs in static fields; clearing them before each test means a
        // non-null loadingDialog later can only come from the code under test.
        DialogUtils.loadingDialog = DialogUtils.progressDialog = DialogUtils.dialog = null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertLoadingClosed() {
        // The looper runs first, so any posted failure callback has closed the dialog before it is
        // checked.
        idle();
        // A non-null dialog proves that a loading dialog was opened at all; a screen that never
        // opened one fails here instead of passing.
        assertNotNull(DialogUtils.loadingDialog);
        assertFalse(DialogUtils.loadingDialog.isShowing());
    }

    static void assertFailureSaid(Activity a) {
        // Only the latest toast is compared, so a later toast in the same test would hide the
        // failure message.
        assertEquals(a.getString(R.string.request_failed), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    static ArrayList<HashMap<String, Object>> oneItem(Object value) {
        // One map with a single entry, under the key the adapters under test read their fields
        // from; every field of a row then shows the same value.
        HashMap<String, Object> item = new HashMap<>();
        item.put("", value);
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    static View firstRow(RecyclerView rv, RecyclerView.Adapter<?> adapter) {
        rv.setAdapter(adapter);
        // A RecyclerView creates no rows until it is measured and laid out; the exact 1080 by 1920
        // size gives room for the first row, so getChildAt(0) is non-null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(0);
    }

    // Empty field -> error on the field; then a query -> request fails -> loading closed.
    private static void queryScreen(Activity a) {
        // The first click, with the field still empty, must only raise the error on the field.
        a.findViewById(R.id.fab).performClick();
        assertTrue(((TextInputLayout) a.findViewById(R.id.textInputLayout)).isErrorEnabled());
        ((EditText) a.findViewById(R.id.textInputEditText)).setText("10086");
        // Setting text must turn the error off again before the second click.
        assertFalse(((TextInputLayout) a.findViewById(R.id.textInputLayout)).isErrorEnabled());
        a.findViewById(R.id.fab).performClick();
        // The second click sends the query; because it fails, the loading dialog must end up
        // closed.
        assertLoadingClosed();
    }

    @Test
    public void rubbishQuery() {
        RubbishActivity a = Robolectric.buildActivity(RubbishActivity.class).setup().get();
        queryScreen(a);
        assertFailureSaid(a);
        // On failure the result card stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.cardview1).getVisibility());
    }

    @Test
    public void abbreviationQuery() {
        queryScreen(Robolectric.buildActivity(AbbreviationActivity.class).setup().get());
    }

    @Test
    public void attributionQuery() {
        AttributionActivity a = Robolectric.buildActivity(AttributionActivity.class).setup().get();
        queryScreen(a);
        assertEquals(View.GONE, a.binding.card.getVisibility());
    }

    @Test
    public void webCodeQuery() {
        queryScreen(Robolectric.buildActivity(WebCodeActivity.class).setup().get());
    }

    @Test
    public void dictionaryQueryAndCards() {
        DictionaryActivity a = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        queryScreen(a);
        assertFailureSaid(a);
        // a card from data handed to the adapter (the adapter's own row inflation asks a hidden service)
        DictionaryAdapter adapter = new DictionaryAdapter(a, oneItem("5"));
        View row = LayoutInflater.from(a).inflate(R.layout.item_dictionary, null);
        // The test builds the ViewHolder itself with the inner-class syntax and binds position 0
        // directly, skipping onCreateViewHolder.
        adapter.onBindViewHolder(adapter.new ViewHolder(row), 0);
        // textview1 is expected to show the value twice over, "55", while the other two fields
        // show it once.
        assertEquals("55", ((TextView) row.findViewById(R.id.textview1)).getText().toString());
        assertEquals("5", ((TextView) row.findViewById(R.id.textview10)).getText().toString());
        assertEquals("5", ((TextView) row.findViewById(R.id.textview13)).getText().toString());
    }

    @Test
    public void qqPrivilegeQueryAndList() {
        QqPrivilegeActivity a = Robolectric.buildActivity(QqPrivilegeActivity.class).setup().get();
        // With the field empty, the end icon only shows one toast and sends nothing.
        a.findViewById(R.id.text_input_end_icon).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        a.binding.textInputEditText.setText("10001");
        a.findViewById(R.id.text_input_end_icon).performClick();
        assertLoadingClosed();
        // The adapter is set after the failed query, so the row is checked on its own, apart from
        // the request.
        View row = firstRow(a.binding.rv, new QqPrivilegeAdapter(oneItem("VIP")));
        assertEquals("VIP", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("VIP", ((TextView) row.findViewById(R.id.subtitle)).getText().toString());
    }

    @Test
    public void iconSearchQueryAndList() {
        IconSearchActivity a = Robolectric.buildActivity(IconSearchActivity.class).setup().get();
        a.findViewById(R.id.text_input_end_icon).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        a.binding.textInputEditText.setText("home");
        a.findViewById(R.id.text_input_end_icon).performClick();
        assertLoadingClosed();
        View row = firstRow(a.binding.rv, new IconSearchAdapter(oneItem(SVG)));
        assertEquals(SVG, ((TextView) row.findViewById(R.id.title)).getText().toString());
        // A non-null drawable shows that the SVG string was parsed and rendered into the image
        // view.
        assertNotNull(((SVGImageView) row.findViewById(R.id.img)).getDrawable());
    }

    @Test
    public void iconSaveWithTheSizeUntouchedRuns() throws InterruptedException {
        IconSearchActivity a = Robolectric.buildActivity(IconSearchActivity.class).setup().get();
        // ExportImage opens a size dialog for one item; button2 confirms with the default size
        // left as it is.
        a.ExportImage(oneItem(SVG).get(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        // The save is awaited with real sleeps plus looper idles, up to 500 × 10 ms = 5 s, and the
        // loop stops early once DialogUtils no longer reports loading.
        for (int i = 0; i < 500 && DialogUtils.isLoading(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertLoadingClosed();
    }

    @Test
    public void iconSaveWithAnEmptySizeSaysItFailed() {
        IconSearchActivity a = Robolectric.buildActivity(IconSearchActivity.class).setup().get();
        a.ExportImage(oneItem(SVG).get(0));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.size)).setText("");
        // With the size field emptied, confirming must produce the save-failed toast instead of a
        // save.
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        assertEquals(a.getString(R.string.icon_save_failed), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    /** Answers the icon service with one icon (its keys are hidden, so ""). */
    @Implements(HttpRequest.class)
    public static class IconServer {
        /**
         * Replaces HttpRequest.enqueue for instrumented classes; the answer is posted to the main
         * looper instead of being called inline, so it runs only when the test idles.
         */
        @Implementation
        protected void enqueue(RequestCallback callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess("{\"\":{\"\":[{\"\":\"x\"}]}}"));
        }
    }

    /**
     * instrumentedPackages loads the http package through Robolectric's instrumenting class
     * loader, so the IconServer shadow takes effect for HttpRequest.
     */
    @Test
    @Config(instrumentedPackages = "http", shadows = IconServer.class)
    public void iconLoadMoreBeforeASearch() {
        IconSearchActivity a = Robolectric.buildActivity(IconSearchActivity.class).setup().get();
        // Load-more is triggered before any search has filled the list.
        IconSearchActivity.onLoadMore(a, a.binding.srl);
        idle();
        // Even with the stub server answering, a load-more before a search must not attach an
        // adapter.
        assertNull(a.binding.rv.getAdapter());
    }

    @Test
    public void sgameListLoadsAndEntryOpensChoice() {
        SgameInquireActivity a = Robolectric.buildActivity(SgameInquireActivity.class).setup().get();
        // The list screen sends its own request during setup, so the loading dialog is expected to
        // be closed already.
        assertLoadingClosed();
        ArrayList<HashMap<String, Object>> list = oneItem("S1");
        SgameInquireAdapter adapter = new SgameInquireAdapter(a, list);
        // The listener shares the adapter's list and gets null as its first argument.
        adapter.setmOnItemClickListener(new InquireItemClickListener(null, list));
        View row = firstRow(a.binding.rv, adapter);
        assertEquals("S1", ((TextView) row.findViewById(R.id.name)).getText().toString());
        row.findViewById(R.id.cardview1).performClick();
        // Clicking the row's card must open a choice dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

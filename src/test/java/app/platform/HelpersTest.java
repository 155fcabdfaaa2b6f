/*
 * Checks, under Robolectric, helpers reached through TypedDelegate and PluginDispatcher, each
 * built from an int and a target object: pair-key and wrapped-row arithmetic, reflective
 * construction from generic types and constructors, opening a PDF from a file Uri, child bounds
 * inside a laid-out list, recursive JSON-to-collection conversion, forwarding of request failures
 * and lookup of localized strings. Most tests build the delegate, call one method and compare the
 * result with fixed values, so those values pin down what each helper returns.
 */
package app.platform;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import app.platform.bridge.ResponseHandler;
import app.platform.bridge.TypedDelegate;
import app.platform.bridge2.PluginDispatcher;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.TimeUnit;
import jsonerrors.JsonStructureException;
import listlayout.ItemLayoutManager;
import listlayout.ItemLayoutParams;
import locale.LocaleHelper;
import messaging.FailureListener;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Never assigned; only its generic type EnumMap<TimeUnit, String> is read by reflection,
     * giving newInstance a parameterized type with a concrete enum key.
     */
    EnumMap<TimeUnit, String> typed;
    /**
     * Its wildcard key type is read by reflection so newInstance can be shown to reject a key
     * class that is not concrete.
     */
    EnumMap<? extends TimeUnit, String> wild;

    /**
     * Its constructor always throws, so newInstance's handling of a failing constructor can be
     * checked.
     */
    public static class Bad {
        public Bad() {
            throw new IllegalStateException("boom");
        }
    }

    /**
     * Builds a delegate from 18 and the given type and expects newInstance to throw
     * JsonStructureException instead of returning.
     */
    static void rejects(Object type) {
        assertThrows(JsonStructureException.class, () -> new TypedDelegate(18, type).newInstance());
    }

    @Test
    public void pairKeyAndWrappedRows() {
        assertEquals("a|T|b|*", TypedDelegate.formatPairKey("a", "b"));
        assertEquals(2, TypedDelegate.countWrappedRows(5, 2));
        // A zero second argument still gives a count, 4 for 3, instead of throwing.
        assertEquals(4, TypedDelegate.countWrappedRows(3, 0));
    }

    @Test
    public void newInstance() throws Exception {
        // With 18 and a parameterized EnumMap type the key class is known, so an EnumMap comes
        // back; the raw EnumMap class and the wildcard-keyed type below both lack a usable key
        // class.
        assertTrue(new TypedDelegate(18, getClass().getDeclaredField("typed").getGenericType()).newInstance() instanceof EnumMap);
        rejects(EnumMap.class);
        rejects(getClass().getDeclaredField("wild").getGenericType());
        assertEquals(new ArrayList<>(), new TypedDelegate(0, ArrayList.class.getConstructor()).newInstance());
        // The constructor's exception is wrapped in a RuntimeException whose message names the
        // constructor by its binary name, and the original exception is kept as the cause.
        RuntimeException e = assertThrows(RuntimeException.class, () -> new TypedDelegate(0, Bad.class.getConstructor()).newInstance());
        assertEquals("Failed to invoke constructor 'app.platform.HelpersTest$Bad()' with no args", e.getMessage());
        assertEquals("boom", e.getCause().getMessage());
    }

    @Test
    public void openPdfDocument() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "a.pdf");
        // Seven zero bytes are enough, since only the descriptor size and the password are checked
        // afterwards.
        Files.write(file.toPath(), new byte[7]);
        PdfDocument doc = new TypedDelegate(0, Uri.fromFile(file)).openPdfDocument(app, new PdfiumCore(), "pw");
        assertEquals(7, doc.fd.getStatSize());
        assertEquals("pw", doc.password);
        // A content Uri that no provider answers makes opening fail with FileNotFoundException,
        // even with a null password.
        assertThrows(FileNotFoundException.class, () -> new TypedDelegate(0, Uri.parse("content://none/x")).openPdfDocument(app, new PdfiumCore(), null));
    }

    @Test
    public void listBounds() {
        FrameLayout list = new FrameLayout(RuntimeEnvironment.getApplication());
        list.setPadding(5, 0, 24, 0);
        list.layout(0, 0, 1080, 600);
        View child = new View(list.getContext());
        list.addView(child);
        ItemLayoutParams p = new ItemLayoutParams(10, 10);
        p.decorInsets.set(0, 8, 0, 8);
        p.setMargins(0, 4, 0, 4);
        child.setLayoutParams(p);
        child.layout(0, 100, 10, 500);
        TypedDelegate bounds = new TypedDelegate(0, new ItemLayoutManager(list));
        // 1056 is the 1080 width less the right padding of 24.
        assertEquals(1056, bounds.availableCount());
        // Child top 100 minus the top decor inset 8 and the top margin 4 gives 88.
        assertEquals(88, bounds.computeTopInset(child));
        // Child bottom 500 plus the bottom decor inset 8 and the bottom margin 4 gives 512.
        assertEquals(512, bounds.computeBottomInset(child));
        assertSame(child, bounds.getViewAt(0));
        assertEquals(5, bounds.getChildCount());
    }

    @Test
    public void jsonToCollections() throws Exception {
        // Nested arrays and objects convert recursively; empty ones become empty lists and maps.
        assertEquals(List.of(1, List.of(List.of(), Map.of("a", List.of(2))), Map.of()),
                PluginDispatcher.jsonArrayToList(new JSONArray("[1,[[],{\"a\":[2]}],{}]")));
        // A JSON null member stays JSONObject.NULL instead of becoming Java null.
        assertEquals(Map.of("b", Map.of("c", List.of(Map.of())), "n", JSONObject.NULL),
                PluginDispatcher.jsonObjectToMap(new JSONObject("{\"b\":{\"c\":[{}]},\"n\":null}")));
    }

    @Test
    public void requestFailureReachesHandler() {
        List<Object> got = new ArrayList<>();
        IOException error = new IOException();
        byte[] body = {1};
        Map<String, String> headers = Map.of("h", "v");
        ResponseHandler handler = (s, c, e, b, h) -> got.addAll(List.of(s, c, e, b, h));
        FailureListener listener = new PluginDispatcher(0, handler);
        listener.onRequestFailed("src", 404, error, body, headers);
        // Every argument reaches the handler unchanged and in order; the byte array compares equal
        // only because the same array object is passed through.
        assertEquals(List.of("src", 404, error, body, headers), got);
    }

    @Test
    public void localizedString() {
        PluginDispatcher strings = new PluginDispatcher(0, new LocaleHelper(RuntimeEnvironment.getApplication()));
        assertEquals("Platform Bridge", strings.getLocalizedString("app_name", null));
        assertEquals("Pont de plateforme", strings.getLocalizedString("app_name", "fr_CA"));
        // Asking with null again after the fr_CA lookup still gives the default string, so the
        // locale of one lookup is not left in place for the next.
        assertEquals("Platform Bridge", strings.getLocalizedString("app_name", null));
        // A key with no string resource gives null rather than an exception.
        assertNull(strings.getLocalizedString("no_such_key", "fr"));
    }
}

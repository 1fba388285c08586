/*
 * Runs the Read screen's translate buttons against a local translator built from the app's own
 * word arrays and reached as an HTTP proxy. The tests check where each answer lands, that the
 * dialog closes, that an unknown word produces a toast, and that an empty click toggles the box.
 */
package za.welneto.zulureader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import translator.TranslatorServer;

@RunWith(RobolectricTestRunner.class)
public class TranslationTest {

    private TranslatorServer server;
    private MainActivity read;

    @Before
    public void startTranslatorAndApp() throws Exception {
        // Port 0 lets the system pick a free port, which port() reads back for the proxy setting.
        server = new TranslatorServer(new File("src/main/res/values/arrays.xml"), 0);
        // These are set before launch, so the app's plain HTTP requests go through the local
        // server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        read = Host.screen(Host.launch(Host.launchIntent()));
    }

    @After
    public void stopTranslator() {
        // Clearing the properties keeps later tests in the same JVM from routing through a stopped
        // server.
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void zuluWordGivesItsEnglishInTheShownBox() throws Exception {
        read.ReadText.setText("Sawubona");
        read.Zulu2English.performClick();
        // The reply arrives on a Volley thread, so the looper is pumped until the English box
        // fills.
        Host.waitFor(() -> read.EnglishWord.length() > 0);

        assertEquals("hello", read.EnglishWord.getText().toString());
        assertEquals(View.VISIBLE, read.TranslateBox.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void englishWordGivesItsZuluInTheReadBox() throws Exception {
        read.EnglishWord.setText("water");
        read.English2Zulu.performClick();
        // English2Zulu writes its answer into ReadText, the read box, not into a box of its own.
        Host.waitFor(() -> read.ReadText.length() > 0);

        assertEquals("amanzi", read.ReadText.getText().toString());
    }

    @Test
    public void unknownWordDismissesTheDialogAndShowsAToast() throws Exception {
        read.ReadText.setText("ntwana");
        read.Zulu2English.performClick();
        Host.waitFor(() -> ShadowToast.getLatestToast() != null);

        // The toast shows the Volley error's class name, and Volley turns the server's 404 into a
        // ClientError.
        assertEquals("com.android.volley.ClientError", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", read.EnglishWord.getText().toString());
    }

    @Test
    public void emptyZuluClickShowsThenHidesTheBox() {
        // With no text, each click only toggles TranslateBox: the first shows it, and the second
        // sets it to GONE.
        read.Zulu2English.performClick();
        assertEquals(View.VISIBLE, read.TranslateBox.getVisibility());
        read.Zulu2English.performClick();
        assertEquals(View.GONE, read.TranslateBox.getVisibility());
    }
}

/*
 * Checks that Play and Enter in the read box both play the word's syllable clips from res/raw one
 * at a time. It also checks that read_out splits a word into the syllables it knows, putting a
 * dash after each one.
 */
package za.welneto.zulureader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ReadAloudTest {

    /**
     * The media info provider fills this list with each data source a player is given, in order.
     */
    private final List<DataSource> played = new ArrayList<>();

    @Test
    public void playTextAndEnterPlaySyllablesOneAfterAnother() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        MainActivity read = Host.screen(Host.launch(Host.launchIntent()));
        read.ReadText.setText("Sawubona");

        read.PlayBtn.performClick();
        assertPlaysInTurn("sa", "wu", "bo", "na");

        played.clear();
        read.ReadText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertPlaysInTurn("sa", "wu", "bo", "na");
        // After the last clip the player has been released, which leaves it in END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(read.player).getState());
    }

    // Each clip lasts 100 ms: the next one starts only once the one before has completed.
    private void assertPlaysInTurn(String... pieces) {
        List<DataSource> expected = new ArrayList<>();
        for (String piece : pieces) {
            expected.add(DataSource.toDataSource("android.resource://za.welneto.zulureader/raw/" + piece));
            // Before any idle, only the clips reached so far may have been set. Idling 100 ms, one
            // clip's length, lets that clip complete so the next one starts.
            assertEquals(expected, played);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(expected, played);
    }

    @Test
    public void readOutKeepsVowelsAndKnownSyllablesAndDropsTheRest() {
        // Capitals are lowercased, a lone vowel such as the "u" in "ubaba" counts as a syllable,
        // and the trailing "m" of "Zulum", with no vowel after it, is dropped.
        assertEquals("sa-wu-bo-na-", new ZuluSpeech("Sawubona").read_out());
        assertEquals("u-ba-ba-", new ZuluSpeech("ubaba").read_out());
        assertEquals("zu-lu-", new ZuluSpeech("Zulum").read_out());
    }
}

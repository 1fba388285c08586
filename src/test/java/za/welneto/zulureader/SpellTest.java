/*
 * Checks the Spell screen and the consonant page it opens. A vowel card plays its own clip until
 * the screen is left. A consonant card starts SpellActivity with the consonant in "spell_out", and
 * each vowel on that page shows and plays the consonant followed by the vowel.
 */
package za.welneto.zulureader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SpellTest {

    @Before
    public void clips() {
        // Registered before each test, so every clip the screens set up loads with 100 ms of
        // media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @Test
    public void vowelCardPlaysItsClipUntilTheScreenIsLeft() {
        HomeActivity home = Host.launch(Host.launchIntent());
        SpellingAudio spell = Host.open(home, R.id.nav_spell);

        spell.getView().findViewById(R.id.vowl_e).performClick();

        assertEquals(R.raw.e, shadowOf(spell.E_Sound).getSourceResId());
        assertTrue(spell.E_Sound.isPlaying());

        // Switching to Read replaces the Spell fragment, and its vowel clip is released at that
        // point, leaving it in END.
        Host.open(home, R.id.nav_read);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(spell.E_Sound).getState());
    }

    @Test
    public void consonantCardOpensItsPageWhichPlaysEachSyllable() {
        HomeActivity home = Host.launch(Host.launchIntent());
        SpellingAudio spell = Host.open(home, R.id.nav_spell);
        spell.getView().findViewById(R.id.spell_hl).performClick();
        // The card only starts an intent, which Robolectric records. The page is then built below
        // from that same intent.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SpellActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("hl", started.getStringExtra("spell_out"));

        ActivityController<SpellActivity> controller = Robolectric.buildActivity(SpellActivity.class, started).setup();
        SpellActivity page = controller.get();
        assertEquals("hl", page.SpellTitle.getText().toString());
        page.findViewById(R.id.vowl_e).performClick();
        // The title goes from the bare consonant to consonant plus vowel: "hl" becomes "hle", and
        // raw/hle plays.
        assertEquals("hle", page.SpellTitle.getText().toString());
        assertEquals(R.raw.hle, shadowOf(page.SpellWithE).getSourceResId());
        assertTrue(page.SpellWithE.isPlaying());

        // The home item finishes the page, but Robolectric runs no lifecycle after finish. Destroy
        // is therefore driven by hand before the clip's END state is checked.
        page.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(page.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(page.SpellWithE).getState());
    }

    @Test
    public void unknownConsonantFallsBackToTheZSounds() {
        // "kh" gets no clip set of its own. The title still reads "kha", but raw/za is the clip
        // that plays.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpellActivity.class).putExtra("spell_out", "kh");
        SpellActivity page = Robolectric.buildActivity(SpellActivity.class, intent).setup().get();

        page.findViewById(R.id.vowl_a).performClick();

        assertEquals("kha", page.SpellTitle.getText().toString());
        assertEquals(R.raw.za, shadowOf(page.SpellWithA).getSourceResId());
    }
}

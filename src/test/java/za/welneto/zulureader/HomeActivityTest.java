/*
 * Checks that the launcher opens on Read and that each nav control puts its own screen in the
 * container. The run ends on Read to show that a screen already left can be brought back.
 */
package za.welneto.zulureader;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void opensOnReadAndEachControlBringsItsScreen() {
        // The clips load, as they do on a device.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        HomeActivity home = Host.launch(Host.launchIntent());
        assertTrue(Host.screen(home) instanceof MainActivity);

        assertTrue(Host.open(home, R.id.nav_spell) instanceof SpellingAudio);
        assertTrue(Host.open(home, R.id.nav_quiz) instanceof GamifyActivity);
        assertTrue(Host.open(home, R.id.nav_hire) instanceof Fragment_HireMe);
        assertTrue(Host.open(home, R.id.nav_read) instanceof MainActivity);
    }
}

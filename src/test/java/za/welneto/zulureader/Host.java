/*
 * Tests build the launcher intent here, launch HomeActivity with it, then tap nav controls and
 * read back whichever fragment fills R.id.screen. Fragment commits are asynchronous, so each tap
 * is followed by idling the main looper. waitFor covers results posted from other threads, such as
 * network replies.
 */
package za.welneto.zulureader;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * The host's part of starting the app under Robolectric. Robolectric installs none of the
 * manifest's content providers, so Firebase's, which Android starts before any screen, is set up
 * here first.
 */
final class Host {

    static Intent launchIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    static HomeActivity launch(Intent intent) {
        // This runs on every launch, so a test that launches several times (DailyWordTest launches
        // four) sets the provider up again each time, always before the activity is built.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        // setup takes the activity through create, start, resume and visible, and tests read the
        // first screen as soon as it returns.
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /** Taps one of the launcher's controls and returns the screen that it brings up. */
    static <T extends Fragment> T open(HomeActivity home, int control) {
        home.findViewById(control).performClick();
        // Without this idle, the replace would not have run yet, and screen would return the
        // previous fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return screen(home);
    }

    /** The screen that the launcher shows now. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T screen(HomeActivity home) {
        // The cast is unchecked because of erasure. A caller that expects the wrong screen gets
        // its ClassCastException at its own assignment, not here.
        return (T) home.getSupportFragmentManager().findFragmentById(R.id.screen);
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Stops at whichever comes first, success or the 10 s deadline. A timeout does not fail
        // here; the caller's assertions report it.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // The sleep gives background threads, such as Volley's, time to post their results,
            // and the idle then delivers them.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

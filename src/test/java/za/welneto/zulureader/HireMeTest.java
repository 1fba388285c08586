/*
 * Opens Hire me from the launcher and checks the intents its two buttons start, read back in order
 * from the activity's record of started activities.
 */
package za.welneto.zulureader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HireMeTest {

    @Test
    public void buyOpensWhatsAppAndMailOpensAChooser() {
        HomeActivity home = Host.launch(Host.launchIntent());
        Fragment_HireMe hire = Host.open(home, R.id.nav_hire);

        hire.buyButton.performClick();
        // getNextStartedActivity removes the intent it returns, so the later call at the mail step
        // sees only the mail button's intent.
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The buy button opens a fixed link with the number and message built into the URL, and
        // spaces are encoded as %20.
        assertEquals("https://api.whatsapp.com/send?phone=10000000000&text=Hello%20I%20need%20zulu%20translation%20services", view.getDataString());

        hire.mailButton.performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail button wraps its ACTION_SEND in a chooser. The recipient, subject and body
        // therefore sit on the intent held in the chooser's EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"translator@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("I need transplation services", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hi ZuluReader, I need Transplation services", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}

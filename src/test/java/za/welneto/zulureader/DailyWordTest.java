/*
 * Checks that the launcher intent's "title" extra reaches the Read screen's box. "Word of the
 * day:Sawubona" yields "Sawubona" and clears posted notifications, and any other shape of title
 * leaves the box empty.
 */
package za.welneto.zulureader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyWordTest {

    /**
     * Assumes Read is the fragment on show, which a fresh launch sets up.
     */
    private static String readText(HomeActivity home) {
        return Host.<MainActivity>screen(home).ReadText.getText().toString();
    }

    @Test
    public void titleExtraGivesTheWordAndOpeningClearsNotifications() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // One notification is posted first, so the emptiness asserted after launch shows that
        // something was cleared, not that nothing was ever posted.
        notifications.notify(1, new Notification.Builder(app, "dailyword").setSmallIcon(android.R.drawable.ic_dialog_info).build());

        assertEquals("Sawubona", readText(Host.launch(Host.launchIntent().putExtra("title", "Word of the day:Sawubona"))));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // None of these titles has a word after "Word of the day:". Each leaves the box empty
        // rather than showing the raw title.
        assertEquals("", readText(Host.launch(Host.launchIntent().putExtra("title", ""))));
        assertEquals("", readText(Host.launch(Host.launchIntent().putExtra("title", "Sawubona"))));
        assertEquals("", readText(Host.launch(Host.launchIntent().putExtra("title", "Word of the day:"))));
    }
}

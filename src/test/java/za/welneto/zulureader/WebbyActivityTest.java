/*
 * Opens WebbyActivity with a "link_url" extra. It checks that the URL is loaded, that the loader
 * gives way to the web view once the page finishes, and that Back closes the screen.
 */
package za.welneto.zulureader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebbyActivityTest {

    @Test
    public void loadsTheLinkHidesTheLoaderAndBackClosesWithoutHistory() {
        String link = "https://www.example.org/zulu";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebbyActivity.class).putExtra("link_url", link);
        WebbyActivity web = Robolectric.buildActivity(WebbyActivity.class, intent).setup().get();
        assertEquals(link, shadowOf(web.WebbyView).getLastLoadedUrl());

        // Robolectric's WebView loads nothing, so onPageFinished is called by hand on the screen's
        // own client to trigger the swap.
        shadowOf(web.WebbyView).getWebViewClient().onPageFinished(web.WebbyView, link);
        assertEquals(View.GONE, web.Loader.getVisibility());
        assertEquals(View.VISIBLE, web.WebbyView.getVisibility());

        // With no page history in the web view, Back finishes the activity instead of going back a
        // page.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }
}

/*
 * Walks the launcher's view tree depth first from the decor view and prints each visible
 * TextView's text, or its hint in brackets when it is empty.
 */
package za.welneto.zulureader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: launches the app's launcher activity under Robolectric, as Android's
 * launcher would, and prints the texts that its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        HomeActivity home = Host.launch(Host.launchIntent());
        print(home.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Returning here also skips the children, so nothing inside an INVISIBLE or GONE group is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(text.length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Hosts the app's four screens as fragments in the single R.id.screen container. Each nav tap
 * builds a fresh fragment and passes it to show, so a screen starts from scratch every time it is
 * picked, and the first launch puts Read in place.
 */
package za.welneto.zulureader;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Launcher activity. It hosts the Read, Spell, Quiz and Hire me screens and opens on Read; its
 * launch intent is the one whose "title" extra MainActivity reads as the daily word.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        findViewById(R.id.nav_read).setOnClickListener(this);
        findViewById(R.id.nav_spell).setOnClickListener(this);
        findViewById(R.id.nav_quiz).setOnClickListener(this);
        findViewById(R.id.nav_hire).setOnClickListener(this);

        // This runs only on a fresh start. After recreation the fragment manager restores the
        // screen that was showing, and adding Read here would replace it.
        if (savedInstanceState == null) {
            show(new MainActivity());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.nav_read) {
            show(new MainActivity());
        } else if (id == R.id.nav_spell) {
            show(new SpellingAudio());
        } else if (id == R.id.nav_quiz) {
            show(new GamifyActivity());
        } else if (id == R.id.nav_hire) {
            show(new Fragment_HireMe());
        }
    }

    private void show(Fragment screen) {
        // replace drops whatever fragment sits in the container, so only one screen is ever
        // hosted. No back stack entry is added, so Back leaves the activity instead of returning
        // to the previous screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.screen, screen).commit();
    }
}

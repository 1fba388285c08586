/*
 * Shows one consonant, taken from the launching intent's "spell_out" extra, and lets the user tap
 * five vowel cards to see and hear that consonant joined with each vowel. onCreate matches the
 * extra against a chain of string comparisons to choose five audio clips and stores them in the
 * SpellWith players. It then wires each card to update the title and play its clip. The players
 * live until onDestroy releases them. Leaving through the toolbar's up arrow first shows an
 * interstitial ad, if one has finished loading.
 */
package za.welneto.zulureader;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class SpellActivity extends AppCompatActivity {
    /**
     * Consonant string passed in by the caller. It is the base of every title shown and also the
     * key that selects which set of clips is loaded.
     */
    String spell_out;
    CardView SpellCard;
    TextView SpellTitle;

    /**
     * Created and told to load in onCreate, and shown at most once, when the user leaves through
     * the home button.
     */
    InterstitialAd mInterstitialAd;
    /**
     * One player per vowel, each prepared with the clip for spell_out followed by that vowel.
     * Every path through onCreate's comparison chain assigns all five.
     */
    public MediaPlayer SpellWithA;
    public MediaPlayer SpellWithE;
    public MediaPlayer SpellWithI;
    public MediaPlayer SpellWithO;
    public MediaPlayer SpellWithU;

    /**
     * Tappable cards, one per vowel, looked up only after the players exist so their click
     * handlers can use them.
     */
    CardView Vowl_A;
    CardView Vowl_E;
    CardView Vowl_I;
    CardView Vowl_O;
    CardView Vowl_U;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spell);

        // Initializes the Mobile Ads SDK before any banner or interstitial request is made.
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

        // Loading starts right away so the ad may be ready when the user leaves; popup_ad skips it
        // if loading has not finished.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        Toolbar toolbar = findViewById(R.id.tool_bar);
        // The toolbar must become the support action bar before getSupportActionBar is called, or
        // those calls would have no bar to configure.
        setSupportActionBar(toolbar);
        //to show the home icon
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        //to show back navigation option
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //to set title you want to show
        getSupportActionBar().setTitle("Back");

        // The whole screen depends on this value: it sets the initial title, picks the clips and
        // prefixes every vowel title.
        spell_out = getIntent().getExtras().getString("spell_out");

        //AdMob
        AdView mAdView = findViewById(R.id.adView);
        // Builds and loads the banner request, tagged with a request agent string, for the adView
        // in the layout.
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        SpellTitle = findViewById(R.id.spell_title);
        SpellCard = findViewById(R.id.spell_card);
        // The title starts as the bare consonant and is replaced by consonant plus vowel on each
        // tap.
        SpellTitle.setText(spell_out);
        // Each comparison uses equals, so matching is exact and case sensitive: "B" would not
        // match "b" and falls to the final else. Because matching is exact, branch order does not
        // matter, and "nhl" never lands in the "hl" branch. Each branch loads clips whose resource
        // names are the consonant followed by a, e, i, o, u; for example, "dl" loads dla, dle,
        // dli, dlo and dlu.
        if(spell_out.equals("b")){
            SpellWithA = MediaPlayer.create(SpellActivity.this, R.raw.ba);
            SpellWithE = MediaPlayer.create(SpellActivity.this, R.raw.be);
            SpellWithI = MediaPlayer.create(SpellActivity.this, R.raw.bi);
            SpellWithO = MediaPlayer.create(SpellActivity.this, R.raw.bo);
            SpellWithU = MediaPlayer.create(SpellActivity.this, R.raw.bu);
        }
        else if(spell_out.equals("c")){
            SpellWithA = MediaPlayer.create(SpellActivity.this, R.raw.ca);
            SpellWithE = MediaPlayer.create(SpellActivity.this, R.raw.ce);
            SpellWithI = MediaPlayer.create(SpellActivity.this, R.raw.ci);
            SpellWithO = MediaPlayer.create(SpellActivity.this, R.raw.co);
            SpellWithU = MediaPlayer.create(SpellActivity.this, R.raw.cu);
        }
        else if(spell_out.equals("dl")){
            SpellWithA = MediaPlayer.create(SpellActivity.this, R.raw.dla);
            SpellWithE = MediaPlayer.create(SpellActivity.this, R.raw.dle);
            SpellWithI = MediaPlayer.create(SpellActivity.this, R.raw.dli);
            SpellWithO = MediaPlayer.create(SpellActivity.this, R.raw.dlo);
            SpellWithU = MediaPlayer.create(SpellActivity.this, R.raw.dlu);
        }
        else if(spell_out.equals("hl")){
            SpellWithA = MediaPlayer.create(SpellActivity.this, R.raw.hla);
            SpellWithE = MediaPlayer.create(SpellActivity.this, R.raw.hle);
            SpellWithI = MediaPlayer.create(SpellActivity.this, R.raw.hli);
            SpellWithO = MediaPlayer.create(SpellActivity.this, R.raw.hlo);
            SpellWithU = MediaPlayer.create(SpellActivity.this, R.raw.hlu);
        }
        else if(spell_out.equals("m")){
            SpellWithA = MediaPlayer.create(SpellActivity.this, R.raw.ma);
            SpellWithE = MediaPlayer.create(SpellActivity.this, R.raw.me);
            SpellWithI = MediaPlayer.create(SpellActivity.this, R.raw.mi);
            SpellWithO = MediaPlayer.create(SpellActivity.this, R.raw.mo);
            SpellWithU = MediaPlayer.create(SpellActivity.this, R.raw.mu);
        }
        else if(spell_out.equals("mp")){
            SpellWithA = MediaPlayer.create(SpellActivity.this, R.raw.mpa);
            SpellWithE = MediaPlayer.create(SpellActivity.this, R.raw.mpe);
            SpellWithI = MediaPlayer.create(SpellActivity.this, R.raw.mpi);
            SpellWithO = MediaPlayer.create(SpellActivity.this, R.raw.mpo);
            SpellWithU = MediaPlayer.create(SpellActivity.this, R.raw.mpu);
        }
        else if(spell_out.equals("nj")){
            SpellWithA = MediaPlayer.create(SpellActivity.this, R.raw.nja);
            SpellWithE = MediaPlayer.create(SpellActivity.this, R.raw.nje);
            SpellWithI = MediaPlayer.create(SpellActivity.this, R.raw.nji);
            SpellWithO = MediaPlayer.create(SpellActivity.this, R.raw.njo);
            SpellWithU = MediaPlayer.create(SpellActivity.this, R.raw.nju);
        }
        else if(spell_out.equals("nd")){
            SpellWithA = MediaPlayer.create(SpellActivity.this, R.raw.nda);
            SpellWithE = MediaPlayer.create(SpellActivity.this, R.raw.nde);
            SpellWithI = MediaPlayer.create(SpellActivity.this, R.raw.ndi);
            SpellWithO = MediaPlayer.create(SpellActivity.this, R.raw.ndo);
            SpellWithU = MediaPlayer.create(SpellActivity.this, R.raw.ndu);
        }
        else if(spell_out.equals("ng")){
            SpellWithA = MediaPlayer.create(SpellActivity.this, R.raw.nga);
            SpellWithE = MediaPlayer.create(SpellActivity.this, R.raw.nge);
            SpellWithI = MediaPlayer.create(SpellActivity.this, R.raw.ngi);
            SpellWithO = MediaPlayer.create(SpellActivity.this, R.raw.ngo);
            SpellWithU = MediaPlayer.create(SpellActivity.this, R.raw.ngu);
        }
        else if(spell_out.equals("nq")){
            SpellWithA = MediaPlayer.create(SpellActivity.this, R.raw.nqa);
            SpellWithE = MediaPlayer.create(SpellActivity.this, R.raw.nqe);
            SpellWithI = MediaPlayer.create(SpellActivity.this, R.raw.nqi);
            SpellWithO = MediaPlayer.create(SpellActivity.this, R.raw.nqo);
            SpellWithU = MediaPlayer.create(SpellActivity.this, R.raw.nqu);
        }
        else if(spell_out.equals("q")){
            SpellWithA = MediaPlayer.create(SpellActivity.this, R.raw.qa);
            SpellWithE = MediaPlayer.create(SpellActivity.this, R.raw.qe);
            SpellWithI = MediaPlayer.create(SpellActivity.this, R.raw.qi);
            SpellWithO = MediaPlayer.create(SpellActivity.this, R.raw.qo);
            SpellWithU = MediaPlayer.create(SpellActivity.this, R.raw.qu);
        }
        else if(spell_out.equals("th")){
            SpellWithA = MediaPlayer.create(SpellActivity.this, R.raw.tha);
            SpellWithE = MediaPlayer.create(SpellActivity.this, R.raw.the);
            SpellWithI = MediaPlayer.create(SpellActivity.this, R.raw.thi);
            SpellWithO = MediaPlayer.create(SpellActivity.this, R.raw.tho);
            SpellWithU = MediaPlayer.create(SpellActivity.this, R.raw.thu);
        }
        else if(spell_out.equals("tsh")){
            SpellWithA = MediaPlayer.create(SpellActivity.this, R.raw.tsha);
            SpellWithE = MediaPlayer.create(SpellActivity.this, R.raw.tshe);
            SpellWithI = MediaPlayer.create(SpellActivity.this, R.raw.tshi);
            SpellWithO = MediaPlayer.create(SpellActivity.this, R.raw.tsho);
            SpellWithU = MediaPlayer.create(SpellActivity.this, R.raw.tshu);
        }
        else if(spell_out.equals("x")){
            SpellWithA = MediaPlayer.create(SpellActivity.this, R.raw.xa);
            SpellWithE = MediaPlayer.create(SpellActivity.this, R.raw.xe);
            SpellWithI = MediaPlayer.create(SpellActivity.this, R.raw.xi);
            SpellWithO = MediaPlayer.create(SpellActivity.this, R.raw.xo);
            SpellWithU = MediaPlayer.create(SpellActivity.this, R.raw.xu);
        }
        else if(spell_out.equals("y")){
            SpellWithA = MediaPlayer.create(SpellActivity.this, R.raw.ya);
            SpellWithE = MediaPlayer.create(SpellActivity.this, R.raw.ye);
            SpellWithI = MediaPlayer.create(SpellActivity.this, R.raw.yi);
            SpellWithO = MediaPlayer.create(SpellActivity.this, R.raw.yo);
            SpellWithU = MediaPlayer.create(SpellActivity.this, R.raw.yu);
        }
        else if(spell_out.equals("nhl")){
            SpellWithA = MediaPlayer.create(SpellActivity.this, R.raw.nhla);
            SpellWithE = MediaPlayer.create(SpellActivity.this, R.raw.nhle);
            SpellWithI = MediaPlayer.create(SpellActivity.this, R.raw.nhli);
            SpellWithO = MediaPlayer.create(SpellActivity.this, R.raw.nhlo);
            SpellWithU = MediaPlayer.create(SpellActivity.this, R.raw.nhlu);
        }
        else if(spell_out.equals("nx")){
            SpellWithA = MediaPlayer.create(SpellActivity.this, R.raw.nxa);
            SpellWithE = MediaPlayer.create(SpellActivity.this, R.raw.nxe);
            SpellWithI = MediaPlayer.create(SpellActivity.this, R.raw.nxi);
            SpellWithO = MediaPlayer.create(SpellActivity.this, R.raw.nxo);
            SpellWithU = MediaPlayer.create(SpellActivity.this, R.raw.nxu);
        }
        else if(spell_out.equals("jw")){
            SpellWithA = MediaPlayer.create(SpellActivity.this, R.raw.jwa);
            SpellWithE = MediaPlayer.create(SpellActivity.this, R.raw.jwe);
            SpellWithI = MediaPlayer.create(SpellActivity.this, R.raw.jwi);
            SpellWithO = MediaPlayer.create(SpellActivity.this, R.raw.jwo);
            SpellWithU = MediaPlayer.create(SpellActivity.this, R.raw.jwu);
        }
        else if(spell_out.equals("ch")){
            SpellWithA = MediaPlayer.create(SpellActivity.this, R.raw.cha);
            SpellWithE = MediaPlayer.create(SpellActivity.this, R.raw.che);
            SpellWithI = MediaPlayer.create(SpellActivity.this, R.raw.chi);
            SpellWithO = MediaPlayer.create(SpellActivity.this, R.raw.cho);
            SpellWithU = MediaPlayer.create(SpellActivity.this, R.raw.chu);
        }
        else {
            // any other consonant falls back to the "z" sounds
            SpellWithA = MediaPlayer.create(SpellActivity.this, R.raw.za);
            SpellWithE = MediaPlayer.create(SpellActivity.this, R.raw.ze);
            SpellWithI = MediaPlayer.create(SpellActivity.this, R.raw.zi);
            SpellWithO = MediaPlayer.create(SpellActivity.this, R.raw.zo);
            SpellWithU = MediaPlayer.create(SpellActivity.this, R.raw.zu);
        }

        // These lookups come after the players are assigned, so no handler can be attached before
        // its clip exists.
        Vowl_A = findViewById(R.id.vowl_a);
        Vowl_E = findViewById(R.id.vowl_e);
        Vowl_I = findViewById(R.id.vowl_i);
        Vowl_O = findViewById(R.id.vowl_o);
        Vowl_U = findViewById(R.id.vowl_u);

        // All five handlers follow the same pattern: set the title, then play that vowel's player.
        // The cards use separate players, so tapping two cards quickly lets their clips overlap.
        // Tapping the same card again after its clip has finished plays it again from the start.
        Vowl_A.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is built from spell_out no matter which branch chose the clips. With a
                // value that reaches the fallback, such as "k", this card shows "ka" while the za
                // clip plays.
                SpellTitle.setText(spell_out+"a");
                SpellWithA.start();
            }
        });
        Vowl_E.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpellTitle.setText(spell_out+"e");
                SpellWithE.start();
            }
        });
        Vowl_I.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpellTitle.setText(spell_out+"i");
                SpellWithI.start();
            }
        });
        Vowl_O.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpellTitle.setText(spell_out+"o");
                SpellWithO.start();
            }
        });
        Vowl_U.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpellTitle.setText(spell_out+"u");
                SpellWithU.start();
            }
        });
    }

    /**
     * Shows the interstitial only if its load has completed. Otherwise it returns without waiting,
     * so leaving the screen is never held up by the ad.
     */
    public void popup_ad(){
        if(mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_spell, menu);
        // Returning true makes the menu inflated from menu_spell appear in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // android.R.id.home is the up arrow enabled in onCreate. The ad is requested first, then
        // finish closes this screen. Any other item skips this block and goes straight to the
        // superclass.
        if(id == android.R.id.home) {
            popup_ad();
            this.finish();
        }

        // Also reached for the home item after finish has been called; the superclass result is
        // returned in every case.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Each of the five players is stopped if it is still sounding, then released to free its
        // media resources. All of this happens before super.onDestroy, and the players must not be
        // used after release. This relies on onCreate having assigned every player, which each
        // branch of its chain does.
        if (SpellWithA.isPlaying()) {
            SpellWithA.stop();
        }
        SpellWithA.release();
        if (SpellWithE.isPlaying()) {
            SpellWithE.stop();
        }
        SpellWithE.release();
        if (SpellWithI.isPlaying()) {
            SpellWithI.stop();
        }
        SpellWithI.release();
        if (SpellWithO.isPlaying()) {
            SpellWithO.stop();
        }
        SpellWithO.release();
        if (SpellWithU.isPlaying()) {
            SpellWithU.stop();
        }
        SpellWithU.release();
        super.onDestroy();
    }
}

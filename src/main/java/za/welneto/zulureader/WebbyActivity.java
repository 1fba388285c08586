/*
 * Shows a web page in a WebView, using the "link_url" extra from the starting Intent, with a
 * banner ad and an interstitial ad. A progress bar stays visible until the first page finishes
 * loading, and then the WebView is shown in its place. The Back key first steps back through the
 * WebView's history, sometimes showing the interstitial. When there is no history left, it shows
 * the interstitial, if loaded, and closes the activity.
 */
package za.welneto.zulureader;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class WebbyActivity extends AppCompatActivity {

    WebView WebbyView;
    ProgressBar Loader;

    String link_to_load;

    InterstitialAd mInterstitialAd;

    int random;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webby);


        Bundle extras = getIntent().getExtras();



        // The page address is passed by the caller as the "link_url" string extra.
        String link_url = extras.getString("link_url");


        //ads
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();

        mAdView.loadAd(adRequest);


        //show a surprise ad to our visitors :)
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());




        Loader = findViewById(R.id.loader);


        WebbyView = findViewById(R.id.webby_view);

        WebbyView.setWebViewClient(new WebViewClient());

        WebbyView.getSettings().setJavaScriptEnabled(true);
        WebbyView.loadUrl(link_url);



        // This client replaces the plain one set earlier. When a page finishes, it swaps the
        // loader for the WebView.
        WebbyView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                Loader.setVisibility(View.GONE);
                WebbyView.setVisibility(View.VISIBLE);

            }
        });
    }


    //popup ad
    public void popup_ad()
    {
        if(mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
    }




    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {


            // Back moves within the WebView's own history before it is allowed to leave the
            // activity.
            if (WebbyView.canGoBack()) {
                WebbyView.goBack();
                //start ads





                //Roughly a 1 in 9 chance to show the ad for every back press
                random = (int) (Math.random() * 9 + 1);

                if (random == 1) {
                    popup_ad();

                }
            } else {

                // The interstitial is shown if loaded, and then the activity finishes either way.
                popup_ad();
                finish();

            }
            // Returning true consumes the Back press, so the system does not also close the
            // activity.
            return true;
        }
        // If it wasn't the Back key, bubble up to the default system behavior
        return super.onKeyDown(keyCode, event);
    }





}

/*
 * Fragment for reading Zulu text aloud and translating between English and Zulu. read_this cleans
 * the typed text, asks ZuluSpeech for a hyphen-separated string and plays one raw sound resource
 * per piece. The fields p and array_zulu_size track progress across the completion callbacks. The
 * translate buttons send GET requests through AppController's queue, show a shared loading dialog
 * until the reply arrives, and write the result into the opposite text box. On creation it
 * subscribes to the "dailyword" messaging topic and, if the launching intent carries a "title"
 * extra, puts its word into the read box.
 */
package za.welneto.zulureader;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.Map;

import za.welneto.zulureader.utils.NotificationsUtils;

public class MainActivity extends Fragment {

    public EditText ReadText;
    public EditText EnglishWord;
    Button PlayBtn;

    String read_word;
    Context context;
    String filename;
    ZuluSpeech ZuluSpeech;
    MediaPlayer player;
    int array_zulu_size, p;
    Button Zulu2English, English2Zulu;
    LinearLayout TranslateBox;
    private Dialog loadingdialog;
    String english_word;
    Boolean isshowing_trans = false;
    private Bundle bundle;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private RewardedAd rewardedAd;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

        MobileAds.initialize(this.context, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        // One dialog is built here and reused: each request shows it, and both the success and the
        // error callback dismiss it.
        loadingdialog = new Dialog(context);
        loadingdialog.setContentView(R.layout.dialog_loading);


        ReadText = view.findViewById(R.id.read_text);
        PlayBtn = view.findViewById(R.id.play_text);
        Zulu2English = view.findViewById(R.id.zulu2english);
        English2Zulu = view.findViewById(R.id.english2zulu);
        EnglishWord = view.findViewById(R.id.english_word);
        TranslateBox = view.findViewById(R.id.translate_box);


        PlayBtn.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                read_this();

            }
        });

        English2Zulu.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                english_word = EnglishWord.getText().toString();

                // Empty input sends nothing; unlike the Zulu path, spaces are kept here, so
                // phrases go to the server as typed.
                if (!english_word.equals("")) {

                    english_2_zulu(english_word);

                }
            }
        });

        Zulu2English.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                read_word = ReadText.getText().toString();
                // Spaces are removed before translating, so "sawu bona" is sent as "sawubona".
                read_word = read_word.replace(" ", "");

                if (!read_word.equals("")) {

                    show_translate_box();

                    zulu_2_english(read_word);

                } else {
                    // With an empty box, the button instead toggles the translation panel, using
                    // isshowing_trans to know its state.
                    if (!isshowing_trans) {

                        show_translate_box();

                    } else {

                        hide_translate_box();

                    }

                }

            }
        });


        ReadText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        ReadText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one Enter press reads once even though a key-up
                // event follows; returning true consumes Enter so no newline is typed.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            read_this();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });


        toSubscribe();

        // The daily word arrives in the host activity's launching intent under "title", defaulting
        // to an empty string when absent.
        if (this.getActivity().getIntent().getExtras() != null) {

            String Dateword = getActivity().getIntent().getExtras().getString("title", "");

            // The placeholder string is treated like an empty title and ignored.
            if (!Dateword.equals("SAFE_PARCELABLE_NULL_STRING") && !Dateword.equals("")) {
                set_dailyword(Dateword);
            }
        }


    }


    /**
     * Input without ':' is ignored. The text between the first and second colon goes into the read
     * box, so "x:word" gives "word", "x:" gives "" and anything after a second colon is dropped.
     */
    public void set_dailyword(String daily_word_in) {
        if (daily_word_in != null && daily_word_in.contains(":")) {
            // The limit -1 keeps trailing empty strings, so "x:" splits into two parts; with the
            // default limit it would give one part and parts[1] would throw.
            String[] parts = daily_word_in.split(":", -1);

            this.ReadText.setText(parts[1]);
        }

    }

    public void english_2_zulu(String word_in) {

        loadingdialog.show();

        // Uri.encode keeps the word intact inside the query string, turning "good morning" into
        // "good%20morning".
        String link_to_server = "http://api.translator.example/api/gtranslate/englishtozulu.php?requested=API_KEY_PLACEHOLDER&word="+Uri.encode(word_in);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, link_to_server,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The Zulu result lands in the read box, where the play button can read it
                        // aloud.
                        ReadText.setText(response);

                        loadingdialog.dismiss();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingdialog.dismiss();
                Log.e("TAG", "Suggestion Error: " + error.getMessage());
                // A failure also dismisses the dialog, then logs the message and shows the error
                // text in a long toast.
                Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                params.put("request", "english_to_zulu");
                return params;
            }
        };
        // Each attempt waits up to 10 seconds, and a backoff multiplier of 1 keeps that timeout
        // the same on every retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f));

        AppController.getInstance().addToRequestQueue(stringRequest, "send_signal");

    }

    public void zulu_2_english(String word_in) {

        loadingdialog.show();

        String link_to_server = "http://api.translator.example/api/gtranslate/zulutoenglish.php?requested=API_KEY_PLACEHOLDER&word="+Uri.encode(word_in);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, link_to_server,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The English result goes into the English box, the opposite of the
                        // English-to-Zulu path.
                        EnglishWord.setText(response);

                        loadingdialog.dismiss();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingdialog.dismiss();
                Log.e("TAG", "Suggestion Error: " + error.getMessage());
                Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                params.put("request", "english_to_zulu");
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f));

        AppController.getInstance().addToRequestQueue(stringRequest, "send_signal");

    }

    public void show_translate_box() {
        // isshowing_trans mirrors this visibility so the Zulu button can toggle the panel.
        TranslateBox.setVisibility(View.VISIBLE);
        isshowing_trans = true;

    }

    public void hide_translate_box() {
        TranslateBox.setVisibility(View.GONE);
        isshowing_trans = false;

    }

    public void read_this() {

        read_word = ReadText.getText().toString();
        read_word = read_word.replace(" ", "");
        // Hyphens are stripped from the input because read_out's result is later split on '-'.
        read_word = read_word.replace("-", "");
        ZuluSpeech = new ZuluSpeech(read_word);
        String zulu = ZuluSpeech.read_out();

        final String[] array_zulu = zulu.split("-");


        array_zulu_size = array_zulu.length;
        // p is reset so each read starts from the first piece; p and array_zulu_size are fields
        // because playAudio reads them again on every completion callback.
        p = 0;

        playAudio(array_zulu);


    }

    // Plays the syllable sounds one after another, chaining through the completion listener.
    public void playAudio(final String[] sound_arr) {
        // Playback ends once p reaches the piece count.
        if (p < array_zulu_size) {
            // A new player is made for each piece and released once that piece completes.
            player = new MediaPlayer();
            // A piece such as "ba" maps to the raw resource named ba inside this package; p
            // advances before playback so the callback fetches the next piece.
            filename = "android.resource://" + context.getPackageName() + "/raw/" + sound_arr[p];
            p++;

            try {
                player.setDataSource(context, Uri.parse(filename));

            } catch (Exception e) {
            }
            try {
                player.prepare();

            } catch (Exception e) {
            }
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    mp.stop();
                    mp.release();
                    // This call runs from the player's completion callback, not inside the
                    // previous playAudio frame, so long words do not deepen the stack.
                    playAudio(sound_arr);
                }


            });
            player.start();

        }

    }

    /**
     * Subscribing to the "dailyword" topic makes the device receive messages sent to that topic.
     */
    public void toSubscribe() {
        //subscribe to daily word
        FirebaseMessaging.getInstance().subscribeToTopic("dailyword")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        task.isSuccessful();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();


        // Registration in onResume pairs with unregistering in onPause, so the receiver for
        // "myData" broadcasts is active only while the fragment is resumed.
        LocalBroadcastManager.getInstance(context).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("myData"));


        // clear the notification area when the app is opened
        NotificationsUtils.clearNotifications(context.getApplicationContext());

    }

    @Override
    public void onPause() {

        LocalBroadcastManager.getInstance(context).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();


    }
}

/*
 * Runs a timed vocabulary quiz: a word appears in English or Zulu and four buttons offer candidate
 * translations in the other language. new_word picks the word, the correct answer and three
 * distractors, and restarts a 4.5-second progress-bar timer. Each button sends its text to
 * answer_picked, which scores it, and when the timer ends timer_up reports a timeout through the
 * same method. score, high, answer and picked are shared across these methods. onViewCreated must
 * load both word arrays and build the timer before the first new_word call.
 */
package za.welneto.zulureader;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GamifyActivity extends Fragment {
    Button A1;
    Button A2;
    Button A3;
    Button A4;
    Button HighScore;
    Button MyScore;
    String word;
    TextView Word;
    String[] en_arry;
    String[] zu_arry;
    String picked;
    String answer;
    InterstitialAd mInterstitialAd;
    ProgressBar Progress_Bar;
    Animation animation;
    CustomProgressBar timer_animation;
    public Context context;

    int score = 0;
    int high = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_gamify, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

        MobileAds.initialize(context, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The interstitial is loaded once here and only shown from popup_ad, which does nothing
        // until loading has finished.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        Progress_Bar = view.findViewById(R.id.progress_bar);
        HighScore = view.findViewById(R.id.high_score);
        MyScore = view.findViewById(R.id.my_score);
        Word = view.findViewById(R.id.word);
        A1 = view.findViewById(R.id.answer_1);
        A2 = view.findViewById(R.id.answer_2);
        A3 = view.findViewById(R.id.answer_3);
        A4 = view.findViewById(R.id.answer_4);

        MyScore.setText("SCORE: " + score);

        // The two arrays are read with the same index, so entries at one position count as a
        // translation pair; indices are drawn from zu_arry's length, so en_arry must be at least
        // as long.
        en_arry = getResources().getStringArray(R.array.en_word);
        zu_arry = getResources().getStringArray(R.array.zu_word);

        A2.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                answer_picked(A2.getText().toString());

            }
        });

        A3.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                answer_picked(A3.getText().toString());

            }
        });

        A4.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                answer_picked(A4.getText().toString());

            }
        });
        A1.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                answer_picked(A1.getText().toString());

            }
        });

        // Progress goes from 0 to 100 over 4500 ms, so the bar fills by about 22 units per second.
        timer_animation = new CustomProgressBar(Progress_Bar, 0, 100);
        timer_animation.setDuration(4500);
        timer_animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                timer_up();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        new_word();


    }


    public void new_word(){

        start_timer();

        // Math.random() lies in [0, 1), so the truncated product runs from 0 to length - 1; with
        // 50 words, 0.999 gives 49.
        int word_index = (int) (Math.random() * zu_arry.length);

        List <String> randomlist = new ArrayList<String>();

        // Index parity picks the direction: index 4 shows en_arry[4] and expects zu_arry[4], so
        // picked names the language of the choices.
        if(word_index % 2 ==0 ){

            picked = "zulu";

            word = en_arry[word_index];

            answer = zu_arry[word_index];

        }else{
            picked = "english";

            word = zu_arry[word_index];

            answer = en_arry[word_index];
        }
        int l = 0;

        randomlist.add(answer);

        // Draws three more indices, skipping the shown word's index and any choice already in the
        // list, so the arrays need at least four distinct entries for this loop to finish.
        while(l < 3){


            int random_index = (int) (Math.random() * zu_arry.length);

            if( random_index != word_index && !randomlist.contains((picked.equals("zulu") ? zu_arry : en_arry)[random_index])){

                if(picked.equals("zulu")){

                    randomlist.add(zu_arry[random_index]);

                }else {

                    randomlist.add(en_arry[random_index]);

                }
                l++;


            }


        }

        Word.setText(word);



        // Shuffling puts the correct answer, which was added first, on a random button.
        Collections.shuffle(randomlist);


        A1.setText(randomlist.get(0));
        A2.setText(randomlist.get(1));
        A3.setText(randomlist.get(2));
        A4.setText(randomlist.get(3));


    }

    public void start_timer() {

        Progress_Bar.startAnimation(timer_animation);
    }


    public void answer_picked(String answer_given){

        if(answer.equalsIgnoreCase(answer_given)){

            score++;

            MyScore.setBackgroundColor(getResources().getColor(R.color.colorGreen));

            // Score only rises by one per correct answer, so when it passes high, one increment
            // brings high level with it; high 5 with score rising to 6 gives high 6.
            if(score > high){

                high++;

                HighScore.setText("HIGH SCORE: "+ high);

                HighScore.setBackgroundColor(getResources().getColor(R.color.colorGold));

            }

            MyScore.setText("SCORE: "+ score);


            // Only a correct answer moves on to a new word and restarts the timer; a wrong pick
            // leaves the word and the running timer as they are.
            new_word();

        }else{

            // "0000" marks a timeout rather than a wrong answer
            if(answer_given.equals("0000")){



                score--;

                MyScore.setBackgroundColor(getResources().getColor(R.color.colorRed));

                // The penalty is clamped so the score never shows below zero: 0 minus 1 gives -1,
                // which is reset to 0.
                if(score <= 0){
                    score=0;
                    MyScore.setText("SCORE: "+ score);



                }else{


                    MyScore.setText("SCORE: "+ score);
                }

            }else{

                // A wrong pick marks the score red and vibrates for 100 ms but costs no points.
                MyScore.setBackgroundColor(getResources().getColor(R.color.colorRed));

                Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(100);

            }

        }

    }

    public void timer_up(){
         answer_picked("0000");

         // The timer restarts after a timeout only while the score is above zero; at zero it stays
         // stopped and the same word waits for a correct pick.
         if(score > 0){
             start_timer();
         }
    }

    public void popup_ad(){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }


}

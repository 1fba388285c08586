/*
 * Shows a grid of vowel and consonant cards for spelling practice and wires each card to an action
 * once the fragment's view exists. Tapping a vowel card plays that vowel's short clip from a
 * MediaPlayer built for the current view. Tapping a consonant card puts its letter group into one
 * shared Intent under "spell_out" and starts SpellActivity. An interstitial ad starts loading when
 * the view is set up, and popup_ad shows it only if loading has finished. The vowel players are
 * created in onViewCreated and released in onDestroyView, so their lifetime matches the view's.
 */
package za.welneto.zulureader;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * The fragment keeps its card views, sound players and launch Intent as fields, so the click
 * listeners set up in onViewCreated can reach them after that method returns.
 */
public class SpellingAudio extends Fragment {


    /**
     * Vowel cards; each one plays the matching *_Sound player when tapped.
     */
    CardView Vowl_A,Vowl_E,Vowl_I,Vowl_O,Vowl_U;
    /**
     * Consonant cards; each one launches SpellActivity with its own letter group as the
     * "spell_out" extra.
     */
    CardView Spell_b,Spell_c,Spell_dl,Spell_hl,Spell_m,Spell_mp,Spell_nq,Spell_nj,Spell_nd,
            Spell_ng,Spell_q,Spell_nx,Spell_th,Spell_tsh,Spell_x,Spell_y,Spell_z, Spell_nhl,
            Spell_jw, Spell_ch;

    CardView Book0,Book1,Book2,Book3,Book4;

    /**
     * Each player is created in onViewCreated and released in onDestroyView, so it is valid only
     * while the view exists.
     */
    public MediaPlayer A_Sound, E_Sound,I_Sound,O_Sound,U_Sound;

    /**
     * The interstitial is shared between onViewCreated, which starts loading it, and popup_ad,
     * which shows it.
     */
    InterstitialAd mInterstitialAd;

    /**
     * One Intent is reused by every consonant card, so each tap overwrites the single "spell_out"
     * extra before the activity is launched.
     */
    Intent i_spell;
    /**
     * Holds the host activity, taken in onViewCreated, for the ad and MediaPlayer calls that need
     * a Context.
     */
    public Context context;

    Intent i_amazon;
    TextView AppSpazaView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_spelling_audio, container, false);

    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The fragment is attached to its activity while its view is being created, so getActivity
        // returns the host here.
        context = getActivity();

        //show a surprise ad to our visitors :)
        MobileAds.initialize(context,"ca-app-pub-0000000000000000~0000000000");
        // The ad loads in the background. Showing it in popup_ad depends on isLoaded, so a show
        // call made before loading completes does nothing.
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        // The target activity is fixed once here, and only the extra changes per tap.
        i_spell = new Intent(getActivity(),SpellActivity.class);


        // Each vowel clip is loaded once per view and reused on every tap, so a tap plays without
        // a load delay; onDestroyView releases them.
        A_Sound = MediaPlayer.create(context,R.raw.a);

        // MediaPlayer.create returns a player that is already prepared, so the click handlers can
        // call start directly without a separate prepare step.
        E_Sound = MediaPlayer.create(context, R.raw.e);
        I_Sound = MediaPlayer.create(context, R.raw.i);
        O_Sound = MediaPlayer.create(context, R.raw.o);
        U_Sound = MediaPlayer.create(context, R.raw.u);

        // These ids must exist in activity_spelling_audio, the layout inflated in onCreateView, or
        // findViewById returns null and setting the listener fails.
        Vowl_A = view.findViewById(R.id.vowl_a);
        Vowl_E = view.findViewById(R.id.vowl_e);
        Vowl_I = view.findViewById(R.id.vowl_i);
        Vowl_O = view.findViewById(R.id.vowl_o);
        Vowl_U = view.findViewById(R.id.vowl_u);



        // Calling start on a player that is already playing has no effect, so a quick second tap
        // does not restart the clip. Once the clip has finished, the next tap plays it again from
        // the beginning.
        Vowl_A.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //play A sound
                A_Sound.start();
            }
        });
        Vowl_E.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //play E sound
                E_Sound.start();
            }
        });
        Vowl_I.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //play I sound
                I_Sound.start();
            }
        });
        Vowl_O.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //play O sound
                O_Sound.start();
            }
        });
        Vowl_U.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                U_Sound.start();
            }
        });




        // The consonant cards come from the same inflated layout, so each id must be present
        // there.
        Spell_b = view.findViewById(R.id.spell_b);
        Spell_c = view.findViewById(R.id.spell_c);
        Spell_dl = view.findViewById(R.id.spell_dl);
        Spell_hl = view.findViewById(R.id.spell_hl);
        Spell_m = view.findViewById(R.id.spell_m);
        Spell_mp = view.findViewById(R.id.spell_mp);
        Spell_nj = view.findViewById(R.id.spell_nj);
        Spell_nd = view.findViewById(R.id.spell_nd);
        Spell_ng = view.findViewById(R.id.spell_ng);
        Spell_nq = view.findViewById(R.id.spell_nq);
        Spell_q = view.findViewById(R.id.spell_q);
        Spell_th = view.findViewById(R.id.spell_th);
        Spell_tsh = view.findViewById(R.id.spell_tsh);
        Spell_x = view.findViewById(R.id.spell_x);
        Spell_y = view.findViewById(R.id.spell_y);
        Spell_z = view.findViewById(R.id.spell_z);
        Spell_nhl = view.findViewById(R.id.spell_nhl);
        Spell_nx = view.findViewById(R.id.spell_nx);
        Spell_jw = view.findViewById(R.id.spell_jw);
        Spell_ch = view.findViewById(R.id.spell_ch);




        // Every consonant listener follows one pattern: write the card's letter group into
        // i_spell, then start SpellActivity. Tapping b sends "b", and SpellActivity reads it back
        // under the "spell_out" key.
        Spell_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //launch spell activity

                i_spell.putExtra("spell_out","b");
                // startActivity uses the extras as they are at the moment of the call. A later tap
                // on another card replaces "spell_out" for the next launch only.
                startActivity(i_spell);

            }
        });

        Spell_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //launch spell activity

                i_spell.putExtra("spell_out","c");
                startActivity(i_spell);
            }
        });

        Spell_dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //launch spell activity

                i_spell.putExtra("spell_out","dl");
                startActivity(i_spell);
            }
        });

        Spell_hl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //launch spell activity

                i_spell.putExtra("spell_out","hl");
                startActivity(i_spell);
            }
        });

        Spell_m.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //launch spell activity

                i_spell.putExtra("spell_out","m");
                startActivity(i_spell);
            }
        });

        Spell_mp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //launch spell activity

                i_spell.putExtra("spell_out","mp");
                startActivity(i_spell);
            }
        });

        Spell_nj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //launch spell activity

                i_spell.putExtra("spell_out","nj");
                startActivity(i_spell);
            }
        });

        Spell_nd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //launch spell activity

                i_spell.putExtra("spell_out","nd");
                startActivity(i_spell);
            }
        });

        Spell_ng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //launch spell activity

                i_spell.putExtra("spell_out","ng");
                startActivity(i_spell);
            }
        });

        Spell_nq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //launch spell activity

                i_spell.putExtra("spell_out","nq");
                startActivity(i_spell);
            }
        });

        Spell_q.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //launch spell activity

                i_spell.putExtra("spell_out","q");
                startActivity(i_spell);
            }
        });

        Spell_th.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //launch spell activity

                i_spell.putExtra("spell_out","th");
                startActivity(i_spell);
            }
        });

        Spell_tsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //launch spell activity

                i_spell.putExtra("spell_out","tsh");
                startActivity(i_spell);
            }
        });

        Spell_x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //launch spell activity

                i_spell.putExtra("spell_out","x");
                startActivity(i_spell);
            }
        });

        Spell_y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //launch spell activity

                i_spell.putExtra("spell_out","y");
                startActivity(i_spell);
            }
        });

        Spell_z.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //launch spell activity

                i_spell.putExtra("spell_out","z");
                startActivity(i_spell);
            }
        });

        Spell_nhl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //launch spell activity

                i_spell.putExtra("spell_out","nhl");
                startActivity(i_spell);
            }
        });

        Spell_nx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //launch spell activity

                i_spell.putExtra("spell_out","nx");
                startActivity(i_spell);
            }
        });

        Spell_jw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //launch spell activity

                i_spell.putExtra("spell_out","jw");
                startActivity(i_spell);
            }
        });

        // The last listener repeats the shared pattern. Adding a new card means a new field, a
        // findViewById call and a listener with its own "spell_out" value.
        Spell_ch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //launch spell activity

                i_spell.putExtra("spell_out","ch");
                startActivity(i_spell);
            }
        });



    }

    @Override
    public void onDestroyView() {
        // The vowel clips are made for each view, so they are freed with it.
        A_Sound.release();
        // Releasing frees each player's native resources. After this the players cannot be started
        // again until onViewCreated creates new ones.
        E_Sound.release();
        I_Sound.release();
        O_Sound.release();
        U_Sound.release();
        // The players are released before the superclass tears down the view, while the fields
        // still hold them.
        super.onDestroyView();
    }

    /**
     * Shows the interstitial only if it has finished loading; otherwise the call does nothing.
     */
    public void popup_ad()
    {
        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }

}

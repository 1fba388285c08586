/*
 * Plays the quiz through its answer buttons and its timer animation. The en_word and zu_word
 * arrays pair words by index, which lets the test work out the right answer for whichever word is
 * shown.
 */
package za.welneto.zulureader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.animation.Transformation;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private GamifyActivity quiz;

    /**
     * Returns the right answer's button when right is true, and otherwise the last wrong one. On
     * the way it checks that every button shows a word from the other language.
     */
    private Button choice(boolean right) {
        List<String> english = Arrays.asList(quiz.getResources().getStringArray(R.array.en_word));
        List<String> zulu = Arrays.asList(quiz.getResources().getStringArray(R.array.zu_word));
        String word = quiz.Word.getText().toString();
        boolean askedInEnglish = english.contains(word);
        // For example, if the shown word is en_word[3], the answer is zu_word[3], and the reverse
        // holds when a Zulu word is shown.
        String answer = askedInEnglish ? zulu.get(english.indexOf(word)) : english.get(zulu.indexOf(word));

        Button found = null;
        List<String> shown = new ArrayList<>();
        for (Button button : new Button[]{quiz.A1, quiz.A2, quiz.A3, quiz.A4}) {
            String text = button.getText().toString();
            shown.add(text);
            assertTrue(text, (askedInEnglish ? zulu : english).contains(text));
            // This picks a matching button when right is true and a non-matching one when it is
            // false. When several qualify, the last one wins.
            if (text.equals(answer) == right) {
                found = button;
            }
        }
        assertTrue(shown + " lacks " + answer, shown.contains(answer));
        return found;
    }

    // Drives the 4.5 s timer animation from its first frame past its end.
    private void runOutOfTime() {
        long now = SystemClock.uptimeMillis();
        // The first call fixes the animation's start at now. The second call, 4600 ms later, falls
        // past the 4.5 s duration, so the animation finishes and its end handling runs.
        quiz.timer_animation.getTransformation(now, new Transformation());
        quiz.timer_animation.getTransformation(now + 4600, new Transformation());
    }

    @Test
    public void rightChoiceScoresAndWrongChoiceVibrates() {
        quiz = Host.open(Host.launch(Host.launchIntent()), R.id.nav_quiz);
        String word = quiz.Word.getText().toString();

        // A miss vibrates for 100 ms and leaves the same word on screen, and the score stays at 0.
        choice(false).performClick();
        Vibrator vibrator = (Vibrator) quiz.context.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        assertEquals(word, quiz.Word.getText().toString());
        assertEquals("SCORE: 0", quiz.MyScore.getText().toString());

        choice(true).performClick();
        assertEquals("SCORE: 1", quiz.MyScore.getText().toString());
        assertEquals("HIGH SCORE: 1", quiz.HighScore.getText().toString());
    }

    @Test
    public void runningOutOfTimeCostsAPointButNeverGoesBelowZero() {
        quiz = Host.open(Host.launch(Host.launchIntent()), R.id.nav_quiz);

        // A timeout at a score of 0 still leaves 0, because the penalty stops at zero.
        runOutOfTime();
        assertEquals("SCORE: 0", quiz.MyScore.getText().toString());

        // Two right answers bring the score to 2, so each later timeout can be seen to remove
        // exactly one point: 2, then 1, then 0.
        choice(true).performClick();
        choice(true).performClick();
        assertEquals("SCORE: 2", quiz.MyScore.getText().toString());
        runOutOfTime();
        assertEquals("SCORE: 1", quiz.MyScore.getText().toString());
        runOutOfTime();
        assertEquals("SCORE: 0", quiz.MyScore.getText().toString());
    }
}

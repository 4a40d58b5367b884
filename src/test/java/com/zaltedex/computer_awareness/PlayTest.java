/*
 * Drives single quiz-question screens of category 1, set 1, each opened at a given question index
 * with a running score. A right answer must raise the score, show the tick, disable the options
 * and store the letter in questions.yourans; after one second it starts the next question with
 * updated extras and finishes. A wrong answer is stored and freezes the score. The sound button
 * writes voice.status. Swipes can skip but not go back. Leaving asks first, and the last question
 * opens the result screen. Sounds are allowed before each test.
 */
package com.zaltedex.computer_awareness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltedex.computer_awareness.quiz.QuizListActivityNew;
import com.zaltedex.computer_awareness.quiz.QuizQuestionActivity;
import com.zaltedex.computer_awareness.quiz.ResultQuizActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    @Before
    public void setUp() {
        Screens.allowSounds();
    }

    /**
     * number is the 0-based question index, shown on screen as number+1, so question(2, 0) shows
     * "3"; score is the running score carried from screen to screen.
     */
    static QuizQuestionActivity question(int number, int score) {
        return Screens.open(QuizQuestionActivity.class, "catid", 1, "position", 0, "qunumber", number, "score", score);
    }

    /**
     * Maps a letter to its option button: 'c' - 'a' = 2 selects optc. Only a to d fall inside the
     * array.
     */
    static Button option(QuizQuestionActivity quiz, String letter) {
        int[] ids = {R.id.opta, R.id.optb, R.id.optc, R.id.optd};
        return quiz.findViewById(ids[letter.charAt(0) - 'a']);
    }

    /**
     * Reads which drawable resource an ImageView was built from, so tests compare resource ids
     * rather than images.
     */
    static int shownResource(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * Advances the paused main looper by one second so the delayed move to the next question runs;
     * without this no next screen starts.
     */
    static void waitForNext() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void rightAnswerScoresMarksAndOpensTheNextQuestion() {
        // Index 2 is the question with _id 3, as the yourans query below confirms.
        QuizQuestionActivity quiz = question(2, 0);
        assertEquals("Computer Basics Practice Set : 1", ((TextView) quiz.findViewById(R.id.quiztitle)).getText().toString());
        assertEquals("3", ((TextView) quiz.findViewById(R.id.qunum)).getText().toString());
        assertEquals("Which of these is an output device?", ((TextView) quiz.findViewById(R.id.qu)).getText().toString());
        assertEquals("Monitor", option(quiz, "c").getText().toString());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.qu_img).getVisibility());
        // A positive height means layout gave the scroll view space next to the banner.
        assertTrue("the question has room beside the banner", quiz.findViewById(R.id.scrollView).getHeight() > 0);

        // c is the right answer here, so the score goes from 0 to 1.
        option(quiz, "c").performClick();
        assertEquals(1, quiz.score);
        assertEquals(R.drawable.ansright, shownResource(quiz.findViewById(R.id.marks)));
        assertFalse(option(quiz, "a").isEnabled());
        assertEquals(1, Screens.queryInt("SELECT COUNT(*) FROM questions WHERE _id=3 AND yourans='c'"));
        waitForNext();
        Intent next = Screens.started(quiz, QuizQuestionActivity.class);
        // The next screen gets index 2+1 = 3 and the new score of 1.
        assertEquals(3, next.getIntExtra("qunumber", 0));
        assertEquals(1, next.getIntExtra("score", 0));
        assertTrue("the answered question leaves the back stack", quiz.isFinishing());
    }

    @Test
    public void wrongAnswerIsStoredAndStopsScoring() {
        // Index 0 is _id 1, a question with no image, opened with a running score of 4.
        QuizQuestionActivity quiz = question(0, 4);
        assertEquals(View.GONE, quiz.findViewById(R.id.qu_img).getVisibility());
        option(quiz, "a").performClick();
        assertFalse(option(quiz, "a").isEnabled());
        assertEquals(R.drawable.answrong, shownResource(quiz.findViewById(R.id.marks)));
        // A wrong answer starts nothing at once; the move waits for the delay.
        assertNull(shadowOf(quiz).getNextStartedActivity());

        // The second click, on b, changes neither the score nor the stored answer, so the first
        // answer is final.
        option(quiz, "b").performClick();
        assertEquals(4, quiz.score);
        assertEquals(1, Screens.queryInt("SELECT COUNT(*) FROM questions WHERE _id=1 AND yourans='a'"));
        waitForNext();
        assertEquals(4, Screens.started(quiz, QuizQuestionActivity.class).getIntExtra("score", 0));
    }

    @Test
    public void soundButtonFlipsTheStoredSetting() {
        QuizQuestionActivity quiz = question(0, 0);
        ImageView voice = quiz.findViewById(R.id.voice);
        assertEquals(R.drawable.sound, shownResource(voice));
        voice.performClick();
        assertEquals(R.drawable.mute, shownResource(voice));
        assertEquals(0, Screens.queryInt("SELECT status FROM voice WHERE _id=1"));
        // A freshly opened question reads the stored status, so it starts with sound off.
        assertEquals(0, question(1, 0).soundEnabled);
        voice.performClick();
        assertEquals(1, Screens.queryInt("SELECT status FROM voice WHERE _id=1"));
    }

    @Test
    public void leftSwipeSkipsRightSwipeRefusesShortSwipeDoesNothing() {
        QuizQuestionActivity quiz = question(0, 2);
        QuizQuestionActivity.SwipeTouchListener swipes = (QuizQuestionActivity.SwipeTouchListener)
                shadowOf((View) quiz.findViewById(R.id.scrollView)).getOnTouchListener();
        QuizQuestionActivity.SwipeTouchListener.FlingDetector fling = swipes.new FlingDetector();
        // Every fling starts from this touch-down at x=300, y=100.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0);

        // 300 to 250 is only 50 px to the left, too short to count, so onFling returns false and
        // nothing starts.
        assertFalse(fling.onFling(down, MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 250, 100, 0), -500, 0));
        assertNull(shadowOf(quiz).getNextStartedActivity());
        // 300 to 550 is 250 px to the right; a rightward swipe is refused with a toast because
        // earlier questions cannot be revisited.
        assertTrue(fling.onFling(down, MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 550, 110, 0), 500, 0));
        assertEquals("Oh! You can't go back!", ShadowToast.getTextOfLatestToast());
        // 300 to 50 is 250 px to the left with 10 px of vertical drift. It skips the question,
        // stores '0' as the answer, keeps the score at 2 and moves the index from 0 to 1.
        assertTrue(fling.onFling(down, MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 50, 110, 0), -500, 0));
        Intent next = Screens.started(quiz, QuizQuestionActivity.class);
        assertEquals(1, next.getIntExtra("qunumber", 0));
        assertEquals(2, next.getIntExtra("score", 0));
        assertEquals(1, Screens.queryInt("SELECT COUNT(*) FROM questions WHERE _id=1 AND yourans='0'"));
    }

    @Test
    public void leavingAsksFirstAndTheLastQuestionOpensTheResult() {
        // Index 9 is the tenth and last question of the set, opened with a score of 6.
        QuizQuestionActivity quiz = question(9, 6);
        shadowOf(quiz).clickMenuItem(android.R.id.home);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(quiz.getString(R.string.quiznoti), shadowOf(dialog).getMessage().toString());
        // The negative button cancels leaving, so no screen starts.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(quiz).getNextStartedActivity());

        // correctAnswer holds the right letter; answering it makes the score 6+1 = 7.
        option(quiz, quiz.correctAnswer).performClick();
        waitForNext();
        Intent result = Screens.started(quiz, ResultQuizActivity.class);
        assertEquals(7, result.getIntExtra("score", 0));
        // realquizid 1 is set position 0 plus 1.
        assertEquals(1, result.getIntExtra("realquizid", 0));
        assertEquals(1, result.getIntExtra("voicestatus", 0));
        assertTrue(quiz.isFinishing());

        // A fresh screen confirms leaving with the positive button, which returns to the
        // category's set list and finishes.
        QuizQuestionActivity leaving = question(9, 6);
        shadowOf(leaving).clickMenuItem(android.R.id.home);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Screens.started(leaving, QuizListActivityNew.class).getIntExtra("catid", 0));
        assertTrue(leaving.isFinishing());
    }
}

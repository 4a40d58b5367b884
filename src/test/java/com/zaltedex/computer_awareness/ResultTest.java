/*
 * Checks the result screen of category 1, opened with the extras the last question passes. The
 * score out of ten becomes a percentage, and each band has its own medal and message. A score
 * above 60 percent is stored in quizscore and raises the category's stage to unlock the next set;
 * a replay replaces the stored score. Next shows an interstitial whose dismissal opens the set
 * list. On the last set Next is hidden, and Retry, Share and Review open their screens.
 */
package com.zaltedex.computer_awareness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zaltedex.computer_awareness.quiz.QuizListActivityNew;
import com.zaltedex.computer_awareness.quiz.ResultQuizActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    @Before
    public void setUp() {
        Screens.allowSounds();
    }

    /** The result of set position+1 of the first category, as the last question opens it. */
    static ResultQuizActivity result(int score, int position) {
        // realquizid is position+1 because set positions start at 0 and set ids start at 1.
        return Screens.open(ResultQuizActivity.class, "catid", 1, "realquizid", position + 1, "position", position,
                "score", score, "voicestatus", 1, "quiztstring", "Computer Basics Practice Set : " + (position + 1));
    }

    static String text(ResultQuizActivity result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    static int stage() {
        // The stage is the highest unlocked set number of category 1.
        return Screens.queryInt("SELECT stage FROM category WHERE _id=1");
    }

    @Test
    public void passAboveSixtyStoresTheScoreUnlocksTheNextSetAndNextShowsTheAdThenTheList() {
        ResultQuizActivity result = result(7, 0);
        // 7 right out of 10 gives 70.
        assertEquals(70, result.percentage);
        assertEquals(R.drawable.mc, PlayTest.shownResource(result.findViewById(R.id.imageView4)));
        assertEquals(result.getString(R.string.gc), text(result, R.id.catname));
        assertEquals("7", text(result, R.id.rightqucount));
        // The wrong count is 10 - 7 = 3.
        assertEquals("3", text(result, R.id.wrongqucount));
        assertEquals(7, Screens.queryInt("SELECT score FROM quizscore WHERE catid=1 AND realquizid=1"));
        // 70 is above 60, so the stage rises from 1 to 2.
        assertEquals(2, stage());

        assertNotNull(result.interstitialAd);
        // Next consumes the ad: the field is cleared once the ad is shown.
        result.findViewById(R.id.buttonNext).performClick();
        assertNull(result.interstitialAd);
        // The ad's dismissal alone opens the list, once.
        assertEquals(1, Screens.started(result, QuizListActivityNew.class).getIntExtra("catid", 0));
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void replayReplacesTheScoreAndSixtyOrLessKeepsTheStage() {
        result(7, 0);
        // A replay of set 1 with a score of 6 gives 60 percent, still the mc medal.
        ResultQuizActivity replay = result(6, 0);
        assertEquals(R.drawable.mc, PlayTest.shownResource(replay.findViewById(R.id.imageView4)));
        assertEquals(1, Screens.queryInt("SELECT COUNT(*) FROM quizscore WHERE catid=1 AND realquizid=1"));
        assertEquals(6, Screens.queryInt("SELECT score FROM quizscore WHERE catid=1 AND realquizid=1"));
        // The stage stays at 2; the lower replay does not take it back.
        assertEquals(2, stage());
        // 6 on set 2 is 60 percent, which is not above 60, so set 3 stays locked.
        result(6, 1);
        assertEquals(2, stage());
    }

    @Test
    public void eachTierHasItsMedalAndMessage() {
        // Scores of 10, 8 and 5 give the ma, mb and mn medals with the ga, gb and gd messages; 7
        // and 6 gave mc above.
        int[][] tiers = {{10, R.drawable.ma, R.string.ga}, {8, R.drawable.mb, R.string.gb}, {5, R.drawable.mn, R.string.gd}};
        for (int[] tier : tiers) {
            ResultQuizActivity result = result(tier[0], 0);
            assertEquals(tier[1], PlayTest.shownResource(result.findViewById(R.id.imageView4)));
            assertEquals(result.getString(tier[2]), text(result, R.id.catname));
        }
    }

    @Test
    public void lastSetHidesNextAndRetryShareReviewOpenTheirScreens() {
        // Position 1 is set 2, the last of category 1's sets; a score of 9 gives 90 percent.
        ResultQuizActivity result = result(9, 1);
        assertEquals(View.GONE, result.findViewById(R.id.buttonNext).getVisibility());

        result.findViewById(R.id.retryButton).performClick();
        assertEquals(1, Screens.started(result, QuizListActivityNew.class).getIntExtra("catid", 0));
        result.findViewById(R.id.share).performClick();
        // Sharing goes through a chooser, so the shared text sits in the chooser's EXTRA_INTENT.
        Intent share = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(" 90%"));
        // goreview is called directly as the click method, and review opens at set position 1.
        result.goreview(null);
        assertEquals(1, Screens.started(result, QuestionsActivity.class).getIntExtra("position", 0));
    }
}

/*
 * Checks, in one test, the path from a weak result to the reward offer and back. The result screen
 * from ResultTest.result(6, 0) starts the reward screen with the category and next set ids.
 * Watching the stubbed video then raises the stored stage, unlocks the second set and leads to the
 * set list, and retry returns to the category's sets.
 */
package com.zaltedex.computer_awareness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zaltedex.computer_awareness.quiz.QuizListActivityNew;
import com.zaltedex.computer_awareness.quiz.ResultQuizActivity;
import com.zaltedex.computer_awareness.quiz.RewardOptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    @Test
    public void nextAtSixtyOrLessOpensTheRewardWhoseVideoUnlocksTheNextSet() {
        Screens.allowSounds();
        ResultQuizActivity result = ResultTest.result(6, 0);
        result.findViewById(R.id.buttonNext).performClick();
        Intent offer = Screens.started(result, RewardOptionActivity.class);
        assertEquals(1, offer.getIntExtra("catid", 0));
        assertEquals(2, offer.getIntExtra("nextrealquizid", 0));
        // The stage is still 1 here; only watching the video, below, raises it to 2.
        assertEquals(1, ResultTest.stage());

        RewardOptionActivity reward = Robolectric.buildActivity(RewardOptionActivity.class, offer).setup().get();
        View watch = reward.findViewById(R.id.button2);
        assertTrue(watch.isClickable());
        // The ad stub's loadAd reports the ad loaded at once, so by the end of setup the watch
        // button is clickable.
        assertEquals(View.INVISIBLE, reward.findViewById(R.id.progressBar).getVisibility());
        // The stub's show runs opened, started, completed, rewarded and closed in one call, so the
        // toast and the new stage can be checked right after the click.
        watch.performClick();
        assertEquals(reward.getString(R.string.rewardmsg), ShadowToast.getTextOfLatestToast());
        assertEquals(2, ResultTest.stage());
        QuizListActivityNew sets = Robolectric.buildActivity(QuizListActivityNew.class,
                Screens.started(reward, QuizListActivityNew.class)).setup().get();
        View second = StartTest.row((ListView) sets.findViewById(R.id.listView1), 1);
        assertEquals(View.GONE, second.findViewById(R.id.lock).getVisibility());

        // goretry is called directly with a null view, since only the intent it starts is checked.
        reward.goretry(null);
        assertEquals(1, Screens.started(reward, QuizListActivityNew.class).getIntExtra("catid", 0));
    }
}

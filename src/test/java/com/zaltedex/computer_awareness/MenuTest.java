/*
 * Checks the shared options menu on six screens. About opens AboutActivity, and the apps item
 * starts the market: store intent. Once Robolectric is told to reject unresolvable intents, the
 * contact item shows the no-mail-client toast on each screen. A second test presses Up on the
 * about screen and expects it to finish.
 */
package com.zaltedex.computer_awareness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zaltedex.computer_awareness.quiz.QuizListActivityNew;
import com.zaltedex.computer_awareness.quiz.QuizQuestionActivity;
import com.zaltedex.computer_awareness.quiz.RewardOptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void everyScreensMenuOpensAboutTheStoreAndTheMail() {
        Screens.allowSounds();
        // result(7, 0) is the result screen for set 1 of category 1 with a score of 7.
        Activity[] screens = {
                Screens.open(MainCategoryActivity.class),
                Screens.open(QuizListActivityNew.class, "catid", 1),
                Screens.open(QuizQuestionActivity.class, "catid", 1, "position", 0),
                ResultTest.result(7, 0),
                Screens.open(RewardOptionActivity.class, "catid", 1, "nextrealquizid", 2),
                Screens.open(QuestionsActivity.class, "catid", 1, "position", 0)};
        for (Activity screen : screens) {
            shadowOf(screen).clickMenuItem(R.id.about);
            Screens.started(screen, AboutActivity.class);
            shadowOf(screen).clickMenuItem(R.id.apps);
            // The market: intent is the one recorded, because by default Robolectric does not
            // throw for an unresolved intent, so the browser fallback is never reached.
            Intent store = shadowOf(screen).getNextStartedActivity();
            assertEquals("market://search?q=pub:example_publisher", store.getDataString());
        }
        // With no mail app on the device, each screen says so instead of failing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // From here on an unresolvable intent throws ActivityNotFoundException, which each
        // screen's contact handler turns into the toast.
        for (Activity screen : screens) {
            // Resetting here makes the assertion read this screen's toast, not one left by the
            // previous screen.
            ShadowToast.reset();
            shadowOf(screen).clickMenuItem(R.id.contact);
            assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void upLeavesAbout() {
        AboutActivity about = Screens.open(AboutActivity.class, "page", "about");
        // android.R.id.home is the Up item, which AboutActivity handles by finishing.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }
}

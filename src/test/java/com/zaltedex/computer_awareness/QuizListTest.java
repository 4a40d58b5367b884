/*
 * Checks the practice-set list of a category. With a stored score of 7 for set 1, category 1 lists
 * two sets: set 1 unlocked with "Score : 7" and set 2 locked with "Score : 0". Tapping the locked
 * row only shows a toast, while tapping the open row starts the question screen at position 0. A
 * category without a full set shows the no-questions box instead of the list.
 */
package com.zaltedex.computer_awareness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.zaltedex.computer_awareness.quiz.QuizListActivityNew;
import com.zaltedex.computer_awareness.quiz.QuizQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizListTest {

    @Test
    public void setsShowTheirScoresAndOnlyUnlockedOnesOpen() {
        // The score row is inserted before the screen opens, so the list built on opening includes
        // it.
        Screens.database().execSQL("INSERT INTO quizscore (realquizid, catid, score, datequiz) VALUES (?, ?, ?, ?)",
                new Object[]{1, 1, 7, "01-12-2026"});
        QuizListActivityNew sets = Screens.open(QuizListActivityNew.class, "catid", 1);
        ListView list = sets.findViewById(R.id.listView1);
        assertEquals(2, list.getCount());
        assertTrue("the list has room beside the banner", list.getHeight() > 0);
        View first = StartTest.row(list, 0);
        assertEquals("Computer Basics Practice Set : 1", StartTest.text(first, R.id.title));
        assertEquals("Score : 7", StartTest.text(first, R.id.score));
        assertEquals(View.GONE, first.findViewById(R.id.lock).getVisibility());
        View second = StartTest.row(list, 1);
        assertEquals("Score : 0", StartTest.text(second, R.id.score));
        // Set 2 is above the category's stage, so its lock shows.
        assertEquals(View.VISIBLE, second.findViewById(R.id.lock).getVisibility());

        shadowOf(list).performItemClick(1);
        assertEquals(sets.getString(R.string.lockmsg), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sets).getNextStartedActivity());

        shadowOf(list).performItemClick(0);
        // Positions are 0-based, so row 0 is set 1.
        assertEquals(0, Screens.started(sets, QuizQuestionActivity.class).getIntExtra("position", -1));
    }

    @Test
    public void categoryWithoutAFullSetShowsTheNoQuestionsBox() {
        // In the test data, category 2 lacks a full set of questions.
        QuizListActivityNew sets = Screens.open(QuizListActivityNew.class, "catid", 2);
        assertEquals(View.VISIBLE, sets.findViewById(R.id.noqubox).getVisibility());
        assertEquals(View.GONE, sets.findViewById(R.id.listView1).getVisibility());
    }
}

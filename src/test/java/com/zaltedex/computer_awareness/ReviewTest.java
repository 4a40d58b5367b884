/*
 * Checks the review list of set 1 in category 1 after answers are stored in questions.yourans. It
 * shows ten rows numbered from 1 under the title "Computer Basics : 1". A right answer paints the
 * row green and colours the chosen option green. An unanswered row keeps the plain background. A
 * wrong answer paints the row red and colours the chosen option red.
 */
package com.zaltedex.computer_awareness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    /**
     * Reads which drawable resource the row's l3 view was built from.
     */
    static int background(View row) {
        return shadowOf(row.findViewById(R.id.l3).getBackground()).getCreatedFromResId();
    }

    @Test
    public void reviewListsTheSetWithTheAnswersGiven() {
        // Question _id 1 gets b, a right answer, and _id 4 gets a, a wrong one; the rest stay
        // unanswered.
        Screens.database().execSQL("UPDATE questions SET yourans=? WHERE _id=?", new Object[]{"b", 1});
        Screens.database().execSQL("UPDATE questions SET yourans=? WHERE _id=?", new Object[]{"a", 4});
        QuestionsActivity review = Screens.open(QuestionsActivity.class, "catid", 1, "position", 0);
        assertEquals("Computer Basics : 1", review.getSupportActionBar().getTitle().toString());
        ListView list = review.findViewById(R.id.listView1);
        assertEquals(10, list.getCount());

        View right = StartTest.row(list, 0);
        assertEquals("1. Which device is used to enter text into a computer?", StartTest.text(right, R.id.qu));
        assertEquals(R.drawable.button_custom_green, background(right));
        assertEquals(ContextCompat.getColor(review, R.color.green),
                ((TextView) right.findViewById(R.id.optb)).getCurrentTextColor());
        assertEquals(R.drawable.button_custom_plan, background(StartTest.row(list, 1)));
        // The third question, _id 3, is the one with an image.
        assertEquals(View.VISIBLE, StartTest.row(list, 2).findViewById(R.id.qu_img).getVisibility());
        View wrong = StartTest.row(list, 3);
        assertEquals(R.drawable.button_custom_red, background(wrong));
        assertEquals(ContextCompat.getColor(review, R.color.red),
                ((TextView) wrong.findViewById(R.id.opta)).getCurrentTextColor());
    }
}

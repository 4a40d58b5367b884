/*
 * Starts the launcher and follows it to the category list. It checks that launch starts the update
 * service, and that each row shows its name, set count, new-question count and progress bar. It
 * also checks that tapping a row opens that category's quiz sets. The two static helpers build a
 * row through the adapter and read a text view from it, and RewardTest and UpdateTest reuse them.
 */
package com.zaltedex.computer_awareness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltedex.computer_awareness.quiz.QuizListActivityNew;
import com.zaltedex.computer_awareness.service.MyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static View row(ListView list, int position) {
        // Asks the adapter for a fresh view with no recycled one, so a row can be read even if the
        // list has not laid it out.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherStartsTheUpdateServiceAndOpensTheCategories() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(MyService.class.getName(),
                shadowOf(launcher).getNextStartedService().getComponent().getClassName());
        MainCategoryActivity categories = Robolectric.buildActivity(MainCategoryActivity.class,
                Screens.started(launcher, MainCategoryActivity.class)).setup().get();

        ListView list = categories.findViewById(R.id.listView1);
        assertEquals(2, list.getCount());
        View basics = row(list, 0);
        assertEquals("Computer Basics", text(basics, R.id.textCatnamenew));
        assertEquals("2 Practice Set (20 Questions)", text(basics, R.id.textQc));
        // Texts are compared whole, including the leading space of the new count.
        assertEquals(" 20 New", text(basics, R.id.newqc));
        assertEquals(View.VISIBLE, basics.findViewById(R.id.progress).getVisibility());
        // A category with fewer questions than one set shows no bar.
        View internet = row(list, 1);
        // The second category shows the empty-set message in place of a set count.
        assertEquals(categories.getString(R.string.dailygknull), text(internet, R.id.textQc));
        assertEquals(View.GONE, internet.findViewById(R.id.progress).getVisibility());

        shadowOf(list).performItemClick(1);
        // Clicking the second row passes catid 2 to the set list.
        assertEquals(2, Screens.started(categories, QuizListActivityNew.class).getIntExtra("catid", 0));
    }
}

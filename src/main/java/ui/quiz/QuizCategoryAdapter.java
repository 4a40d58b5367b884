/*
 * Fills one quiz-category row from a cursor with the category name, a count of new questions, the
 * number of full practice sets and a two-part progress bar. bindView reads NewQu, catname, TotalQu
 * and scoring from the current row. It takes the set size from the qucountquiz integer resource.
 */
package ui.quiz;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cursoradapter.widget.ResourceCursorAdapter;

import com.zaltedex.computer_awareness.R;

public class QuizCategoryAdapter extends ResourceCursorAdapter {


    public QuizCategoryAdapter(Context context, int layout, Cursor c, int flags) {
        super(context, layout, c, flags);
    }


    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final LinearLayout progressLayout = view.findViewById(R.id.progress);
        LinearLayout.LayoutParams doneParams, remainParams;
        LinearLayout done = view.findViewById(R.id.done);
        LinearLayout remain = view.findViewById(R.id.remain);
        TextView newqc = view.findViewById(R.id.newqc);

        int newQu = cursor.getInt(cursor.getColumnIndex("NewQu"));
        String img = cursor.getString(cursor.getColumnIndex("img"));
        TextView catname = view.findViewById(R.id.textCatnamenew);
        catname.setText(cursor.getString(cursor.getColumnIndex("catname")));
        TextView textPracticeSet = view.findViewById(R.id.textQc);
        // questionsPerSet must not be zero, or the division below throws ArithmeticException.
        int questionsPerSet = view.getResources().getInteger(R.integer.qucountquiz);
        int totalQu = cursor.getInt(cursor.getColumnIndex("TotalQu"));
        // Integer division counts only full sets. For example, 47 questions with questionsPerSet 10
        // gives 4 sets.
        int practiceSets = totalQu / questionsPerSet;
        int correctAnswers = cursor.getInt(cursor.getColumnIndex("scoring"));
        newqc.setText(" " + newQu + " New");
        // The new-question badge shows only for a positive NewQu; zero or a negative value hides
        // it and frees its space (GONE).
        if (newQu > 0) newqc.setVisibility(View.VISIBLE);
        else newqc.setVisibility(View.GONE);

        // Layout weights split the bar: done gets notScored and remain gets the correct count. For
        // example, 4*10 - 25 = 15 against 25.
        int notScored = (practiceSets * questionsPerSet) - correctAnswers;
        doneParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, notScored);
        remainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, correctAnswers);

        // Weights are applied even when the bar is hidden below, so both children get fresh params
        // on every bind.
        done.setLayoutParams(doneParams);
        remain.setLayoutParams(remainParams);
        // Fewer questions than one set gives 0 sets, for example TotalQu 7 with a set size of 10.
        // In that case the bar is hidden and the dailygknull string is shown instead of a count.
        if (practiceSets < 1) {
            progressLayout.setVisibility(View.GONE);
            textPracticeSet.setText(R.string.dailygknull);
        } else {
            progressLayout.setVisibility(View.VISIBLE);
            // With the earlier example, the text reads "4 Practice Set (47 Questions)".
            textPracticeSet.setText(practiceSets + " Practice Set" + " (" + totalQu + " Questions)");
        }
    }
}

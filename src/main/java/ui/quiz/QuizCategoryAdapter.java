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
        final LinearLayout layout3 = view.findViewById(R.id.progress);
        LinearLayout.LayoutParams a, b;
        LinearLayout done = view.findViewById(R.id.done);
        LinearLayout remain = view.findViewById(R.id.remain);
        TextView newqc = view.findViewById(R.id.newqc);

        int newQu = cursor.getInt(cursor.getColumnIndex("NewQu"));
        String img = cursor.getString(cursor.getColumnIndex("img"));
        TextView catname = view.findViewById(R.id.textCatnamenew);
        catname.setText(cursor.getString(cursor.getColumnIndex("catname")));
        TextView textPractiveSet = view.findViewById(R.id.textQc);
        // qpr must not be zero, or the division below throws ArithmeticException.
        int qpr = view.getResources().getInteger(R.integer.qucountquiz);
        int TotalQu = cursor.getInt(cursor.getColumnIndex("TotalQu"));
        // Integer division counts only full sets. For example, 47 questions with qpr 10 gives 4
        // sets.
        int PractiveSet = TotalQu / qpr;
        int NoofCorrectAns = cursor.getInt(cursor.getColumnIndex("scoring"));
        newqc.setText(" " + newQu + " New");
        if (newQu > 0) newqc.setVisibility(View.VISIBLE);
        else newqc.setVisibility(View.GONE);

        // Layout weights split the bar: done gets k and remain gets the correct count. For
        // example, 4*10 - 25 = 15 against 25.
        int k = (PractiveSet * qpr) - NoofCorrectAns;
        a = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, k);
        b = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, NoofCorrectAns);

        done.setLayoutParams(a);
        remain.setLayoutParams(b);
        // With fewer questions than one set, the bar is hidden and a fixed string is shown
        // instead.
        if (PractiveSet < 1) {
            layout3.setVisibility(View.GONE);
            textPractiveSet.setText(R.string.dailygknull);
        } else {
            layout3.setVisibility(View.VISIBLE);
            textPractiveSet.setText(PractiveSet + " Practice Set" + " (" + TotalQu + " Questions)");
        }
    }
}

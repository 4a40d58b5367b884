/*
 * Renders one practice-set row per item: its title, its stored score, and a lock icon when the
 * set's number is above the category's stage. When the list supplies a recycled row, it is
 * refilled rather than inflated again.
 */
package quizlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zaltedex.computer_awareness.R;

import java.util.ArrayList;

public class QuizListAdapter extends ArrayAdapter<QuizListItem> {
    public final int layout;

    public QuizListAdapter(Context context, int layout, ArrayList<QuizListItem> items) {
        super(context, layout, items);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row is inflated with attachToRoot false because the ListView adds it itself. The
        // layout must contain the title, score and lock views.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        // Example: with stage 1, set 1 shows no lock (1 > 1 is false) and set 2 shows it (2 > 1).
        QuizListItem item = getItem(position);
        ((TextView) row.findViewById(R.id.title)).setText(item.title);
        ((TextView) row.findViewById(R.id.score)).setText("Score : " + item.score);
        // A set above the stage stays locked until the set before it is passed.
        row.findViewById(R.id.lock).setVisibility(item.setNumber > item.stage ? View.VISIBLE : View.GONE);
        return row;
    }
}

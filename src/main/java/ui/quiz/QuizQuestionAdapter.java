/*
 * Renders one answered quiz question as a review row. bindView reads the question, four options,
 * the correct answer letter, the user's answer and an image name from the cursor. It decodes the
 * Base64 texts to UTF-8 strings, numbers the question by cursor position and shows a raw image
 * resource when one is named. It then colours the row and each option by comparing the answer
 * letters.
 */
package ui.quiz;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.cursoradapter.widget.ResourceCursorAdapter;

import com.zaltedex.computer_awareness.R;

import java.io.UnsupportedEncodingException;

public class QuizQuestionAdapter extends ResourceCursorAdapter {
    /**
     * Used for the image's resource lookup; the bindView context parameter is used for colours
     * instead.
     */
    public Context context;

    public QuizQuestionAdapter(Context context, int layout, Cursor c, int flags) {
        super(context, layout, c, flags);
        this.context = context;
    }


    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Cursor positions start at 0, so the first row is shown with "1. " before the question.
        int positionno = cursor.getPosition();
        positionno++;
        TextView txt_qu = view.findViewById(R.id.qu);
        TextView txt_ans1 = view.findViewById(R.id.opta);
        TextView txt_ans2 = view.findViewById(R.id.optb);
        TextView txt_ans3 = view.findViewById(R.id.optc);
        TextView txt_ans4 = view.findViewById(R.id.optd);

        ImageView qu_img = view.findViewById(R.id.qu_img);
        String question = cursor.getString(cursor.getColumnIndex("question"));
        String ans1 = cursor.getString(cursor.getColumnIndex("opta"));
        String ans2 = cursor.getString(cursor.getColumnIndex("optb"));
        String ans3 = cursor.getString(cursor.getColumnIndex("optc"));
        String ans4 = cursor.getString(cursor.getColumnIndex("optd"));
        // ans and userans are not decoded; they are compared as plain letters.
        String ans = cursor.getString(cursor.getColumnIndex("ans"));
        String userans = cursor.getString(cursor.getColumnIndex("yourans"));

        // Stored texts are Base64. Malformed input throws IllegalArgumentException here, because
        // this is outside the try block.
        byte[] data1 = Base64.decode(question, Base64.DEFAULT);
        byte[] data2 = Base64.decode(ans1, Base64.DEFAULT);
        byte[] data3 = Base64.decode(ans2, Base64.DEFAULT);
        byte[] data4 = Base64.decode(ans3, Base64.DEFAULT);
        byte[] data5 = Base64.decode(ans4, Base64.DEFAULT);
        // texts not decoded before a failure keep their stored value
        String text1 = question;
        String text2 = ans1;
        String text3 = ans2;
        String text4 = ans3;
        String text5 = ans4;
        // new String with a charset name throws the checked UnsupportedEncodingException, so the
        // try is needed to compile. On failure the exception is only logged, and the row still
        // binds.
        try {
            text1 = new String(data1, "UTF-8");
            text2 = new String(data2, "UTF-8");
            text3 = new String(data3, "UTF-8");
            text4 = new String(data4, "UTF-8");
            text5 = new String(data5, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only the question gets the number prefix; the options show their decoded text alone.
        txt_qu.setText(positionno + ". " + text1);
        txt_ans1.setText(text2);
        txt_ans2.setText(text3);
        txt_ans3.setText(text4);
        txt_ans4.setText(text5);
        String image = cursor.getString(cursor.getColumnIndex("img"));

        // A blank img hides the image. Otherwise the name is looked up as a raw resource in this
        // app's package, and getIdentifier returns 0 when none matches.
        if (!image.equals("")) {
            int res = this.context.getResources().getIdentifier(image, "raw", this.context.getPackageName());
            qu_img.setImageResource(res);
            qu_img.setVisibility(View.VISIBLE);
        } else qu_img.setVisibility(View.GONE);
        LinearLayout ll_row= view.findViewById(R.id.l3);

        // The row background is green when userans matches ans, plain for a userans of "0" and red
        // for any other answer. The match test comes first, so it wins over the "0" case. The
        // plain branch also clears any drawables on the question text.
        if (ans.equals(userans)) ll_row.setBackgroundResource(R.drawable.button_custom_green);
        else if (userans.equals("0")){
            ll_row.setBackgroundResource(R.drawable.button_custom_plan);
            txt_qu.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
        else ll_row.setBackgroundResource(R.drawable.button_custom_red);

        // Each option letter a to d gets one of three looks: the correct one gets a tick, bold
        // text and green; a wrong pick gets a cross, normal weight and red; the rest get no icon,
        // normal weight and primary_text. Every branch sets all three properties because the
        // adapter reuses row views, so a skipped reset would leave a previous row's icon or
        // colour.
        if (ans.equals("a")) {
            txt_ans1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
            txt_ans1.setTypeface(null, Typeface.BOLD);
            txt_ans1.setTextColor(ContextCompat.getColor(context, R.color.green));
        } else {
            if (userans.equals("a")) {
                txt_ans1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wrong, 0);
                txt_ans1.setTypeface(null, Typeface.NORMAL);
                txt_ans1.setTextColor(ContextCompat.getColor(context, R.color.red));
            } else{
                txt_ans1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txt_ans1.setTypeface(null, Typeface.NORMAL);
                txt_ans1.setTextColor(ContextCompat.getColor(context, R.color.primary_text));
            }
        }
        // For example, ans "b" with userans "c" gives a red row, a green tick on option b, a red
        // cross on option c, and plain options a and d.
        if (ans.equals("b")) {
            txt_ans2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
            txt_ans2.setTypeface(null, Typeface.BOLD);
            txt_ans2.setTextColor(ContextCompat.getColor(context, R.color.green));
        } else {
            if (userans.equals("b")) {
                txt_ans2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wrong, 0);
                txt_ans2.setTypeface(null, Typeface.NORMAL);
                txt_ans2.setTextColor(ContextCompat.getColor(context, R.color.red));
            } else{
                txt_ans2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txt_ans2.setTypeface(null, Typeface.NORMAL);
                txt_ans2.setTextColor(ContextCompat.getColor(context, R.color.primary_text));}
        }
        if (ans.equals("c")) {
            txt_ans3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
            txt_ans3.setTypeface(null, Typeface.BOLD);
            txt_ans3.setTextColor(ContextCompat.getColor(context, R.color.green));
        } else {
            if (userans.equals("c") ){
                txt_ans3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wrong, 0);
                txt_ans3.setTypeface(null, Typeface.NORMAL);
                txt_ans3.setTextColor(ContextCompat.getColor(context, R.color.red));
            } else{
                txt_ans3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txt_ans3.setTypeface(null, Typeface.NORMAL);
                txt_ans3.setTextColor(ContextCompat.getColor(context, R.color.primary_text));}
        }
        if (ans.equals("d")) {
            txt_ans4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
            txt_ans4.setTypeface(null, Typeface.BOLD);
            txt_ans4.setTextColor(ContextCompat.getColor(context, R.color.green));
        } else {
            if (userans.equals("d")){
                txt_ans4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wrong, 0);
                txt_ans4.setTypeface(null, Typeface.NORMAL);
                txt_ans4.setTextColor(ContextCompat.getColor(context, R.color.red));
            }else{
                txt_ans4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txt_ans4.setTypeface(null, Typeface.NORMAL);
                txt_ans4.setTextColor(ContextCompat.getColor(context, R.color.primary_text));}
        }
    }
}

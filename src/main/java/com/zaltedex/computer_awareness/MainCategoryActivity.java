/*
 * Builds the category screen from one SQL query over the local database. For each category it
 * counts all questions, counts the questions whose _id is above the count saved before the last
 * update, and sums the stored set scores. The cursor feeds QuizCategoryAdapter, and a tap sends
 * the row's id as catid to the practice-set list. The options menu opens the about screen, the
 * store listing through AdHelper, or a mail chooser for feedback. The database opened in onCreate
 * stays open while the screen lives and is closed in onDestroy.
 */
package com.zaltedex.computer_awareness;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltedex.computer_awareness.quiz.QuizListActivityNew;

import database.DatabaseHelper;

import ui.quiz.QuizCategoryAdapter;

import utils.AdHelper;
import utils.CountStore;

/**
 * The category screen: each category with its practice sets, progress and new questions. A tap
 * opens the category's practice sets.
 */
public class MainCategoryActivity extends AppCompatActivity {
    /**
     * Screens that open the database under this name share one file.
     */
    public static final String databaseName = AdHelper.getDatabaseName();
    public SQLiteDatabase db;
    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quizcategory);
        setSupportActionBar(findViewById(R.id.view));

        // The cursor below reads from this connection, so it must stay open until onDestroy.
        // Example: with a previous count of 40, a category holding questions _id 35 to 45 shows
        // NewQu 5 (41 to 45). IFNULL makes scoring 0 rather than null when the category has no
        // stored scores.
        db = new DatabaseHelper(this, databaseName).openDatabase();
        // NewQu counts the questions above the highest _id stored before the last update.
        Cursor cursor = db.rawQuery("SELECT category._id, category.catname, category.img,"
                + " (SELECT COUNT(*) FROM questions WHERE questions.catid=category._id) AS TotalQu,"
                + " (SELECT COUNT(*) FROM questions WHERE questions.catid=category._id AND questions._id>?) AS NewQu,"
                + " (SELECT IFNULL(SUM(score), 0) FROM quizscore WHERE quizscore.catid=category._id) AS scoring"
                + " FROM category ORDER BY category._id",
                new String[]{String.valueOf(CountStore.getPreviousCount(this))});
        listView = findViewById(R.id.listView1);
        // The click listener below receives the adapter's row id; the query's first column is
        // category._id.
        listView.setAdapter(new QuizCategoryAdapter(this, R.layout.category_row, cursor, 0));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, QuizListActivityNew.class);
            // The row id is a long, so it is narrowed to int for the catid extra.
            intent.putExtra("catid", (int) id);
            startActivity(intent);
        });
    }

    @Override
    public void onDestroy() {
        // This closes the connection that the list's cursor reads from, so nothing may query it
        // after this point.
        db.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true so the default handling is skipped; any unknown item
        // falls through to super.
        int id = item.getItemId();
        if (id == R.id.about) {
            startActivity(new Intent(this, AboutActivity.class));
            return true;
        }
        if (id == R.id.apps) {
            // AdHelper gets this activity as its context, so the store intents start from an
            // Activity.
            new AdHelper(this).openMoreApps();
            return true;
        }
        if (id == R.id.contact) {
            sendFeedback();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void sendFeedback() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the handlers to mail apps. If none resolves,
        // startActivity throws ActivityNotFoundException, which is caught below and shown as a
        // short toast instead of a crash.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback from " + getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Please write your feedback here.......");
        try {
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}

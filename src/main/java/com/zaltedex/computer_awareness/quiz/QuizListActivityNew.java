/*
 * Lists the practice sets of one category and opens a chosen set only if it is unlocked. onCreate
 * reads the category id and an optional row position from the launching intent, counts the
 * category's questions in the local database, splits them into fixed-size sets and builds one row
 * per set with its saved score and the category's unlocked stage. Tapping a row starts
 * QuizQuestionActivity with the category id and row position. Back and up both reset the task to
 * the main category screen.
 */
package com.zaltedex.computer_awareness.quiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.DatabaseHelper;

import com.zaltedex.computer_awareness.AboutActivity;
import com.zaltedex.computer_awareness.MainCategoryActivity;
import com.zaltedex.computer_awareness.R;

import java.util.ArrayList;

import utils.AdHelper;

import quizlist.QuizListAdapter;
import quizlist.QuizListItem;

/**
 * The Class QuizListActivityNew.
 */
public class QuizListActivityNew extends AppCompatActivity {
    public Toolbar toolbar;
    public SQLiteDatabase db;
    /**
     * selrow is the row to scroll to when the caller passes one, otherwise -1.
     */
    public int catid, selrow;
    public static final String DB_NAME = AdHelper.getDatabaseName();
    public ListView listView;
    public ArrayList<QuizListItem> qlist = new ArrayList<>();
    /**
     * stage is the highest unlocked set number (1-based), shared by every row and the click check;
     * score is reused per row while building the list.
     */
    public int stage, score, qcount;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quizcategory);
        toolbar = findViewById(R.id.view);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AdHelper adHelper = new AdHelper(this);
        FrameLayout frameLayout = findViewById(R.id.ad_view_container);
        adHelper.loadBannerAd(this, frameLayout,getResources().getString(R.string.ad_unit_id));

        Bundle extras = getIntent().getExtras();

        catid = extras.getInt("catid");
        if (getIntent().hasExtra("position")) {
            selrow = extras.getInt("position");
        }
        else{
            // -1 marks that no row position was supplied, so the later scroll to selrow is
            // skipped.
            selrow = -1;
        }

        // Number of questions that make up one practice set.
        qcount =  getResources().getInteger(R.integer.qucountquiz);

        DatabaseHelper myDbHelper = new DatabaseHelper(QuizListActivityNew.this, DB_NAME);
        db = myDbHelper.openDatabase();

        listView = findViewById(R.id.listView1);


        // Integer division drops any incomplete set: with 45 questions and qcount 10, tq is 4 and
        // the last 5 questions get no row.
        String query = "select category.catname, COUNT(questions._id)/" +this.qcount+" AS tq, category.stage AS catstage "
                + "FROM questions INNER JOIN category ON questions.catid=category._id WHERE questions.catid="+this.catid;
        Cursor c = db.rawQuery(query, null);

        c.moveToFirst();
        String catStr = c.getString(0)+" Practice Set";
        stage = c.getInt(2);
        int tq = c.getInt(1);
        c.close();
        Log.d("MIK","Stage: "+ stage);
        // Sets are numbered from 1, matching realquizid in quizscore, so set i's saved score is
        // looked up by that id.
        for (int i = 1; i <= tq ; i++) {
            Cursor res= db.rawQuery( "SELECT * FROM quizscore WHERE catid="+catid+" AND realquizid="+i+" LIMIT 1", null );
            if (res !=null & res.moveToFirst()) {
                // Column index 3 of the matching quizscore row holds the saved score; a set never
                // played shows 0.
                score = res.getInt(3);
            }else{
                score = 0;
            }
            res.close();
            String qstr = catStr+" : "+Integer.toString(i);
            QuizListItem q = new QuizListItem(qstr, i, score, stage);
            qlist.add(q);
        }
        QuizListAdapter adapter = new QuizListAdapter(QuizListActivityNew.this, R.layout.quiz_one_row, qlist);
        listView.setAdapter(adapter);
        // Scrolls to the last unlocked set, since stage is 1-based and list positions are 0-based.
        listView.setSelection(stage - 1);
        // A returned row position takes priority over the stage-based scroll.
        if(selrow > -1){
            listView.setSelection(selrow);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                Intent intent = new Intent(QuizListActivityNew.this, QuizQuestionActivity.class);
                // Only sets up to the unlocked stage can be opened
                if(stage>=position+1) {
                    intent.putExtra("catid", catid);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }else{
                    Toast.makeText(QuizListActivityNew.this, getString(R.string.lockmsg), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // All queries are finished by here; the click listener never uses db.
        db.close();
        LinearLayout noqubox = findViewById(R.id.noqubox);
        // tq is below 1 when the category has fewer questions than one full set, so the
        // empty-state box replaces the list.
        if(tq<1){
            listView.setVisibility(View.GONE);
            noqubox.setVisibility(View.VISIBLE);
        }
        else {
            listView.setVisibility(View.VISIBLE);
            noqubox.setVisibility(View.GONE);
        }
    }

    public void openAboutActivity() {
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }

    public void showMoreApps() {
        AdHelper appHelper = new AdHelper(this);
        appHelper.openMoreApps();
    }

    public void navigateToMainCategory() {
        Intent ic = new Intent(this, MainCategoryActivity.class);
        // Clearing the task makes the main category screen the only activity left, and finish
        // removes this one too.
        ic.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ic.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(ic);
        finish();
    }

    public void sendFeedbackEmail() {
        Intent email = new Intent(Intent.ACTION_SEND);
        // This MIME type narrows the chooser to apps that handle email.
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{ getString(R.string.email) });
        email.putExtra(Intent.EXTRA_SUBJECT, "Feedback from " + getString(R.string.app_name));
        email.putExtra(Intent.EXTRA_TEXT, "Please write your feedback here.......");
        try {
            startActivity(Intent.createChooser(email, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(QuizListActivityNew.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so returning always lands on a fresh main category
        // screen rather than the previous activity.
        navigateToMainCategory();

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled in onCreate arrives as android.R.id.home and behaves like back.
        if (id == android.R.id.home) {
            navigateToMainCategory();
            return true;
        }

        if (id == R.id.about) {
            openAboutActivity();
            return true;
        }
        if (id == R.id.apps) {
            showMoreApps();
            return true;
        }
        if (id == R.id.contact) {
            sendFeedbackEmail();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

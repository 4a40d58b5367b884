/*
 * Shows one page of a category's stored questions in a list. onCreate reads the category id and
 * zero-based page position from the launching intent, counts that category's questions with its
 * name for the toolbar title, and loads a slice of rows into a QuizQuestionAdapter. Up, back and
 * the menu route to the quiz list, about screen, more-apps link or a feedback email. The database
 * opened in onCreate is closed there, while the adapter's cursor stays open until onDestroy.
 */
package com.zaltedex.computer_awareness;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import database.DatabaseHelper;

import com.zaltedex.computer_awareness.quiz.QuizListActivityNew;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

import utils.AdHelper;

import ui.quiz.QuizQuestionAdapter;

public class QuestionsActivity extends AppCompatActivity {
	public SQLiteDatabase db;
	public static final String databaseName = AdHelper.getDatabaseName();
	public ListView listView;
	public Toolbar toolbar;
	public int categoryid;
	public int position;
	public int numPages;
	public int quescount;
	public String catname;
	public int queries;
	/**
	 * m is added to the page offset and stays 0 in this class, so the offset depends only on
	 * position.
	 */
	public int offset = 0 ,m = 0;
	public String title;
	public int pagesLeft;
	public Boolean flag = false;
	
	public void openAbout() {
		Intent intent = new Intent(this, AboutActivity.class);
		startActivity(intent);
	}
	
	public void openApps() {
		new AdHelper(this).openMoreApps();
	}
	
	/**
	 * Passes back the same catid and position so the list can reopen on this category; finish
	 * drops this screen from the back stack.
	 */
	public void openQuizList() {
		Intent intent = new Intent(this, QuizListActivityNew.class);
		intent.putExtra("catid", categoryid);
    	intent.putExtra("position", position);
		startActivity(intent);
		finish();
	}
	/**
	 * Wraps the send intent in a chooser; if no app can take it, a short toast is shown instead of
	 * the activity starting.
	 */
	public void sendFeedback() {
		Intent intent = new Intent(Intent.ACTION_SEND);
   	 	intent.setType("message/rfc822");
   	 	intent.putExtra(Intent.EXTRA_EMAIL, new String[] {getString(R.string.email)});
   	 	intent.putExtra(Intent.EXTRA_SUBJECT, 
   	 		"Feedback from "  + getString(R.string.app_name)); // subject
   	 	intent.putExtra(Intent.EXTRA_TEXT,	"Please write your feedback here.......");
   	 	// mail body
   	 	try {
   	 		startActivity(Intent.createChooser(intent, "Send mail..."));
   	 	} catch (ActivityNotFoundException ex) {
   	 		Toast.makeText(this, "There are no email clients installed.", 
   	 				Toast.LENGTH_SHORT).show();
   	 	}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quizcategory);
		
		toolbar = findViewById(R.id.view);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		/******************** Analytics**************************/
			/**
			 * Sending a tracker event for click reports
			 * */
			GoogleAnalytics.getInstance(this).newTracker(
					R.xml.tracker_config).send(new HitBuilders.EventBuilder().setCategory("UX")
					.setAction("click").setLabel("submit")
					.build());
			
		
		/******************** Analytics*******************************/
		//Now getting category id from last activity and setting it to category id
		Bundle extras = getIntent().getExtras();
		// Without a catid extra, categoryid and position keep their default 0, so the queries
		// below look up category 0.
		if(getIntent().hasExtra("catid"))
		{
			categoryid = extras.getInt("catid");
			position = extras.getInt("position");
	
		}
		//Getting Queriesfrom Integer, string.	
		queries = getResources().getInteger(R.integer.qucountquiz);
		//Open database
		db = (new DatabaseHelper(QuestionsActivity.this, databaseName)).openDatabase();
		// COUNT makes this an aggregate query, so it returns exactly one row even when the
		// category has no questions; catname is then null.
		String selectQuery ="select COUNT(questions._id), category.catname" +
						" FROM questions" + 
						" INNER JOIN category" + 
						" ON questions.catid=category._id" + 
						" WHERE questions.catid=" + 
						categoryid;
		Cursor cursor = db.rawQuery(selectQuery, null);

		cursor.moveToFirst();
    	    // Runs once because of the single aggregate row; quescount and catname come from that
    	    // row.
    	    while(!cursor.isAfterLast()){
    	    	quescount = cursor.getInt(0);
    	    	catname = cursor.getString(1);
    	    	cursor.moveToNext();
    	    }
    	    if (cursor != null && !cursor.isClosed()) {
    	        cursor.close();
    	    }
			// position is zero-based, so page 0 is titled with 1.
			getSupportActionBar().setTitle(catname+ " : " + (position+1));

			// Integer division drops a partial page: 45 questions with 10 per page give numPages
			// 4, and at position 2 pagesLeft is 2.
			numPages = quescount / queries;
			//MODIFY THE OFFSET FOR QUERY
			offset = (position*queries)+m;
			pagesLeft = numPages - position;
			title = catname  + " अभ्यास" + " : "  + pagesLeft;
			
		// Find ListView to populate
		listView = findViewById(R.id.listView1);
					
		// LIMIT and OFFSET select one page: with 10 per page and position 2 the offset is 20,
		// giving rows 21 to 30 of the category in the order SQLite returns them.
		Cursor cur = db.rawQuery("SELECT * from questions WHERE " + 
								"questions.catid=" + 
								categoryid +
								" LIMIT "+ queries + 
								" OFFSET " + offset, null);
		// Setup cursor adapter 
		QuizQuestionAdapter adapter = new QuizQuestionAdapter(this, R.layout.quone, cur, 0);
		
		// Attach cursor adapter to the ListView
		listView.setAdapter(adapter);	
		
		//Now on click its action
		  
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		        @Override
		        public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		                    // This position is the tapped row's index in the list, shadowing the
		                    // page field; only it is passed, as "m", without catid.
		                    Intent n = new Intent(QuestionsActivity.this, QuizListActivityNew.class);
		                    n.putExtra("m", position);
		                   startActivity(n);

		        }
		});
		
		//QUESTION NUMBER CODE ENDS///
		
		db.close();

	}

	@SuppressWarnings("deprecation")
	@Override
	public void onPause() {
		
		super.onPause();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onResume() {
		
		super.onResume();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onDestroy() {
		((QuizQuestionAdapter) listView.getAdapter()).getCursor().close();
		super.onDestroy();
			}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}
	
	
    @Override
    public void onBackPressed() {
    	// super finishes this activity first; openQuizList then starts the list with the current
    	// category and page.
    	super.onBackPressed();
    	 openQuizList();
    }
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		int id = item.getItemId();
        // The toolbar's up arrow, enabled in onCreate, arrives with this id and behaves like back.
        if (id == android.R.id.home) {
          
        	openQuizList();
            return true;
        }
		if(id == R.id.about) {
			openAbout();
			return true;
		}		
		if(id == R.id.apps) {
			openApps();
			return true;
		}
		if(id == R.id.contact) {
			sendFeedback();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
}

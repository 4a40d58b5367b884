package com.zaltedex.computer_awareness;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltedex.computer_awareness.dbhelper.AppController;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import database.DatabaseHelper;

import utils.PrefsHelper;
import utils.AdHelper;
import utils.CountStore;

/**
 * Splash screen opened from a notification tap. When ads are enabled, it adds server questions
 * newer than the highest local _id to the questions table, then moves on to the main category.
 * Otherwise it moves on at once.
 */
public class NotificationClickActivity extends Activity {
	public SQLiteDatabase db;
	public static final String databaseName = AdHelper.getDatabaseName();
	public int storedCount;
	public int fetchedCount;
	public TextView waitText ;
	public PrefsHelper prefs;
	public Boolean adsEnabled = false;
	
	public static String TAG = NotificationClickActivity.class.getSimpleName();

	public static int splashDelayMs = 2500;
	public void openMainCategory() {
    	Intent intent = new Intent(this, MainCategoryActivity.class);
    	// NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back from the main
    	// category cannot return to this splash.
    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    	startActivity(intent);
	}


	/**
	 * Async Task to make http request
	 */
	public class PrepareTask extends AsyncTask<String, Void, String> {

		@Override
        public void onPreExecute() {
			waitText.setText(getResources().getString(R.string.waitb));
        }

		@Override
		public String doInBackground(String... args) {
			 // This only enqueues the request. Rows are written later, in the response callback.
			 fetchQuestions();
			 return "Executed";
		}

		@Override
        public void onProgressUpdate(Void... values) {

        }

        @Override
        public void onPostExecute(String result) {
        	waitText.setText(getResources().getString(R.string.waitb));
        	
        	// Runs splashDelayMs (2500 ms) after the task ends, whether or not the request
        	// succeeded, so the main category opens even when nothing was fetched.
        	new Handler().postDelayed(new Runnable() {

        		/*
        		 * Opening the main category after a delay.
        		 */
        		@Override
        		public void run() {
        			// This method will be executed once the timer is over
        			// Start your app main activity
        			openMainCategory();
        			
        		}
        	}, splashDelayMs);
       	
        }
	}
	
	@Override
	public void onBackPressed() {
		 // Back skips past the splash to the main category instead of closing the app.
		 openMainCategory();
	}



	/**
	 * Asks only for ids above the local maximum. A row whose _id is already stored, as when two
	 * requests ask with the same maximum, is not inserted again.
	 */
	public final void fetchQuestions() {
		db = (new DatabaseHelper(NotificationClickActivity.this, databaseName)).openDatabase();

	
		//New URL String With Online Question ID as parameter
		 final String url = AppController.quizBankUrl
			        + "arrayofquenc.php?qid=" + getMaxQuestionId();
		JsonArrayRequest jsArrayRequest = new JsonArrayRequest(
				  url, new Response.Listener<JSONArray>() {
				 		 
				@Override
				
				public void onResponse(JSONArray response) {
					// Parsing json
					try {
							 
							// Set from the response length before any row is parsed, so it stays
							// nonzero even if a later row fails to parse.
							fetchedCount = (response.length());
							for (int i = 0; i < response.length(); i++) {
								// ADDING NEW RECORDS
								JSONObject obj = (JSONObject) response.get(i);
								String id = obj.getString("id");
								String qus = obj.getString("question");
								String opa = obj.getString("opta");
								String opb = obj.getString("optb");
								String opc = obj.getString("optc");
								String opd = obj.getString("optd");
								String ans = obj.getString("ans");
								String catid = obj.getString("catid");
								String explanation = obj.getString("explanation");
								String img = obj.getString("img");
								String yourans = obj.getString("yourans");
								
								ContentValues cvr = new ContentValues();
								cvr.put("_id", id);
								cvr.put("question", qus);
								cvr.put("opta", opa);
								cvr.put("optb", opb);
								cvr.put("optc", opc);
								cvr.put("optd", opd);
								cvr.put("ans", ans);
								cvr.put("catid", catid);
								// New rows always start with status 0.
								cvr.put("status", 0);
								cvr.put("explanation", explanation);
								cvr.put("img", img);
								cvr.put("yourans", yourans);
								
								db.insert(
										"questions", null, cvr);
							}
							//////CURRENT DATE TIME UPDATION START///
							Date date = new Date();
							// Day-month-year with zero padding, in the default time zone.
							String DATE_FORMAT = "dd-MM-yyyy";
							//Create SimpleDateFormat object with default Time Zone
							SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
							//Get current date using DateFormat object as String
							String currentDate = sdf.format(date);
							ContentValues cv = new ContentValues();
							cv.put("updationdate", currentDate);
							// Only the row with id 1 is updated. If that row is missing, nothing
							// changes.
							db.update("updation_info", cv, "id=1",null);
							//////CURRENT DATE TIME UPDATION END///
							
							//TAKING HELP FROM COUNTSTORE CLASS
							storedCount = CountStore.getStoredCount(getBaseContext());						
							//UPDATION CODE
							if(storedCount < getMaxQuestionId())    
				    		{
				    			CountStore.setPreviousCount(storedCount, getBaseContext());
				    			CountStore.setStoredCount(getMaxQuestionId(), getBaseContext());
				    		}
							
						
						

					} catch (JSONException e) {
						e.printStackTrace();
						Toast.makeText(getApplicationContext(),
								getString(R.string.errorupdate), Toast.LENGTH_LONG)
								.show();
					}
					
					//Open the main category only when data arrived
					if(fetchedCount > 0){
					Intent intent = new Intent(getBaseContext(), MainCategoryActivity.class);
			       	startActivity(intent);
					}
					
				}
				
					
			}, new Response.ErrorListener() {
				 
				@Override
				public void onErrorResponse(VolleyError error) {
		
				}
			});
				 AppController.getInstance().addToRequestQueue(jsArrayRequest);
		
	}
	
	/**
	 * MAX over an empty table is NULL, which getInt reads as 0, so the first request uses qid=0.
	 * Each call opens and closes its own connection.
	 */
	public int getMaxQuestionId(){
		SQLiteDatabase db = (new DatabaseHelper(NotificationClickActivity.this, databaseName)).openDatabase();
		Cursor allRows  = db.rawQuery("select MAX(_id) as maxidapp from questions", null);
		allRows.moveToFirst();
		int maxId = allRows.getInt(0);
		allRows.close();
		db.close();
		return maxId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcomeactivity);
		waitText = findViewById(R.id.wait);
		
		
		//CHECK ADS ENABLED OR NOT
		prefs = new PrefsHelper(getApplicationContext());
		adsEnabled = prefs.isAdsEnabled();
		/******AD CODES*****/
		final LinearLayout adTarget = findViewById(R.id.adnew);
			//Show ad layout if it is enabled
		if(adsEnabled){
				adTarget.setVisibility(View.VISIBLE);
				
				new PrepareTask().execute("");
		}else{ adTarget.setVisibility(View.GONE);
		openMainCategory();}
		/******AD CODES END*****/
		/******************** Analytics**************************/
		/**
		 * Sending a tracker event for click reports
		 * */
		GoogleAnalytics.getInstance(this).newTracker(
				R.xml.tracker_config).send(new HitBuilders.EventBuilder().setCategory("UX")
				.setAction("click").setLabel("submit")
				.build());
			
		
		/******************** Analytics*******************************/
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
	

	@Override
	public void onDestroy() {
		
		super.onDestroy();
	}

}

/*
 * Pulls new quiz questions from a remote endpoint into the local SQLite questions table when the
 * service handles an intent. fetchNewQuestions opens the database, sends the highest stored _id as
 * the qid parameter, and queues a Volley request whose listener inserts each returned object,
 * stamps updation_info, updates the id values kept in CountStore and posts a notification with the
 * number of rows stored. getMaxQuestionId opens its own connection each time it is called, so it
 * reflects rows inserted by the listener.
 */
package com.zaltedex.computer_awareness.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.core.app.NotificationCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.zaltedex.computer_awareness.MainActivity;
import com.zaltedex.computer_awareness.MainCategoryActivity;
import com.zaltedex.computer_awareness.R;
import com.zaltedex.computer_awareness.dbhelper.AppController;

import database.DatabaseHelper;

import utils.AdHelper;
import utils.CountStore;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyService extends IntentService {
    public static final String databaseName = AdHelper.getDatabaseName();
    public static String className = MainActivity.class.getSimpleName();
    public SQLiteDatabase database;
    /**
     * Written by the response listener, read by onHandleIntent through the return value of
     * fetchNewQuestions.
     */
    public int fetchedCount = 0;
    /**
     * CountStore's stored id as read inside the listener, compared with the new database maximum.
     */
    public int savedMaxId;
    public NotificationManager notificationManager;

    public MyService() {
        super("MyService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Integer count = fetchNewQuestions();
        if (count > 0) {
            showUpdateNotification(count);
        }
    }

    public final Integer fetchNewQuestions() {
        DatabaseHelper helper = new DatabaseHelper(this, databaseName);
        database = helper.openDatabase();
        // The query string is built before the request, so it carries the highest _id stored at
        // that moment.
        String str = AppController.quizBankUrl + "arrayofquenc.php?qid=" + getMaxQuestionId();
        JsonArrayRequest request = new JsonArrayRequest(str, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                try {
                    // Counts the rows as they are stored, so a parse failure part-way leaves only
                    // those here for the notification below.
                    fetchedCount = 0;
                    // Each object must have every key read below; getString throws JSONException
                    // for a missing key, which ends the loop for the rest of the array.
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject obj = (JSONObject) response.get(i);
                        String id = obj.getString("id");
                        String question = obj.getString("question");
                        String opta = obj.getString("opta");
                        String optb = obj.getString("optb");
                        String optc = obj.getString("optc");
                        String optd = obj.getString("optd");
                        String ans = obj.getString("ans");
                        String catid = obj.getString("catid");
                        Integer status = 0;
                        String explanation = obj.getString("explanation");
                        String img = obj.getString("img");
                        String yourans = obj.getString("yourans");
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_id", id);
                        contentValues.put("question", question);
                        contentValues.put("opta", opta);
                        contentValues.put("optb", optb);
                        contentValues.put("optc", optc);
                        contentValues.put("optd", optd);
                        contentValues.put("ans", ans);
                        contentValues.put("catid", catid);
                        contentValues.put("status", status);
                        contentValues.put("explanation", explanation);
                        contentValues.put("img", img);
                        contentValues.put("yourans", yourans);
                        // A row whose _id is already stored is not inserted again, nor counted.
                        if (database.insert("questions", null, contentValues) != -1) {
                            fetchedCount++;
                        }
                    }
                    // Formats the current day as two-digit day, two-digit month and four-digit
                    // year, separated by hyphens.
                    Date date = new Date();
                    String strDateFormat = "dd-MM-yyyy";
                    SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
                    String formattedDate = sdf.format(date);
                    ContentValues myContentValues = new ContentValues();
                    myContentValues.put("updationdate", formattedDate);

                    // Only the row with id 1 is changed; if that row is absent nothing is written.
                    database.update("updation_info", myContentValues, "id=1", null);
                    // Example: stored 120 and a new database maximum of 135 records 120 as the
                    // previous count and 135 as the stored count; if the maximum did not rise,
                    // both stay as they were.
                    savedMaxId = CountStore.getStoredCount(getBaseContext());

                    // Remember the previous highest id before storing the new one
                    if (savedMaxId < getMaxQuestionId()) {
                        // The old value must be saved before setStoredCount overwrites it.
                        CountStore.setPreviousCount(savedMaxId, getBaseContext());
                        CountStore.setStoredCount(getMaxQuestionId(), getBaseContext());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even after a JSONException, using the count of rows stored before it.
                if (fetchedCount > 0) {
                    showUpdateNotification(fetchedCount);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(className, "Error: " + error.getMessage());
            }
        });
        // The listener runs when Volley delivers the response, after this method has queued it.
        AppController.getInstance().addToRequestQueue(request);
        return fetchedCount;
    }

    /**
     * MAX with no GROUP BY always yields exactly one row, so moveToFirst has a row to read even
     * for an empty table.
     */
    public int getMaxQuestionId() {
        DatabaseHelper helper = new DatabaseHelper(this, databaseName);
        SQLiteDatabase database = helper.openDatabase();
        String SQL = "select MAX(_id) as maxidapp from questions";
        Cursor cursor = database.rawQuery(SQL, null);
        cursor.moveToFirst();
        int id = cursor.getInt(0);
        cursor.close();
        database.close();

        return id;
    }

    /**
     * Tapping opens MainCategoryActivity; using notification id 1 replaces any earlier update
     * notice rather than stacking another one.
     */
    public final void showUpdateNotification(Integer fetchedCount) {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent(this, MainCategoryActivity.class);
        // Request code 0 with FLAG_IMMUTABLE; the intent cannot be altered by whoever fires it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getString(R.string.app_name) + " Updated")
                        .setContentText("New " + fetchedCount + " questions added.")
                        .setTicker(getString(R.string.app_name)+" : New " + fetchedCount + " questions added !");
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        notificationManager.notify(1, builder.build());
    }
}

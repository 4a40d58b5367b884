/*
 * Offers a rewarded video that unlocks the next stage of a quiz category, then returns to that
 * category's quiz list. onCreate reads the category id and next quiz id from the launching intent,
 * registers this activity as the ad listener and starts loading, with the button disabled and a
 * spinner shown. onRewardedVideoAdLoaded re-enables the button, showvideo plays the ad, and
 * onRewarded writes the new stage to the database before opening the quiz list. The back button,
 * the toolbar home item and goretry also lead back to that list. Pause, resume and destroy are
 * forwarded to the ad instance.
 */
package com.zaltedex.computer_awareness.quiz;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zaltedex.computer_awareness.AboutActivity;
import com.zaltedex.computer_awareness.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import database.DatabaseHelper;

import utils.AdHelper;

public class RewardOptionActivity extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Resolved once, when the class is loaded, and shared by every instance.
     */
    private static final String databaseName = AdHelper.getDatabaseName();

    private RewardedVideoAd rewardedAd;

    private SQLiteDatabase database;

    ProgressBar progressBar;

    Button rewardButton;

    /**
     * Both are read from the intent extras in onCreate; Bundle.getInt yields 0 for a missing key.
     */
    int categoryId,nextQuizId;

    Toolbar toolbar;

    private void loadRewardedAd() {

        rewardedAd.loadAd(getString(R.string.ad_rewarded),
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

        Toast.makeText(this, getString(R.string.rewardmsg), Toast.LENGTH_SHORT).show();

        // A new connection is opened for each reward and closed straight after the single update.
        database= new DatabaseHelper(this, databaseName).openDatabase();

        // Unlock the next stage of this category
        ContentValues values = new ContentValues();

        values.put("stage",nextQuizId);

        // The where clause is built from the int id, so categoryId 3 with nextQuizId 7 sets stage
        // to 7 on the row matching "_id=3".
        database.update("category",values,"_id="+categoryId,null);
        database.close();

        // Unlike openQuizList, no task-clearing flags are set and this activity is not finished,
        // so it stays on the back stack.
        Intent intent=new Intent(this,QuizListActivityNew.class);

        intent.putExtra("catid",categoryId);

        startActivity(intent);

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }


    public void goretry(View view) {

        Intent intent=new Intent(this,QuizListActivityNew.class);

        intent.putExtra("catid",categoryId);

        startActivity(intent);

    }


    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Called by the ad SDK through the listener registered in onCreate, so the button only
        // becomes usable once a video can be shown.
        progressBar.setVisibility(View.INVISIBLE);
       rewardButton.setClickable(true);

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onBackPressed() {
        openQuizList();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rewardoption);

        toolbar = findViewById(R.id.view);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras=getIntent().getExtras();
        categoryId=extras.getInt("catid");
        nextQuizId=extras.getInt("nextrealquizid");


        // The SDK hands out an instance tied to this context, and it receives the listener
        // callbacks below.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);

        rewardedAd.setRewardedVideoAdListener(this);

        // One analytics event is sent each time the screen is created, including when it is
        // recreated.
        Tracker analytics= GoogleAnalytics.getInstance(this).newTracker(R.xml.tracker_config);
        analytics.send(new HitBuilders.EventBuilder()
                .setCategory("UX")
                .setAction("click")
                .setLabel("submit")
                .build());


        rewardButton = findViewById(R.id.button2);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        // The button stays unclickable and the spinner stays visible until the video has loaded.
        rewardButton.setClickable(false);
        loadRewardedAd();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad instance obtained in onCreate.
        rewardedAd.destroy(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.about:
                startActivity(new Intent(this, AboutActivity.class));
                return true;
            case R.id.apps:
                openPublisherApps();
                return true;
            case R.id.contact:
                sendFeedback();
                return true;
            case android.R.id.home:
                openQuizList();
                return true;


        }
        // Items not matched above fall back to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The ad is paused before the activity pauses and resumed after it resumes, mirroring the
        // lifecycle order.
        rewardedAd.pause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        rewardedAd.resume(this);
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    public void openQuizList(){
        Intent i = new Intent(this, QuizListActivityNew.class);
        i.putExtra("catid", categoryId);
        // Together with CLEAR_TASK, this makes the quiz list the only activity in a fresh task, so
        // Back from there does not return here.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }
    public void openPublisherApps()
    {
        new AdHelper(this).openMoreApps();
    }

    public void showvideo(View view) {

        // A tap before the video has loaded does nothing.
        if (rewardedAd.isLoaded()) {

            rewardedAd.show();

        }

    }

    public void sendFeedback()
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The rfc822 type narrows the chooser to apps that handle email.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback from " + getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Please write your feedback here.......");
        try {
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(RewardOptionActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }


}

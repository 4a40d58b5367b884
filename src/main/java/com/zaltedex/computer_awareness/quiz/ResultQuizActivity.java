/*
 * Shows the result of a finished quiz and records it. onCreate reads the score and ids from the
 * launching intent and turns the score into a percentage of the configured question count. It
 * picks a grade text and medal, then writes the result into the quizscore table of the database
 * named by AdHelper. The same pass counts the category's quizzes, hides the next button on the
 * last one, and raises the category's stage when the score is above 60 percent. An interstitial ad
 * starts loading in onCreate; if it has loaded by the time goToNextQuiz runs, it is shown and its
 * callbacks open the quiz list.
 */
package com.zaltedex.computer_awareness.quiz;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eralp.circleprogressview.CircleProgressView;
import com.zaltedex.computer_awareness.AboutActivity;
import com.zaltedex.computer_awareness.QuestionsActivity;
import com.zaltedex.computer_awareness.R;
import com.google.android.gms.ads.MobileAds;

import database.DatabaseHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.eralp.circleprogressview.ProgressAnimationListener;

import utils.AdHelper;

public class ResultQuizActivity extends AppCompatActivity {

	/**
	 * Resolved once when the class loads and passed to DatabaseHelper in onCreate.
	 */
	public static final String databaseName = AdHelper.getDatabaseName();

    /**
     * percentage is the whole-number share of correct answers, later read by goToNextQuiz and
     * sharenow; stage is the category's unlocked quiz number as stored in the database.
     */
    public int catId, quCountQuiz, realQuizId,  savedScore,  nextRealQuizId, score, percentage, stage;
    public String catName, quizDate, quizTitle;
    public int lessonId, position;
    /**
     * How many full quizzes the category's questions make up; it decides whether the next button
     * is shown.
     */
    public int stageCount;

    public TextView contentText;
	public ImageButton nextButton, retryButton, shareButton;
	public CircleProgressView circleProgressView;

    /**
     * A value of 1 means sound is on; it decides whether the sound is started in onCreate and
     * stopped in onPause and onDestroy.
     */
    public int voiceStatus;
    public MediaPlayer mediaPlayer;
	/**
	 * Null until a load succeeds, and set back to null after the ad shows or fails to load, so a
	 * loaded ad is shown at most once.
	 */
	public InterstitialAd interstitialAd;
    public Toolbar toolbar;

	public SQLiteDatabase database;


    public void openAboutPage() {

        Intent openAbout = new Intent(this, AboutActivity.class);
        openAbout.putExtra("page", "about");
        startActivity(openAbout);

    }

    public void showMoreApps() {
	
	    new AdHelper(this).openMoreApps();

    }

    /**
     * The new-task and clear-task flags drop the task's existing activities before the list opens,
     * and finish ends this screen as well.
     */
    public void goToQuizList() {
        Intent testList = new Intent(this, QuizListActivityNew.class);
        testList.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        testList.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        testList.putExtra("catid", catId);
        testList.putExtra("position", position);
        startActivity(testList);
        finish();

    }

	/**
	 * Chooses the next screen from the score. Above 60 percent it shows a loaded ad, or opens the
	 * quiz list if none has loaded; otherwise it opens the reward options. For example, 7 of 10
	 * gives 70 and leads to the list, while 6 of 10 gives 60 and leads to the reward options.
	 */
	public void goToNextQuiz() {

        Intent nextActivity = new Intent(getBaseContext(), QuizListActivityNew.class);


        if (percentage > 60) {

            if (interstitialAd != null) {
                // The ad's callbacks open the list once it is dismissed or fails to show.
                interstitialAd.show(ResultQuizActivity.this);
                return;
            } else {
                nextActivity = new Intent(getBaseContext(), QuizListActivityNew.class);
            }
        } else {
            nextActivity = new Intent(getBaseContext(), RewardOptionActivity.class);
        }

        // These extras go only with the direct paths; when the ad is shown, its callbacks start
        // the list with the category id alone.
        nextActivity.putExtra("catid", catId);
        nextActivity.putExtra("nextrealquizid", nextRealQuizId);
        startActivity(nextActivity);

	}

    /**
     * Opens a chooser for message/rfc822 handlers with the app's email resource as recipient and a
     * prefilled subject and body. If no activity can handle it, a short toast is shown instead.
     */
    public void sendFeedback() {


        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");

        i.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email)});
        i.putExtra(Intent.EXTRA_SUBJECT, "Feedback from " + getString(R.string.app_name));
        i.putExtra(Intent.EXTRA_TEXT, "Please write your feedback here.......");


        try {
            startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Loading is asynchronous: the field stays null until onAdLoaded runs, so a tap on next before
     * then goes straight to the list.
     */
    public void loadInterstitialAd() {
	    
	
        String interstitialAdUnitId = getResources().getString(R.string.int_ad_unit_id);
        MobileAds.initialize(
                this, initializationStatus -> {});

        InterstitialAd.load(this, interstitialAdUnitId, new AdRequest.Builder().build(),  new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                      // A null field makes goToNextQuiz take the path without an ad.
                      interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(InterstitialAd retrievedInterstitialAd) {
                        // The callback is attached as soon as the ad arrives, so dismissal and a
                        // failed show both continue to the same category's quiz list.
                        interstitialAd = retrievedInterstitialAd;
                        // Open the quiz list once the ad is dismissed or fails to show
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

		                    @Override
		                    public void onAdDismissedFullScreenContent() {
			                    Intent nextActivity= new Intent(getBaseContext(), QuizListActivityNew.class);
                                nextActivity.putExtra("catid", catId);

			                    startActivity(nextActivity);
		
		                    }
		
		                    @Override
		                    public void onAdFailedToShowFullScreenContent(AdError adError) {
			                    Intent nextActivity= new Intent(getBaseContext(), QuizListActivityNew.class);
			                    nextActivity.putExtra("catid", catId);

			                    startActivity(nextActivity);
		
		                    }
		
		                    @Override
		                    public void onAdShowedFullScreenContent() {
			                    // Clearing the reference once the ad appears stops a later
			                    // goToNextQuiz call from showing it again.
			                    interstitialAd = null;
		
		                    }

	                    });
                      }
                  });
        }


    /**
     * Opens the questions screen with the category id and position; the View parameter lets a
     * layout onClick attribute call it.
     */
    public void goreview(View view) {
        Intent reviewtest = new Intent(this, QuestionsActivity.class);
        reviewtest.putExtra("catid", catId);
        reviewtest.putExtra("position", position);

        startActivity(reviewtest);

    }

	@Override
    public void onBackPressed() {
		super.onBackPressed();

        // After the default back handling, the list is opened with the task cleared, so back lands
        // on this category's list.
        goToQuizList();

    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.result_quiz);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The per-quiz question count is the divisor for both the percentage and the quiz-count
		// query; a zero value would make the integer division throw.
		quCountQuiz = getResources().getInteger(R.integer.qucountquiz);

		GoogleAnalytics.getInstance(ResultQuizActivity.this)
				.newTracker(R.xml.tracker_config)
				.send(
				new HitBuilders.EventBuilder()
						.setCategory("UX")
						.setAction("click")
						.setLabel("submit")
						.build());


		loadInterstitialAd();


        // Bundle.getInt returns 0 for keys the caller did not put, so missing ids read as 0.
        Bundle queryResultIntent = getIntent().getExtras();

        catId = queryResultIntent.getInt("catid");
        realQuizId = queryResultIntent.getInt("realquizid");
        position = queryResultIntent.getInt("position");
        lessonId = queryResultIntent.getInt("lessonid");
        score = queryResultIntent.getInt("score");

        quizTitle = queryResultIntent.getString("quiztstring");
        voiceStatus = 1;
        // Only an explicit 1 from the caller turns sound on; a missing extra reads as 0.
        voiceStatus = queryResultIntent.getInt("voicestatus");



        // The player is created even when sound is off, so onDestroy can release it without a
        // check.
        mediaPlayer = MediaPlayer.create(this, R.raw.pc_sound);
        if (voiceStatus == 1) {
            mediaPlayer.start();
        }


		DatabaseHelper mDatabaseHelper = new DatabaseHelper(this, databaseName);
		database = mDatabaseHelper.openDatabase();

		final TextView textView = findViewById(R.id.lessonName);
        contentText = findViewById(R.id.content);
        final TextView catNameText = findViewById(R.id.catname);
		final ImageView medalImage = findViewById(R.id.imageView4);

		textView.setText(quizTitle);
		textView.setVisibility(View.GONE);
        getSupportActionBar().setTitle(quizTitle);
        // Integer division truncates: 7 of 10 gives 70, and 2 of 3 gives 66.
        percentage = (score * 100) / quCountQuiz;

        String gradeMessage="";
        int medalRes= 0;



        // The bands are below 60, 60 to 79, 80 to 99, and 100 or more, each with its own grade
        // string and medal.
        if (percentage < 60) {
            gradeMessage = getString(R.string.gd);
            medalRes = R.drawable.mn;
        }
        else if (percentage >= 60 && percentage < 80) {
            gradeMessage = getString(R.string.gc);
            medalRes = R.drawable.mc;
        }
        else if (percentage >= 80 && percentage < 100) {
            gradeMessage = getString(R.string.gb);
            medalRes = R.drawable.mb;
        }
        else {
            gradeMessage = getString(R.string.ga);
            medalRes = R.drawable.ma;
        }

        medalImage.setImageResource(medalRes);


        // COUNT divided by the per-quiz count is an integer division in SQLite, so 45 questions at
        // 10 per quiz yield 4 quizzes. The aggregate returns a single row that also carries the
        // category's name and stage.
        Cursor itemCursor = database.rawQuery("select COUNT(questions._id)/"+quCountQuiz+", category.catname, category.stage FROM questions INNER JOIN category ON questions.catid=category._id WHERE questions.catid=" + catId, null);

        // The loop keeps the last row's values; with one aggregate row it reads that row once.
        itemCursor.moveToFirst();
        while (!itemCursor.isAfterLast()) {
            stageCount = itemCursor.getInt(0);
            catName = itemCursor.getString(1);
            stage = itemCursor.getInt(2);
            itemCursor.moveToNext();
        }
        itemCursor.close();

        catNameText.setText(gradeMessage);

		
		
		
		Animation catnamezoomin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_splash);
		catNameText.startAnimation(catnamezoomin);
		medalImage.startAnimation(catnamezoomin);





        // The date is stored as day-month-year text in datequiz.
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        quizDate = dateFormat.format(date);

        ContentValues valuesforResult = new ContentValues();

        valuesforResult.put("realquizid", realQuizId);
        valuesforResult.put("catid", catId);
        valuesforResult.put("score", score);
        valuesforResult.put("datequiz", quizDate);

        int recordCount = 0;
        int quizResultId = 0;

        // The count shows whether this category and quiz already have a saved result, and _id
        // gives a matching row to overwrite. When nothing matches, the count is 0 and the insert
        // branch runs.
        Cursor quizResultCursor = database.rawQuery("SELECT COUNT(_id), quizscore._id  FROM quizscore WHERE quizscore.catid="+catId+" AND realquizid="+realQuizId, null);


        quizResultCursor.moveToFirst();
        while (!quizResultCursor.isAfterLast()) {
            recordCount = quizResultCursor.getInt(0);
            quizResultId = quizResultCursor.getInt(1);
            quizResultCursor.moveToNext();
        }
        quizResultCursor.close();


        // Overwrite an earlier result of the same quiz, otherwise store a new one
        if (recordCount > 0) {
            database.update("quizscore", valuesforResult, "_id=" + quizResultId, null);

        } else {
            database.insert("quizscore", null, valuesforResult);

        }


        // The ring animates to the percentage over 2000 milliseconds, starting at the top because
        // of the 270 degree start angle.
        circleProgressView = findViewById(R.id.circle_progress_view);
        circleProgressView.setTextEnabled(true);
        circleProgressView.setInterpolator(new AccelerateDecelerateInterpolator());
        circleProgressView.setStartAngle(270f);
        circleProgressView.setProgressWithAnimation(percentage, 2000);
        circleProgressView.addAnimationListener(new ProgressAnimationListener() {
            @Override
            public void onAnimationEnd() {
            }

            @Override
            public void onValueChanged(float value) {
            }
        });



        TextView testNo = findViewById(R.id.testno);
        testNo.setText(""+realQuizId);
        TextView totalQuNum = findViewById(R.id.totalqunum);
        totalQuNum.setText(""+quCountQuiz);
        TextView rightQuCount = findViewById(R.id.rightqucount);
        rightQuCount.setText(""+score);
        TextView wrongQuCount = findViewById(R.id.wrongqucount);
        // Wrong answers are the per-quiz count minus the score, e.g. 10 minus 7 gives 3.
        wrongQuCount.setText(""+ (quCountQuiz-score));






		savedScore = score;

		nextButton = findViewById(R.id.buttonNext);


        // Positions count from zero, so with 4 quizzes the button is hidden at position 3 and
        // shown at 0 to 2.
        if (position >= stageCount-1) {
            nextButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }

        retryButton = findViewById(R.id.retryButton);
        shareButton = findViewById(R.id.share);

        nextButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
            public void onClick(View v) {

                goToNextQuiz();
            }
        });
        // Retry opens the list without clearing the task, unlike goToQuizList.
        retryButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
            public void onClick(View v) {

    
                Intent i = new Intent(ResultQuizActivity.this, QuizListActivityNew.class);

                i.putExtra("catid", catId);

                startActivity(i);
            }
        });

        // Set after the listeners are attached, but they read it only on a later click, so
        // goToNextQuiz sees this value.
        nextRealQuizId = realQuizId + 1;


        // Unlock the next quiz of this category when the score is above 60%
        if (percentage > 60 && stage < nextRealQuizId) {

            // The stage only grows: passing quiz 2 with stage 2 sets it to 3, while a stage of 5
            // is left unchanged.
            ContentValues updateCategoryValues = new ContentValues();
            updateCategoryValues.put("stage", nextRealQuizId);
            database.update("category", updateCategoryValues, "_id=" + catId, null);

        }

}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    @Override
    public void onDestroy() {

        // stop runs only when onCreate started the sound; release frees the player in every case.
        if (voiceStatus == 1) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        super.onDestroy();
        finish();
    }
	
	

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {

		// The home arrow enabled in onCreate returns to the quiz list; unknown ids go to the
		// superclass.
		switch (item.getItemId()) {
		case android.R.id.home:
            goToQuizList();
			return true;
		case R.id.about:
            	openAboutPage();
			return true;

		case R.id.apps:
            	showMoreApps();
			return true;

		case R.id.contact:
            	sendFeedback();
			return true;
		}
		return super.onOptionsItemSelected(item);

    }

	@Override
    public void onPause() {
        if (voiceStatus == 1) {
            mediaPlayer.stop();
        }
        super.onPause();

        // finish here ends the result screen whenever it leaves the foreground, including when a
        // chooser opened from it appears.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Shares plain text through a chooser, with the category name as subject and a Hindi message
     * holding the quiz title, the percentage and a store link built from the package name.
     */
    public void sharenow(View view) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, catName);

        i.putExtra(
                Intent.EXTRA_TEXT,
                quizTitle
                        + " में मेरा स्कोर "
                        + percentage + "% है|  \n आप भी प्रयास करें| \n https://play.google.com/store/apps/details?id="
                        + getPackageName());
        startActivity(Intent.createChooser(i, "How do you want to share?"));
    }

}

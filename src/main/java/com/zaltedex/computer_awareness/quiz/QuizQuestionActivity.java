/*
 * Shows one question of a practice set from a SQLite database, scores the user's taps, and moves
 * on by launching a fresh copy of itself. Each instance reads the category id, set position,
 * question index and running score from its intent extras. It computes the row offset from these,
 * loads that row, Base64-decodes the texts and clears the stored answer. Tapping an option saves
 * the first choice through saveAnswer; a correct tap locks the buttons and posts advanceRunnable,
 * which calls openNextQuestion one second later. openNextQuestion carries the score forward, and
 * on the last question of the set it opens ResultQuizActivity instead.
 */
package com.zaltedex.computer_awareness.quiz;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zaltedex.computer_awareness.AboutActivity;
import com.zaltedex.computer_awareness.R;

import java.io.UnsupportedEncodingException;

import database.DatabaseHelper;
import utils.AdHelper;

public class QuizQuestionActivity extends AppCompatActivity {
    /**
     * Resolved once when the class loads, so every instance and every chained question screen
     * opens the same database name.
     */
    public static final String dbName= AdHelper.getDatabaseName();

    /**
     * position is the zero-based set number and questionIndex the zero-based question within that
     * set. score only survives from one question screen to the next because each new instance
     * receives it as an extra.
     */
    public int position,categoryId,questionTotal,questionsPerSet,setCount,practiceSet,questionIndex,
            score,soundEnabled,remainingCount,questionOffset;
    public String questionId,quizTitle,categoryName,questionText,optionAText,optionBText,optionCText,optionDText,correctAnswer,imageName;
    public Button optionAButton,optionBButton, optionCButton, optionDButton;
    public ImageView marksImage;
    public Toolbar toolbar;
    /**
     * Starts true for each question and turns false on the first wrong tap. It gates both
     * saveAnswer and score++, so only a correct first tap is stored and earns a point.
     */
    public boolean canAnswer;
    public MediaPlayer rightSound,wrongSound,nextSound;
    public Animation marksAnimation;
    public SQLiteDatabase database;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        AdHelper ad = new AdHelper(this);
        FrameLayout adLay = findViewById(R.id.ad_view_container);
        ad.loadBannerAd(this,adLay,getResources().getString(R.string.ad_unit_id));


        // GETTING CATEGORY AND SET POSITION

        Bundle extras = getIntent().getExtras();
        // Bundle.getInt returns 0 when a key is absent, so a missing "catid" or "position" quietly
        // means category 0 or the first set.
        categoryId=extras.getInt("catid");
        position=extras.getInt("position");

        // GETTING WHICH QUESTION USER IS SEEING

        if(getIntent().hasExtra("qunumber")){
            // The first question of a set is opened without "qunumber", so it starts at index 0.
            questionIndex=extras.getInt("qunumber");
        }else{questionIndex=0;}

        // GETTING USER SCORE

        score=extras.getInt("score");

        // CHECK WHETHER USER CAN ANSWER OR NOT

        canAnswer = true;

        // ANCHORING VARIABLES AND OBJECTS TO XML

        questionsPerSet=this.getResources().getInteger(R.integer.qucountquiz);             // QUESTIONS PER SET
        // Marked final so the listeners and code later in onCreate can use these locals.
        final TextView questionNumberTextView = findViewById(R.id.qunum);                  // QUESTION NUMBER
        final TextView questionTextView = findViewById(R.id.qu);                           // QUESTION
        final ImageView questionImage = findViewById(R.id.qu_img);                         // QUESTION IMAGE
        optionAButton = findViewById(R.id.opta);                                           // OPTION A
        optionBButton = findViewById(R.id.optb);                                           // OPTION B
        optionCButton = findViewById(R.id.optc);                                           // OPTION C
        optionDButton = findViewById(R.id.optd);                                           // OPTION D

        // STARTING DATABASE, GETTING VOICE STATUS AND CATEGORY NAME

        DatabaseHelper dbHelper = new DatabaseHelper(this, dbName);
        database = dbHelper.openDatabase();
        // Only the first row of voice is read. A status of 1 means sound on, and every check below
        // compares with 1, so any other value counts as muted.
        Cursor voiceCursor = database.rawQuery("SELECT status  FROM voice LIMIT 1",null);
        voiceCursor.moveToFirst();
        soundEnabled=voiceCursor.getInt(0);
        voiceCursor.close();
        // COUNT without GROUP BY gives a single row holding the question total and the category
        // name. If more rows ever came back, the loop would keep the values from the last one.
        Cursor categoryCursor = database.rawQuery("select COUNT(questions._id), category.catname FROM questions INNER JOIN category ON questions.catid=category._id " +
                "WHERE questions.catid="+categoryId,null);
        categoryCursor.moveToFirst();
        while(!categoryCursor.isAfterLast()) {
            questionTotal=categoryCursor.getInt(0);
            categoryName=categoryCursor.getString(1);
            categoryCursor.moveToNext();
        }
        categoryCursor.close();

        // Integer division drops a partial set. For example, 53 questions with 10 per set gives 5.
        setCount=questionTotal/questionsPerSet;

        // Row offset of this question within the category. For example, position 2, questionIndex
        // 3 and 10 per set gives 23, the 24th matching row.
        questionOffset=(questionsPerSet*position)+questionIndex;

        // A one-based set number, used in the title and passed to the result screen.
        practiceSet = position+1;

        quizTitle=categoryName +" Practice Set : "+practiceSet;

        TextView quizTitleTextview = findViewById(R.id.quiztitle);
        quizTitleTextview.setText(quizTitle);

        // HANDLING THE SPEAKER BUTTON

        final ImageButton voiceButton = findViewById(R.id.voice);
        voiceButton.setImageResource(soundEnabled == 1 ? R.drawable.sound : R.drawable.mute);
        // Changes the stored row with _id 1 and the local soundEnabled together, so later taps
        // here and the next question screen (which rereads the table) agree.
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentValues values = new ContentValues();
                if(soundEnabled==1){
                    values.put("status",0);
                    database.update("voice",values,"_id="+1,null);
                    voiceButton.setImageResource(R.drawable.mute);
                    soundEnabled=0;
                }else{
                    values.put("status",1);
                    database.update("voice",values,"_id="+1,null);
                    voiceButton.setImageResource(R.drawable.sound);
                    soundEnabled=1;
                }
            }
        });
        // KNOWING THE QUESTION
        Cursor questionCursor = database.rawQuery("SELECT * from questions WHERE questions.catid="+categoryId+ " LIMIT 1"
                + " OFFSET "+questionOffset,null);
        questionCursor.moveToFirst();
        // FILLING IN QUESTION
        questionId = questionCursor.getString(0);
        questionText = questionCursor.getString(1);
        optionAText = questionCursor.getString(2);
        optionBText = questionCursor.getString(3);
        optionCText = questionCursor.getString(4);
        optionDText = questionCursor.getString(5);
        correctAnswer = questionCursor.getString(6);
        imageName=questionCursor.getString(13);
        // EXTRACTING THE QUESTION FROM BASE64 ENCODING
        try{
            // Only the question and the four options are Base64-decoded. correctAnswer and
            // imageName are used exactly as stored.
            byte[] data = Base64.decode(questionText, Base64.DEFAULT);
            questionText=new String(data,"UTF-8");
            data = Base64.decode(optionAText,Base64.DEFAULT);
            optionAText=new String(data,"UTF-8");
            data = Base64.decode(optionBText,Base64.DEFAULT);
            optionBText=new String(data,"UTF-8");
            data = Base64.decode(optionCText,Base64.DEFAULT);
            optionCText=new String(data,"UTF-8");
            data = Base64.decode(optionDText,Base64.DEFAULT);
            optionDText=new String(data,"UTF-8");
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        // PLACING QUESTION
        questionNumberTextView.setText( (questionIndex+1)+"" );
        questionTextView.setText(questionText);
        optionAButton.setText(optionAText);
        optionBButton.setText(optionBText);
        optionCButton.setText(optionCText);
        optionDButton.setText(optionDText);
        // CHECKING WHETHER QUESTION HAS AN IMAGE OR NOT
        if(!imageName.equals("")){
            questionImage.setVisibility(View.VISIBLE);
            int resourceId =getResources().getIdentifier(imageName,"raw",getPackageName());
            questionImage.setImageResource(resourceId);
        }else{
            questionImage.setVisibility(View.GONE);
            questionImage.setImageResource(R.drawable.ansright);
        }
        // REMOVING QUESTION ANSWER SAVED IN DATABASE
        ContentValues answerValues = new ContentValues();
        // Resets the stored answer to "0" each time the question is shown. An earlier choice is
        // cleared until a tap saves a new letter.
        answerValues.put("yourans","0");
        database.update("questions",answerValues,"_id="+questionId,null);
        questionCursor.close();


        // Each instance creates its own players; onDestroy stops and releases them.
        rightSound = MediaPlayer.create(this,R.raw.right);
        wrongSound=MediaPlayer.create(this,R.raw.wrongnew);
        nextSound=MediaPlayer.create(this,R.raw.next);

        // GETTING THE NUMBER OF QUESTIONS IN THE CATEGORY

        Cursor countCursor = database.rawQuery("SELECT COUNT(*) AS qucount FROM questions WHERE questions.catid= "+categoryId,null);
        countCursor.moveToFirst();
        questionTotal  = countCursor.getInt(0);
        countCursor.close();

        // DETERMINING THE LEFT QUESTIONS

        remainingCount =questionsPerSet-questionIndex;         //          QUESTION LEFT COUNTER

        // HANDLING PROGRESS OF QUESTIONS WITH SLIDES

        LinearLayout.LayoutParams doneParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                questionIndex
        );
        LinearLayout.LayoutParams remainParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                remainingCount
        );
        LinearLayout doneLayout = findViewById(R.id.done);
        LinearLayout remainLayout = findViewById(R.id.remain);
        // The done bar is weighted by questionIndex and the remain bar by remainingCount, e.g. 3:7
        // at index 3 of 10.
        doneLayout.setLayoutParams(doneParams);
        remainLayout.setLayoutParams(remainParams);
        marksImage = findViewById(R.id.marks);
        // One animation object is shared by every answer button's marks display.
        marksAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.marks_anim);

        // ANSWER BUTTONS WITH VOICE AND SCORE
        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap is saved. After a wrong tap canAnswer is false, so later
                // taps, even on the right option, are not recorded.
                if (canAnswer) {
                    saveAnswer("a");
                }
                // Correct branch: all four buttons are disabled so the advance cannot be posted
                // twice. The next screen follows after 1000 ms.
                if (correctAnswer.equals("a")) {
                    optionAButton.setBackgroundResource(R.drawable.button_custom_qu_green);
                    optionAButton.setEnabled(false);
                    optionBButton.setEnabled(false);
                    optionCButton.setEnabled(false);
                    optionDButton.setEnabled(false);
                    // The view only supplies a main-thread handler. advanceRunnable runs there
                    // after the delay, finishes this activity and opens the next screen.
                    optionDButton.postDelayed(advanceRunnable, 1000);
                    if (soundEnabled == 1) {
                        rightSound.start();
                    }
                    // A point is added only when no wrong tap came first. A late correct tap still
                    // advances, but without score or mark animation.
                    if (canAnswer) {
                        score++;
                        // RIGHT ANS
                        marksImage.setVisibility(View.VISIBLE);
                        marksImage.setImageResource(R.drawable.ansright);
                        marksImage.startAnimation(marksAnimation);
                    }
                } else {
                    // Wrong branch: only the tapped button is disabled and shown red. The user can
                    // keep trying the others, but this question can no longer score.
                    marksImage.setVisibility(View.VISIBLE);
                    marksImage.setImageResource(R.drawable.answrong);
                    // STARTING ANIMATION
                    marksImage.startAnimation(marksAnimation);
                    // PLAYING THE SOUND
                    if (soundEnabled == 1) {
                        wrongSound.start();
                    }
                    optionAButton.setEnabled(false);
                    optionAButton.setBackgroundResource(R.drawable.button_custom_qu_red);
                    canAnswer = false;
                }
            }
        });

        // Same flow as option A, with "b" as the letter checked and saved.
        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canAnswer) {
                    saveAnswer("b");
                }
                if (correctAnswer.equals("b")) {
                    optionBButton.setBackgroundResource(R.drawable.button_custom_qu_green);
                    optionAButton.setEnabled(false);
                    optionBButton.setEnabled(false);
                    optionCButton.setEnabled(false);
                    optionDButton.setEnabled(false);
                    optionDButton.postDelayed(advanceRunnable, 1000);
                    if (soundEnabled == 1) {
                        rightSound.start();
                    }
                    if (canAnswer) {
                        score++;
                        // RIGHT ANS
                        marksImage.setVisibility(View.VISIBLE);
                        marksImage.setImageResource(R.drawable.ansright);
                        marksImage.startAnimation(marksAnimation);
                    }
                } else {
                    marksImage.setVisibility(View.VISIBLE);
                    marksImage.setImageResource(R.drawable.answrong);
                    // RUNNING THE ANIMATION
                    marksImage.startAnimation(marksAnimation);
                    // RUNNING THE WRONG TUNE
                    if (soundEnabled == 1) {
                        wrongSound.start();
                    }
                    optionBButton.setEnabled(false);
                    optionBButton.setBackgroundResource(R.drawable.button_custom_qu_red);
                    canAnswer = false;
                }
            }
        });

        // Same flow as option A, with "c" as the letter checked and saved.
        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canAnswer) {
                    saveAnswer("c");
                }
                if (correctAnswer.equals("c")) {
                    optionCButton.setBackgroundResource(R.drawable.button_custom_qu_green);
                    optionAButton.setEnabled(false);
                    optionBButton.setEnabled(false);
                    optionCButton.setEnabled(false);
                    optionDButton.setEnabled(false);
                    optionDButton.postDelayed(advanceRunnable, 1000);
                    if (soundEnabled == 1) {
                        rightSound.start();
                    }
                    if (canAnswer) {
                        score++;
                        // RIGHT ANS
                        marksImage.setVisibility(View.VISIBLE);
                        marksImage.setImageResource(R.drawable.ansright);
                        marksImage.startAnimation(marksAnimation);
                    }
                } else {
                    marksImage.setVisibility(View.VISIBLE);
                    marksImage.setImageResource(R.drawable.answrong);
                    // ANIMATION OF WRONG
                    marksImage.startAnimation(marksAnimation);
                    // SOUND OF WRONG
                    if (soundEnabled == 1) {
                        wrongSound.start();
                    }
                    optionCButton.setEnabled(false);
                    optionCButton.setBackgroundResource(R.drawable.button_custom_qu_red);
                    canAnswer = false;
                }
            }
        });

        // Same flow as option A, with "d" as the letter checked and saved.
        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canAnswer) {
                    saveAnswer("d");
                }
                if (correctAnswer.equals("d")) {
                    optionDButton.setBackgroundResource(R.drawable.button_custom_qu_green);
                    optionAButton.setEnabled(false);
                    optionBButton.setEnabled(false);
                    optionCButton.setEnabled(false);
                    optionDButton.setEnabled(false);
                    optionDButton.postDelayed(advanceRunnable, 1000);
                    if (soundEnabled == 1) {
                        rightSound.start();
                    }
                    if (canAnswer) {
                        score++;
                        // RIGHT ANS
                        marksImage.setVisibility(View.VISIBLE);
                        marksImage.setImageResource(R.drawable.ansright);
                        marksImage.startAnimation(marksAnimation);
                    }
                } else {
                    marksImage.setVisibility(View.VISIBLE);
                    marksImage.setImageResource(R.drawable.answrong);
                    marksImage.startAnimation(marksAnimation);
                    if (soundEnabled == 1) {
                        wrongSound.start();
                    }
                    optionDButton.setEnabled(false);
                    optionDButton.setBackgroundResource(R.drawable.button_custom_qu_red);
                    canAnswer = false;
                }
            }
        });
        // SWIPE GESTURE HANDLING
        final ScrollView layout = findViewById(R.id.scrollView);
        // Touches on the scroll view go to SwipeBackListener. A left swipe advances without
        // answering, which leaves score unchanged and the stored answer at "0".
        layout.setOnTouchListener(new SwipeBackListener(this, this));
    }

    @Override
    public void onDestroy() {
        // Each player is stopped and then released so its native resources are freed before the
        // activity goes away.
        nextSound.stop();
        wrongSound.stop();
        rightSound.stop();
        nextSound.release();
        wrongSound.release();
        rightSound.release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the leave-quiz dialog, and the method returns true to mark the key
        // event as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Cria os itens do menu
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Manipula o clique dos botões do menu
        int id = item.getItemId();
        // The toolbar's up arrow asks for the same confirmation as the back key.
        if (id == android.R.id.home) {
            confirmLeave();
            return true;
        }

        if (id == R.id.about) {
            openAbout();
            return true;
        }
        if (id == R.id.apps) {
            openMoreApps();
            return true;
        }
        if (id == R.id.contact) {
            sendFeedback();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void sendFeedback() {
        // The message/rfc822 type narrows the chooser to apps that handle mail. The catch shows a
        // toast when no app can take the intent.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback from " + getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Please write your feedback here.......");
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(QuizQuestionActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onBackPressed() {                 // handling back presses
        // super finishes this activity first, then openQuizList starts the list for the same
        // category and set.
        super.onBackPressed();
        openQuizList();
    }
    public void confirmLeave() {  // ask user whether to leave the quiz
        // Identical to confirmExit. "Yes" opens the quiz list (openQuizList already calls finish),
        // and "No" just closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(this.getString(R.string.quiznoti))
                .setPositiveButton(getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openQuizList();  // go back to previous list according to user response
                                finish();
                            }
                        })
                .setNegativeButton(getString(R.string.no),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();


    }
    /**
     * Writes the chosen letter into the yourans column of the current question's row. It
     * overwrites the "0" that onCreate stored.
     */
    public void saveAnswer(String opt) {     // saving the chosen option in database
        ContentValues values=new ContentValues();
        values.put("yourans", opt);
        database.update("questions", values, "_id=" + questionId, null);
    }
    public void openNextQuestion() {
        // A remainingCount of 1 means this is the last question of the set. For example, with 10
        // per set this holds at questionIndex 9.
        if (remainingCount == 1) {
            Bundle fillThis = new Bundle();
            // The result screen receives the one-based set number, sound state and title in a
            // bundle, plus catid, score and position as separate extras.
            fillThis.putInt("realquizid",practiceSet);
            fillThis.putInt("voicestatus",soundEnabled);
            fillThis.putString("quiztstring",quizTitle);

            Intent quizIntent = new Intent(getBaseContext(), ResultQuizActivity.class);
            quizIntent.putExtras(fillThis);
            quizIntent.putExtra("catid", categoryId);
            quizIntent.putExtra("score", score);
            quizIntent.putExtra("position", position);
            startActivity(quizIntent);
        } else {
            // Otherwise a new instance opens with questionIndex + 1 and the running score.
            // finish() below removes this one, so only one question screen stays on the back
            // stack.
            Intent i = new Intent(getBaseContext(), QuizQuestionActivity.class);
            i.putExtra("catid", categoryId);
            i.putExtra("score", score);
            i.putExtra("position", position);
            i.putExtra("qunumber", questionIndex + 1);
            startActivity(i);
        }
        finish();
    }
    public void openQuizList() {
        // Reopens the quiz list on the same category and set, then closes the question screen.
        Intent intent=new Intent(this,QuizListActivityNew.class);
        intent.putExtra("catid",categoryId);
        intent.putExtra("position",position);
        startActivity(intent);
        finish();
    }
    public void openMoreApps() {
        // Opening the listing is left entirely to AdHelper.
        AdHelper a = new AdHelper(this);
        a.openMoreApps();
    }

    public void openAbout() {
        Intent intent=new Intent(this,AboutActivity.class);
        // The "page" extra set to "about" tells AboutActivity which content to show.
        intent.putExtra("page","about");
        startActivity(intent);
    }
    public void confirmExit() {  // ask user whether to leave the quiz
        // Same dialog as confirmLeave, used for the hardware back key.
        new AlertDialog.Builder(this)
                .setMessage(this.getString(R.string.quiznoti))
                .setPositiveButton(getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openQuizList();  // go back to previous list according to user response
                                finish();
                            }
                        })
                .setNegativeButton(getString(R.string.no),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
    }
    /**
     * A non-static inner class, so building one needs an enclosing activity instance (see
     * SwipeBackListener). Subclasses decide what each swipe direction does.
     */
    public abstract class SwipeTouchListener implements View.OnTouchListener {
        public final GestureDetector gestureDetector;
        public SwipeTouchListener (Context context){
            gestureDetector = new GestureDetector(context, new FlingDetector());
        }
        public abstract void onSwipeRight();
        public abstract void onSwipeLeft();
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every touch is passed to the detector, and its return value tells the view whether
            // the event was handled.
            return gestureDetector.onTouchEvent(event);
        }

        public final class FlingDetector extends GestureDetector.SimpleOnGestureListener {
            private static final int SWIPE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();

                // Only a mostly horizontal fling counts: it must travel more than 100 px and move
                // faster than 100 px/s. For example, dx = -150, dy = 40, vx = -800 gives
                // onSwipeLeft.
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (distanceX > 0)
                        onSwipeRight();
                    else
                        onSwipeLeft();
                    return true;
                }
                return false;
            }
        }
    }
    /**
     * Posted after a correct tap. Because it runs later on the main thread, the green button and
     * sound are still visible and audible before the screen changes.
     */
    public Runnable advanceRunnable = new Runnable(){
        @Override
        public void run(){
            openNextQuestion();
        }
    };


}

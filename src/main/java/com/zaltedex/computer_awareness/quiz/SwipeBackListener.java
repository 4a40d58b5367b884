/*
 * Turns swipes on the quiz screen into navigation: a left swipe skips to the next question, and a
 * right swipe only shows a toast.
 */
package com.zaltedex.computer_awareness.quiz;

import android.content.Context;
import android.widget.Toast;

public class SwipeBackListener extends QuizQuestionActivity.SwipeTouchListener {

    public final QuizQuestionActivity quizActivity;

    public SwipeBackListener(QuizQuestionActivity activity, Context context) {
        // The qualified super call gives the inner SwipeTouchListener its enclosing activity.
        activity.super(context);
        this.quizActivity = activity;
    }

    @Override
    public void onSwipeLeft() {
        quizActivity.openNextQuestion();
    }

    @Override
    public void onSwipeRight() {
        Toast.makeText(quizActivity, "Oh! You can't go back!", Toast.LENGTH_SHORT).show();
    }
}

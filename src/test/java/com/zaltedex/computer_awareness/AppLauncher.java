/*
 * Runs the app from launch under Robolectric. A local quiz-bank server is started, and its URL is
 * set on AppController before anything reads it; MainActivity's launch is then replayed by hand.
 * The service intent that MainActivity started is created and handled in place, and the category
 * screen is built from the activity intent MainActivity started. Each category row's visible texts
 * are printed joined by " | ". After a wait on the finished-request counter, the title and text of
 * update notification 1 are printed. Try-with-resources closes the server even if a step throws.
 */
package com.zaltedex.computer_awareness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltedex.computer_awareness.dbhelper.AppController;
import com.zaltedex.computer_awareness.service.MyService;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quizbank.QuizBankServer;

/**
 * Starts the app in its host, Robolectric, as Android starts it from the launcher: the quiz bank
 * stand-in serves on 127.0.0.1, MainActivity starts the update service and opens the category
 * screen. Prints what that screen shows and the update notification. Run by name only (README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        try (QuizBankServer server = new QuizBankServer(QuizBankServer.BANK)) {
            // This is set before any activity is built, so the service's fetch goes to the local
            // server.
            AppController.quizBankUrl = server.baseUrl();
            Screens.allowSounds();
            AtomicInteger finished = Screens.finishedRequests();

            MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
            Intent service = shadowOf(launcher).getNextStartedService();
            // onHandleIntent is called directly so the update work finishes before the category
            // screen is built.
            Robolectric.buildService(MyService.class, service).create().get().onHandleIntent(service);
            MainCategoryActivity categories = Robolectric.buildActivity(MainCategoryActivity.class,
                    shadowOf(launcher).getNextStartedActivity()).setup().get();

            ListView list = categories.findViewById(R.id.listView1);
            System.out.println("== " + categories.getString(R.string.app_name));
            for (int i = 0; i < list.getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                StringBuilder line = new StringBuilder();
                // Hidden views are skipped, so each printed line holds only what the screen shows.
                for (int id : new int[]{R.id.textCatnamenew, R.id.textQc, R.id.newqc}) {
                    TextView text = row.findViewById(id);
                    if (text.getVisibility() == View.VISIBLE) {
                        line.append(" | ").append(text.getText().toString().trim());
                    }
                }
                // substring(3) drops the leading " | " separator.
                System.out.println(line.substring(3));
            }
            Screens.await(finished, 1);
            Notification update = shadowOf(UpdateTest.notifications()).getNotification(1);
            System.out.println("== notification: " + update.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + ": " + UpdateTest.text(update));
        }
    }
}

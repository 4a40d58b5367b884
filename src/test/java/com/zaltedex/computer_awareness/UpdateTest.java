/*
 * Tests the question update against a local QuizBankServer, which each test starts and points
 * AppController.quizBankUrl at. It covers the background service, the notification tap screen with
 * ads on and off, a tap screen recreated mid-request, a malformed answer and the push message.
 * Requests go through the app's Volley queue and finish asynchronously. So each test counts
 * finished requests with Screens.finishedRequests and runs the main looper with Screens.await
 * before reading the database. The database starts with 24 questions and the bank adds 3, giving
 * 27.
 */
package com.zaltedex.computer_awareness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.google.firebase.messaging.RemoteMessage;
import com.zaltedex.computer_awareness.dbhelper.AppController;
import com.zaltedex.computer_awareness.service.MyService;
import com.zaltedex.computer_awareness.utils.MyFirebaseMessagingService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import quizbank.QuizBankServer;
import utils.CountStore;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    QuizBankServer server;

    @Before
    public void startQuizBank() throws Exception {
        server = new QuizBankServer(QuizBankServer.BANK);
        // quizBankUrl is static, so it is set here before every test builds a screen or service.
        AppController.quizBankUrl = server.baseUrl();
    }

    @After
    public void stopQuizBank() {
        server.close();
    }

    static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    static Intent opens(Notification notification) {
        // contentIntent is a PendingIntent; its shadow returns the wrapped intent, whose component
        // names the screen a tap opens.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void serviceAddsTheNewQuestionsStoresTheCountsAndNotifiesOnce() throws Exception {
        AtomicInteger finished = Screens.finishedRequests();
        // create() runs only onCreate; onHandleIntent is then called directly on the test thread.
        MyService service = Robolectric.buildService(MyService.class).create().get();
        // Two starts before the answer ask for the same questions, which are added once.
        service.onHandleIntent(new Intent());
        service.onHandleIntent(new Intent());
        // await fails unless both requests are delivered within ten seconds.
        Screens.await(finished, 2);
        assertEquals(27, Screens.queryInt("SELECT COUNT(*) FROM questions"));
        // The stored count equals the question total after the update, and the previous count
        // stays 0.
        assertEquals(27, CountStore.getStoredCount(service));
        assertEquals(0, CountStore.getPreviousCount(service));
        // The update notification is posted with id 1.
        Notification update = shadowOf(notifications()).getNotification(1);
        assertEquals("New 3 questions added.", text(update));
        assertEquals(MainCategoryActivity.class.getName(), opens(update).getComponent().getClassName());

        // The next start is a new service, which asks above the highest id and adds nothing.
        notifications().cancelAll();
        // A new service instance makes the third request, so the awaited count rises to 3.
        Robolectric.buildService(MyService.class).create().get().onHandleIntent(new Intent());
        Screens.await(finished, 3);
        assertEquals(27, Screens.queryInt("SELECT COUNT(*) FROM questions"));
        // cancelAll removed the earlier notification, so a size of 0 shows that no new one was
        // posted.
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void tapWithAdsEnabledAddsTheQuestionsThenOpensTheCategoriesWhereTheyAreNew() throws Exception {
        AtomicInteger finished = Screens.finishedRequests();
        NotificationClickActivity tap = Robolectric.buildActivity(NotificationClickActivity.class).setup().get();
        Screens.await(finished, 1);
        assertEquals(27, Screens.queryInt("SELECT COUNT(*) FROM questions"));
        // One MainCategoryActivity start is made straight away, before the splash delay.
        Screens.started(tap, MainCategoryActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NotificationClickActivity.splashDelayMs));
        // After the splash delay a second start follows, and this one carries
        // FLAG_ACTIVITY_CLEAR_TASK.
        Intent categories = Screens.started(tap, MainCategoryActivity.class);
        assertTrue((categories.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        MainCategoryActivity screen = Robolectric.buildActivity(MainCategoryActivity.class, categories).setup().get();
        ListView list = screen.findViewById(R.id.listView1);
        // 22 and 5 make 27, so every question counts as new in the categories after the update.
        assertEquals(" 22 New", StartTest.text(StartTest.row(list, 0), R.id.newqc));
        assertEquals(" 5 New", StartTest.text(StartTest.row(list, 1), R.id.newqc));
    }

    @Test
    public void tapScreenRecreatedOnRotationAddsTheQuestionsOnce() throws Exception {
        // The queue holds the requests until both screens have asked, as a slow network does.
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        // A stopped queue takes requests but does not dispatch them, so the first screen and the
        // recreated one both ask before any answer arrives.
        queue.stop();
        AtomicInteger queued = new AtomicInteger();
        queue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                queued.incrementAndGet();
            }
        });
        AtomicInteger finished = Screens.finishedRequests();
        // recreate destroys the first activity and builds a new one, and each of them makes its
        // request.
        Robolectric.buildActivity(NotificationClickActivity.class).setup().recreate();
        // Waits at most 1000 rounds of 10 ms for both requests to be queued.
        for (int i = 0; queued.get() < 2 && i < 1000; i++) {
            Thread.sleep(10);
        }
        queue.start();
        Screens.await(finished, 2);
        // 27, not 30: the same three questions are added once though two answers arrive.
        assertEquals(27, Screens.queryInt("SELECT COUNT(*) FROM questions"));
    }

    @Test
    public void tapWithAdsDisabledOpensTheCategoriesAtOnce() {
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .edit().putBoolean("ads_enabled", false).commit();
        NotificationClickActivity tap = Robolectric.buildActivity(NotificationClickActivity.class).setup().get();
        assertEquals(View.GONE, tap.findViewById(R.id.adnew).getVisibility());
        Screens.started(tap, MainCategoryActivity.class);
        // Read without waiting for any request; the count stays 24.
        assertEquals(24, Screens.queryInt("SELECT COUNT(*) FROM questions"));
    }

    @Test
    public void malformedAnswerGivesTheUpdateErrorToast() throws Exception {
        Path bank = Files.createTempFile("bank", ".jsonl");
        // A one-line bank whose record the app is expected to reject as malformed.
        Files.writeString(bank, "{\"id\": \"30\", \"question\": \"SXM=\"}\n");
        try (QuizBankServer broken = new QuizBankServer(bank)) {
            AppController.quizBankUrl = broken.baseUrl();
            AtomicInteger finished = Screens.finishedRequests();
            Robolectric.buildActivity(NotificationClickActivity.class).setup();
            // A request counts as finished even when its answer fails, so await still reaches 1.
            Screens.await(finished, 1);
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.errorupdate), ShadowToast.getTextOfLatestToast());
        assertEquals(24, Screens.queryInt("SELECT COUNT(*) FROM questions"));
    }

    @Test
    public void pushMessagePostsTheNotificationThatOpensTheUpdate() {
        MyFirebaseMessagingService messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The message carries only the data key update; the sender string is just what the builder
        // requires.
        messaging.onMessageReceived(new RemoteMessage.Builder("app@example.com").addData("update", "1").build());
        // The push notification uses id 0, apart from the update notification's id 1.
        Notification push = shadowOf(notifications()).getNotification(0);
        assertEquals(messaging.getString(R.string.noti_msg), text(push));
        assertEquals(NotificationClickActivity.class.getName(), opens(push).getComponent().getClassName());
    }
}

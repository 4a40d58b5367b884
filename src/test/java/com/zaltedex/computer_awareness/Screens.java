package com.zaltedex.computer_awareness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.RequestQueue;
import com.zaltedex.computer_awareness.dbhelper.AppController;

import database.DatabaseHelper;

import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import utils.AdHelper;

/** What the tests share: screens opened as Android opens them, the database, the request queue. */
final class Screens {
    private Screens() {
    }

    /** The host plays no media until it knows it. */
    static void allowSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Opens a screen with extras given as name, value pairs (int or String). */
    static <T extends Activity> T open(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen that activity started, which must be of the given class. */
    static Intent started(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static SQLiteDatabase database() {
        return new DatabaseHelper(RuntimeEnvironment.getApplication(), AdHelper.getDatabaseName()).openDatabase();
    }

    static int queryInt(String sql, String... args) {
        try (Cursor cursor = database().rawQuery(sql, args)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** Counts the requests of the app's queue that have been answered and delivered. */
    static AtomicInteger finishedRequests() {
        AtomicInteger finished = new AtomicInteger();
        AppController.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                finished.incrementAndGet();
            }
        });
        return finished;
    }

    /** Runs the main looper until count requests have finished, for ten seconds at most. */
    static void await(AtomicInteger finished, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (finished.get() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, finished.get());
    }
}

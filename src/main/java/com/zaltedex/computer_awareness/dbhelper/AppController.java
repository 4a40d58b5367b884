/*
 * Application subclass that stores itself in a static field when the app starts and hands out one
 * lazily created Volley request queue. Callers reach it through getInstance, so it is only usable
 * after onCreate has run.
 */
package com.zaltedex.computer_awareness.dbhelper;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {

    public static final String TAG = AppController.class
            .getSimpleName();

    public RequestQueue requestQueue;

    public static AppController instance;

    /** The quiz bank that both update paths ask for new questions; a run points it at its own. */
    public static String quizBankUrl = "https://quizbank.example/appzone/chemistry_qu_bank/";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity starts, so getInstance returns null only if called earlier than
        // this.
        instance = this;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public RequestQueue getRequestQueue() {
        // Built on first use with the application context, so it outlives any single activity.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }


    public void addToRequestQueue(Request request) {
        // Tagging every request with TAG lets all requests queued here be cancelled together by
        // that tag.
        request.setTag(TAG);
        getRequestQueue().add(request);
    }
}

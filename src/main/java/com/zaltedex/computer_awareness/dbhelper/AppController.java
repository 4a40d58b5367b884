package com.zaltedex.computer_awareness.dbhelper;

import android.app.Application;

import u2.l_2;
import u2.m_2;

import v2.j_2;

public class AppController extends Application {

    public static final String TAG = AppController.class
            .getSimpleName();

    public m_2 requestQueue;

    public static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until the application's onCreate has run.
        instance = this;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public m_2 getRequestQueue() {
        // Created on first use and then reused, so every request goes to the same queue.
        if (requestQueue == null) {
            requestQueue = j_2.a(getApplicationContext());
        }

        return requestQueue;
    }


    public void addToRequestQueue(l_2 request) {
        // Every queued request carries this class name as its tag.
        request.H(TAG);
        getRequestQueue().a(request);
    }
}

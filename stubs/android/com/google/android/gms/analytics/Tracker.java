/* Stand-in for Google Analytics (its served version clashes with firebase-messaging here): hits are logged, nothing is sent. */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final int configResId;

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    public void send(Map<String, String> hit) {
        Log.d("Tracker", "tracker " + configResId + " hit " + hit);
    }
}

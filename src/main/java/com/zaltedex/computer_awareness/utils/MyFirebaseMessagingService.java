/*
 * Posts a fixed notification whenever a Firebase message reaches onMessageReceived, ignoring the
 * message's contents. showNotification builds a one-shot, immutable pending intent to
 * NotificationClickActivity, attaches a custom sound from the app's raw resources and high
 * priority, and posts it under id 0, so a new message replaces the previous notice instead of
 * adding one.
 */
package com.zaltedex.computer_awareness.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.zaltedex.computer_awareness.NotificationClickActivity;
import com.zaltedex.computer_awareness.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        showNotification(getResources().getString(R.string.noti_msg));
    }

    public final void showNotification(String message) {
        Intent intent = new Intent(this, NotificationClickActivity.class);
        // CLEAR_TOP removes activities above an existing NotificationClickActivity in its task
        // rather than stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);

        // An android.resource URI naming the raw resource notisound in this app's own package.
        Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getApplicationContext().getPackageName() + "/raw/notisound");
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_notification)
                .setLights(3, 200, 200)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setTicker(getString(R.string.noti_msg))
                .setSound(soundUri)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(0, mBuilder.build());
    }

}

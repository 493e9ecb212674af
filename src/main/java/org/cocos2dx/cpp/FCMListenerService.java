/*
 * Receives Firebase Cloud Messaging messages and posts one as a system notification that opens
 * AppActivity, but only when the data payload has a non-empty "message" entry. onMessageReceived
 * pulls out that text and resets the shared notificationId, then calls sendNotification.
 * sendNotification builds the notification from the app's manifest meta-data and from a drawable
 * looked up by name.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FCMListenerService extends FirebaseMessagingService {

    public static final String TAG = "GCMListenerService";

    /**
     * Static and mutable, so every instance of the service shares it; sendNotification reads it as
     * the id passed to notify.
     */
    public static int notificationId = 32768;
    public static final int DEFAULT_NOTIFICATION_ID = 32768;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String from = remoteMessage.getFrom();
        // Stays empty when the payload has no "message" key, and an empty string means no
        // notification is posted.
        String msg = "";

        if (remoteMessage.getData().size() > 0) {
            if (remoteMessage.getData().containsKey("message")) {
                msg = remoteMessage.getData().get("message");
            }
        }

        if (remoteMessage.getNotification() != null) {
            String body = remoteMessage.getNotification().getBody();
        }

        if (!msg.isEmpty()) {
			// Every notification reuses the same id, so a new one replaces the previous one
			notificationId = DEFAULT_NOTIFICATION_ID;
            sendNotification(msg);
        }
    }

    private void sendNotification(String message) {
        Intent intent = new Intent(this, AppActivity.class);
		
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TOP closes any activities above an existing AppActivity instead of stacking a new
        // one. FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, /* Request code */ intent,
                PendingIntent.FLAG_ONE_SHOT);

        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA);

            if(info != null){
                int resId = getResources().getIdentifier("pw_notification", "drawable", getPackageName());
                // The meta-data value serves as the channel id, the ticker and the title. If the
                // application has no meta-data bundle, this call throws and the catch below drops
                // the notification.
                String gameName = info.metaData.getString("com.game.name", "memory defrag");
                NotificationCompat.Builder notificationBuilder =
                   new NotificationCompat.Builder(this, gameName)
                        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                        .setSmallIcon(resId)
                        .setTicker(gameName)
                        .setContentTitle(gameName)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setPriority(Notification.PRIORITY_HIGH);

                NotificationManager notificationManager =
                        (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(notificationId, notificationBuilder.build());
            }
        } catch(Exception e) {
            e.printStackTrace();
            return;
        }
    }
}

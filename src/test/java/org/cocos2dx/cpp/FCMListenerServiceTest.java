/*
 * Robolectric tests that deliver push messages to FCMListenerService through the
 * FirebaseMessagingService stub and check the notification it posts. Only a non-empty "message"
 * data value leads to a notification. Each notification goes under the same id, so a newer message
 * replaces the older one.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class FCMListenerServiceTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    /** Delivers a push message as the messaging host does: the extras of the intent that starts the service. */
    private void deliver(String... keysAndValues) {
        // The RemoteMessage stub takes the "from" extra as the sender and leaves it out of the
        // message's data.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setClass(mContext, FCMListenerService.class)
                .putExtra("from", "sender");
        // Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        // startCommand calls the stub's onStartCommand, which hands the extras to
        // onMessageReceived and then stops the service.
        Robolectric.buildService(FCMListenerService.class, intent).create().startCommand(0, 1);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void messagePostsANotificationThatOpensTheApp() {
        deliver("message", "Hello");

        assertEquals(1, notifications().size());
        Notification notification = notifications().getNotification(FCMListenerService.DEFAULT_NOTIFICATION_ID);
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Game", notification.extras.getString(Notification.EXTRA_TITLE));
        // The small icon must be the app's pw_notification drawable, looked up by name.
        assertEquals(mContext.getResources().getIdentifier("pw_notification", "drawable", mContext.getPackageName()),
                notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // Tapping the notification must open AppActivity.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(new ComponentName(mContext, AppActivity.class), opened.getComponent());
    }

    @Test
    public void aSecondMessageReplacesTheFirst() {
        deliver("message", "Hello");
        deliver("message", "Again");

        assertEquals(1, notifications().size());
        assertEquals("Again", notifications().getNotification(FCMListenerService.DEFAULT_NOTIFICATION_ID)
                .extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aMessageWithoutTextPostsNothing() {
        // Neither a data key other than "message", nor a notification body (which the stub puts in
        // getNotification rather than getData), nor an empty message may post anything.
        deliver("other", "Hello", "gcm.notification.body", "Body");
        deliver("message", "");

        assertEquals(0, notifications().size());
    }
}

package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase messaging's message (not served here), made from the extras it arrives
 * in: the sender under "from", a notification body under NOTIFICATION_BODY, and the other string
 * extras as its data.
 */
public class RemoteMessage {
    public static final String FROM = "from";
    public static final String NOTIFICATION_BODY = "gcm.notification.body";

    private final Bundle mExtras;

    public RemoteMessage(Bundle extras) {
        mExtras = extras;
    }

    public String getFrom() {
        return mExtras.getString(FROM);
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : mExtras.keySet()) {
            Object value = mExtras.get(key);
            // Only these two keys are dropped; Firebase drops every gcm. and google. key.
            if (value instanceof String && !key.equals(FROM) && !key.equals(NOTIFICATION_BODY)) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification getNotification() {
        String body = mExtras.getString(NOTIFICATION_BODY);
        return body == null ? null : new Notification(body);
    }

    public static class Notification {
        private final String mBody;

        Notification(String body) {
            mBody = body;
        }

        public String getBody() {
            return mBody;
        }
    }
}

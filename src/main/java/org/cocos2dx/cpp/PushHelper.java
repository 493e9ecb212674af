/*
 * A lazily created singleton that forwards tags and tracking events to the GrowthPush singleton.
 * It prints and discards any exception, so the caller never sees a failure.
 */
package org.cocos2dx.cpp;

import android.content.Context;

import com.growthpush.GrowthPush;

import jp.co.gartavia.libs.PushManager;

public class PushHelper {
    public static PushHelper sInstance = null;

    public Context mContext			= null;
    public PushManager mManager = null;

    public static synchronized PushHelper getInstance() {
        if(sInstance == null) {
            sInstance = new PushHelper();
        }
        return sInstance;
    }

    public void initialize(final Context context, PushManager manager)  {
        // Keeps the application context, which lives as long as the process, instead of the
        // context passed in.
        mContext		= context.getApplicationContext( );
        mManager		= manager;
    }
    /**
     * Works without initialize, since it uses only the GrowthPush instance.
     */
    public void setStringTag(String name, String value) {
        try {
            GrowthPush push = GrowthPush.getInstance();
            push.setTag(name, value);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setBadgeNumber(int num) {
    }
    public void sendTrackEvent(String event) {
        try {
            GrowthPush push = GrowthPush.getInstance();
            push.trackEvent(event);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

}

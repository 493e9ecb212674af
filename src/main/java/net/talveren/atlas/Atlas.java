package net.talveren.atlas;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import net.talveren.atlas.model.DeviceInfo;

/**
 * Static facade; every call forwards to one shared AtlasInstance, so state is process-wide.
 */
public final class Atlas {
    private static final String TAG = "Atlas";
    public static final String STORE_TYPE_DEFAULT = "google";
    public static final String STORE_TYPE_GOOGLE = "google";
    public static final String STORE_TYPE_AMAZON = "amazon";
    public static final String SDK_VERSION = "1.0.3";

    /**
     * Never null; reset() clears its fields but keeps the same object.
     */
    @NonNull private static AtlasInstance sInstance = new AtlasInstance();

    /**
     * Atlas initialization.
     * @param context Context.
     * @param appId App ID.
     * @param consumerSecret Consumer Secret.
     */
    public static void initialize(
            final Context context,
            @NonNull final String appId,
            @NonNull final String consumerSecret) {
        // Falls back to STORE_TYPE_DEFAULT, which is "google".
        initialize(context, appId, consumerSecret, STORE_TYPE_DEFAULT);
    }

    /**
     * Atlas initialization.
     * @param context Context.
     * @param appId App ID.
     * @param consumerSecret Consumer Secret.
     * @param storeType Store type.
     */
    public static void initialize(
            final Context context,
            @NonNull final String appId,
            @NonNull final String consumerSecret,
            @NonNull final String storeType) {
        sInstance.initialize(context, appId, consumerSecret, storeType);
    }

    /**
     * Atlas initialization check.
     * @return Whether Atlas is initialized or not.
     */
    public static boolean isInitialized() {
        // True only once ids, device source, context and network manager are all set.
        return sInstance.isInitialized();
    }

    /** @hide */
    public static void reset() {
        // Clears app id, secret and store, which makes isInitialized() false again.
        sInstance.reset();
    }

    /**
     * Send user initial info.
     * @param callback Callback.
     */
    public static void sendInitialInfo(@Nullable final AtlasListener callback) {
        sInstance.sendInitialInfo(callback);
    }

    /**
     * Send user device info.
     * @param userId User ID.
     * @param callback Callback.
     */
    public static void sendDeviceInfo(
            @NonNull final String userId,
            @Nullable final AtlasListener callback) {
        sInstance.sendDeviceInfo(userId, callback);
    }

    /**
     * Get user device information.
     * @return DeviceInfo
     */
    @Nullable
    public static DeviceInfo getDeviceInfo() {
        return sInstance.getDeviceInfo();
    }

    /** @hide */
    public static void setBaseUrl(@Nullable final String baseUrl) {
        // Ignored if called before a successful initialize, since no network manager exists yet.
        sInstance.setBaseUrl(baseUrl);
    }
}

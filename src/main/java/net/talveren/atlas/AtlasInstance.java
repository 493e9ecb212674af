/*
 * Holds the SDK's state behind the static Atlas facade: app ID, consumer secret, store type and a
 * NetworkManager built on initialize. Each request method first checks isInitialized, which also
 * requires DeviceInfoSource to be ready and AppInfoSource to hold a context, so calls before a
 * successful initialize report SDK_NOT_INITIALIZED to the listener. The two send methods wrap the
 * caller's listener in a DataDeliveryCache.SendOnceListener, report INFO_ALREADY_SENT when its
 * shouldNotSend is true, and otherwise POST shared parameters to their endpoint.
 */
package net.talveren.atlas;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;

import net.talveren.atlas.internal.network.NetworkManager;
import net.talveren.atlas.internal.util.AppInfoSource;
import net.talveren.atlas.internal.util.DataDeliveryCache;
import net.talveren.atlas.internal.util.DeviceInfoSource;
import net.talveren.atlas.internal.util.GLog;
import net.talveren.atlas.model.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

class AtlasInstance {
    /**
     * Falls back to the default store when initialize gets a null store type, and again on reset.
     */
    private String mStore = Atlas.STORE_TYPE_DEFAULT;
    private String mAppId;
    private String mConsumerSecret;
    private NetworkManager mNetworkManager;

    /**
     * Returns null until initialized; otherwise builds a fresh DeviceInfo from the stored app ID
     * and store plus the current device identifier and root check.
     */
    @Nullable
    final DeviceInfo getDeviceInfo() {
        DeviceInfo deviceInfo;

        if (!isInitialized()) {
            GLog.w("Atlas", "failed to getDeviceInfo: sdk is not initialized");
            deviceInfo = null;
        } else {
            String undi = DeviceInfoSource.getUndi();
            deviceInfo = new DeviceInfo(
                    mAppId,
                    mStore,
                    undi,
                    AppInfoSource.isRooted());
        }

        return deviceInfo;
    }

    final void initialize(
            final Context context,
            final String appId,
            final String consumerSecret,
            final String storeType) {

        // Credentials and store are stored before the context checks, so a null context still
        // leaves them set, yet no NetworkManager is created on that path.
        mAppId = appId;
        mConsumerSecret = consumerSecret;
        mStore = storeType != null ? storeType : Atlas.STORE_TYPE_DEFAULT;

        if (context == null) {
            GLog.e("Atlas", "Atlas initialization failed: null context");
        } else {
            Context appContext = context.getApplicationContext();
            if (appContext == null) {
                GLog.e("Atlas", "Atlas initialization failed: failed to getApplciationContext");
            } else {
                AppInfoSource.setContext(context);
                try {
                    // Failures in device source setup are only logged; isInitialized sees them
                    // later through DeviceInfoSource.isReady, while the NetworkManager is still
                    // created.
                    DeviceInfoSource.init();
                } catch (IOException | IllegalStateException | AtlasError e) {
                    GLog.e("Atlas", e.getMessage());
                }

                mNetworkManager = new NetworkManager(appContext);
                mNetworkManager.setAppId(mAppId);
                mNetworkManager.setConsumerSecret(mConsumerSecret);
            }
        }
    }

    /**
     * All five conditions must hold; reset clears the app ID, so it makes this false even though
     * the NetworkManager remains.
     */
    final boolean isInitialized() {
        return (mAppId != null &&
                mConsumerSecret != null &&
                DeviceInfoSource.isReady() &&
                AppInfoSource.getContext() != null &&
                mNetworkManager != null);
    }

    private void listenerOnError(
            @Nullable AtlasListener callback,
            @NonNull AtlasError error) {
        if (callback != null) {
            callback.onError(error.code, error.getMessage());
        }
    }

    /**
     * Shared body for both endpoints; sendDeviceInfo adds user_id on top.
     */
    private JSONObject makeCommonParams() throws JSONException {
        JSONObject params = new JSONObject();

        params.put("store", mStore);
        params.put("undi", DeviceInfoSource.getUndi());
        params.put("app_version", AppInfoSource.getAppVersion());
        params.put("sdk_version", Atlas.SDK_VERSION);
        params.put("compromised", AppInfoSource.isRooted());

        return params;
    }

    final void reset() {
        mAppId = mConsumerSecret = null;
        mStore = Atlas.STORE_TYPE_DEFAULT;
    }

    final void sendInitialInfo(@Nullable final AtlasListener callback) {
        if (!isInitialized()) {
            listenerOnError(callback, AtlasError.SDK_NOT_INITIALIZED);
        } else {
            // The listener is keyed by the device identifier alone and also receives the path; it
            // wraps the caller's callback for the POST below.
            DataDeliveryCache.SendOnceListener sendOnceListener =
                    new DataDeliveryCache.SendOnceListener(
                            DeviceInfoSource.getUndi(),
                            "/user/initial_info",
                            callback);

            if (sendOnceListener.shouldNotSend()) {
                listenerOnError(callback, AtlasError.INFO_ALREADY_SENT);
            } else {
                JSONObject params = null;

                try {
                    params = makeCommonParams();
                } catch (JSONException e) {
                    listenerOnError(callback, AtlasError.INVALID_PARAMETER);
                }

                mNetworkManager.POST(
                        "/user/initial_info",
                        params,
                        sendOnceListener);
            }
        }
    }

    final void sendDeviceInfo(
            @NonNull final String userId,
            @Nullable final AtlasListener callback) {

        if (!isInitialized()) {
            listenerOnError(callback, AtlasError.SDK_NOT_INITIALIZED);
        } else if (userId == null || userId.isEmpty()) {
            listenerOnError(callback, AtlasError.INVALID_USER_ID);
        } else {
            // Here the key joins the device identifier and user ID, so different user IDs on one
            // device give different keys, unlike sendInitialInfo's device-only key.
            DataDeliveryCache.SendOnceListener sendOnceListener =
                    new DataDeliveryCache.SendOnceListener(
                            DeviceInfoSource.getUndi() + userId,
                            "/user/device_info",
                            callback);

            if (sendOnceListener.shouldNotSend()) {
                listenerOnError(callback, AtlasError.INFO_ALREADY_SENT);
            } else {
                JSONObject params = null;

                try {
                    params = makeCommonParams();
                    params.put("user_id", userId);
                } catch (JSONException e) {
                    listenerOnError(callback, AtlasError.INVALID_PARAMETER);
                }

                mNetworkManager.POST(
                        "/user/device_info",
                        params,
                        sendOnceListener);
            }
        }
    }

    /**
     * Before initialize creates the NetworkManager the base URL is dropped, so it must be set
     * after initialization.
     */
    final void setBaseUrl(@Nullable final String baseUrl) {
        if (mNetworkManager != null) {
            mNetworkManager.setBaseUrl(baseUrl);
        }
    }
}

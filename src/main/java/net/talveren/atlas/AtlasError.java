/*
 * Exception type carrying a numeric code next to its message, with shared constants for SDK-side
 * failures and factories that turn HTTP statuses, exceptions, Volley errors and JSON replies into
 * instances. The Volley factory decodes an error body and reuses the JSON factory through
 * throwIfServerError, catching the thrown error to return it. The JSON factory returns null when
 * the reply's result is "OK", so callers can treat null as success.
 */
package net.talveren.atlas;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Atlas Error
 */
@SuppressWarnings("unused")
public class AtlasError extends Exception {
    /**
     * Each constant is one shared instance, so callers may compare by identity; the network
     * factories copy NETWORK_ERROR's code into a new instance instead.
     */
    public static final AtlasError NETWORK_ERROR = new AtlasError(100000, "Network Error");
    public static final AtlasError SDK_NOT_INITIALIZED = new AtlasError(99999, "Atlas is not initialized");
    public static final AtlasError INVALID_SERVER_RESPONSE = new AtlasError(100001, "Invalid Server Response");
    public static final AtlasError INVALID_USER_ID = new AtlasError(100002, "Invalid User ID");
    public static final AtlasError INVALID_SDK_CONFIG = new AtlasError(100003, "Invalid SDK Config");
    public static final AtlasError INVALID_PARAMETER = new AtlasError(100004, "Invalid Parameter");
    public static final AtlasError INFO_ALREADY_SENT = new AtlasError(200000, "Info Already Sent");
    public static final AtlasError UNKNOWN = new AtlasError(666666, "Unknown error");

    /**
     * Code handed to AtlasListener.onError; server errors carry whatever code the reply held.
     */
    public final int code;

    AtlasError(int code, String message) {
        super(message);
        this.code = code;
    }

    /** @hide */
    @NonNull
    public static AtlasError newNetworkError(int httpStatus, String responseData) {
        StringBuilder builder = new StringBuilder();
        builder.append(NETWORK_ERROR.getMessage())
                .append(": ")
                .append(httpStatus);

        // For status 503 and body "busy" the message becomes "Network Error: 503,busy"; a null
        // body leaves "Network Error: 503".
        if (responseData != null) {
            builder.append(",").append(responseData);
        }

        return new AtlasError(NETWORK_ERROR.code, builder.toString());
    }

    /** @hide */
    @NonNull
    public static AtlasError newNetworkError(Exception e) {
        StringBuilder builder = new StringBuilder(NETWORK_ERROR.getMessage());
        String exceptionMessage = e.getMessage();

        // A null exception message yields plain "Network Error".
        if (exceptionMessage != null) {
            builder.append(": ").append(exceptionMessage);
        }

        return new AtlasError(NETWORK_ERROR.code, builder.toString());
    }

    /** @hide */
    @NonNull
    public static AtlasError newServerError(int code, String message) {
        return new AtlasError(code, message);
    }

    /** @hide */
    @NonNull
    public static AtlasError newServerError(VolleyError volleyError) {
        AtlasError error;

        if (volleyError == null) {
            error = AtlasError.UNKNOWN;
        } else if (volleyError.networkResponse == null) {
            String message = volleyError.getMessage();

            // Without a response, a message starting with the JSONException class name marks an
            // unparseable reply rather than a failed connection.
            if (message != null && message.startsWith("org.json.JSONException")) {
                error = AtlasError.INVALID_SERVER_RESPONSE;
            } else {
                error = AtlasError.newNetworkError(volleyError);
            }

        } else {
            byte[] data = volleyError.networkResponse.data;

            if (data == null) {
                error = AtlasError.INVALID_SERVER_RESPONSE;
            } else {
                try {
                    // throwIfServerError throws AtlasError without declaring it; this lets the catch below compile
                    if (false) {
                        throw (AtlasError) null;
                    }
                    // The body is decoded as UTF-8 JSON; a non-OK result throws its server error,
                    // caught below, while an OK result falls through to UNKNOWN since no specific
                    // cause is known.
                    AtlasError.throwIfServerError(new JSONObject(new String(data, "utf-8")));
                    error = AtlasError.UNKNOWN;
                } catch (AtlasError atlasError) {
                    error = atlasError;
                } catch (JSONException | UnsupportedEncodingException e) {
                    error = AtlasError.INVALID_SERVER_RESPONSE;
                }
            }
        }

        return error;
    }

    /** @hide */
    @Nullable
    public static AtlasError newServerError(JSONObject json) {
        AtlasError error;
        String result = json.optString("result");

        // optString yields an empty string for a missing result key, so an absent result counts as
        // an invalid response.
        if (result.isEmpty()) {
            error = AtlasError.INVALID_SERVER_RESPONSE;
        } else if (!result.equals("OK")) {
            // A missing code or message becomes 0 or an empty string;
            // {"result":"NG","code":401,"message":"x"} gives an error with code 401 and message x.
            int code = json.optInt("code");
            String message = json.optString("message");

            error = AtlasError.newServerError(code, message);
        } else {
            error = null;
        }

        return error;
    }

    /** @hide */
    @SneakyThrows
    public static void throwIfServerError(JSONObject json) {
        // @SneakyThrows lets the checked AtlasError escape without a throws clause, which is why
        // callers need the dead throw to catch it.
        final AtlasError error = AtlasError.newServerError(json);
        if (error != null) {
            throw error;
        }
    }
}

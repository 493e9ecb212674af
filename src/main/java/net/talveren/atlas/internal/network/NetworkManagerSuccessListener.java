/*
 * Success listener that judges a response by its "result" field. A missing or empty result is
 * reported as INVALID_SERVER_RESPONSE. Any value other than "OK" becomes a server error built from
 * the "code" and "message" fields. "OK" passes fromJson's result to onSuccess, and fromJson
 * returns null in this class.
 */
package net.talveren.atlas.internal.network;

import com.android.volley.Response;

import net.talveren.atlas.AtlasError;
import net.talveren.atlas.AtlasListener;
import net.talveren.atlas.internal.util.GLog;

import org.json.JSONObject;

class NetworkManagerSuccessListener implements Response.Listener<JSONObject> {

    private AtlasListener mListener;
    final NetworkManager networkManager;

    NetworkManagerSuccessListener(NetworkManager networkManager, AtlasListener listener) {
        this.networkManager = networkManager;
        mListener = listener;
    }

    @Override
    public void onResponse(JSONObject result) {
        GLog.d("AtlasNetworkManager", "Volley onResponse");
        if (mListener != null) {
            try {
                // optString returns "" for a missing key, so a missing result and an empty one are
                // handled alike.
                final String resultString = result.optString("result");
                if (resultString.isEmpty()) {
                    throw(AtlasError.INVALID_SERVER_RESPONSE);
                }else if(!resultString.equals("OK")) {
                    // optInt gives 0 when "code" is missing or not a number; for example,
                    // {"result":"NG","message":"x"} passes code 0 and message "x".
                    throw(AtlasError.newServerError(result.optInt("code"), result.optString("message")));
                }
            } catch (AtlasError e) {
                mListener.onError(e.code, e.getMessage());
                return;
            }
            // This call sits outside the try, so an exception from onSuccess is not turned into
            // onError here, unlike in AtlasSuccessListener.
            mListener.onSuccess(fromJson(result));
        }
    }

    public Object fromJson(JSONObject json) {
        return null;
    }
}

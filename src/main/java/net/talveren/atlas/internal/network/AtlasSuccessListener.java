/*
 * Takes successful Volley JSON responses and checks them with AtlasError.throwIfServerError. It
 * then passes fromJson's result to onSuccess, or the error's code and message to onError. fromJson
 * returns null here, so onSuccess receives null unless a subclass overrides it.
 */
package net.talveren.atlas.internal.network;

import com.android.volley.Response;

import net.talveren.atlas.AtlasError;
import net.talveren.atlas.AtlasListener;
import net.talveren.atlas.internal.util.GLog;

import org.json.JSONObject;

class AtlasSuccessListener implements Response.Listener<JSONObject> {

    private AtlasListener mListener;

    AtlasSuccessListener(AtlasListener listener) {
        mListener = listener;
    }

    @Override
    public void onResponse(JSONObject result) {
        GLog.d("AtlasRequest", "Volley onResponse");

        if (mListener != null) {
            try {
                // throwIfServerError throws AtlasError without declaring it; this lets the catch below compile
                if (false) {
                    throw (AtlasError) null;
                }
                AtlasError.throwIfServerError(result);
                // Reached only when the check returns normally; an AtlasError thrown from
                // onSuccess itself is also caught below and passed to onError.
                mListener.onSuccess(fromJson(result));
            } catch (AtlasError e) {
                mListener.onError(e.code, e.getMessage());
            }
        }
    }

    public Object fromJson(JSONObject json) {
        return null;
    }
}

/*
 * Adapts Volley's error callback to the caller's AtlasListener. Each VolleyError becomes an
 * AtlasError through newServerError, and that error's code and message go to onError. With a null
 * listener the callback only writes a log line.
 */
package net.talveren.atlas.internal.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import net.talveren.atlas.AtlasError;
import net.talveren.atlas.AtlasListener;
import net.talveren.atlas.internal.util.GLog;

/**
 * VolleyのErrorListenerを、AtlasListenerに渡して処理を振り分けるクラス
 */
class AtlasErrorListener implements Response.ErrorListener {

    private AtlasListener mListener;

    /**
     * コンストラクタ
     * @param listener 呼び出し元からのリスナ
     */
    AtlasErrorListener(AtlasListener listener) {
        mListener = listener;
    }

    /**
     * 受け取ったVolleyErrorをAtlasErrorに変換してリスナへ通知する
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        GLog.d("AtlasRequest", "Volley onErrorResponse");

        if (mListener != null) {
            try {
                // The built AtlasError is thrown and caught at once, so its code and message reach
                // onError and nothing leaves this method.
                throw AtlasError.newServerError(error);
            } catch (AtlasError e) {
                mListener.onError(e.code, e.getMessage());
            }
        }
    }
}

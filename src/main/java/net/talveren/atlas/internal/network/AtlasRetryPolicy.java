/*
 * Retry policy for Atlas requests. It stops at once when the response has a status of 400 or
 * above, or when the request is cancelled. Otherwise DefaultRetryPolicy counts the attempt, with
 * at most 6 retries and a fixed 60 s timeout. The calling thread then sleeps for an interval that
 * doubles after each retry: 1, 2, 4, 8, 16 and 32 s.
 */
package net.talveren.atlas.internal.network;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.net.HttpURLConnection;

import net.talveren.atlas.internal.util.GLog;

class AtlasRetryPolicy extends DefaultRetryPolicy {

    private static final int DEFAULT_RETRY_TIMEOUT_MS = 60000; // 1分
    private static final int DEFAULT_MAX_RETRIES = 6; // 6回
    private static final int DEFAULT_RETRY_INTERVAL = 1000; // 1秒
    private static final int DEFAULT_RETRY_INTERVAL_MULTIPLIER = 2;

    private Request mRequest;
    private int mRetryInterval;

    public AtlasRetryPolicy(Request request) {
        // DefaultRetryPolicy grows the timeout by timeout times the multiplier, so passing 0 keeps
        // every attempt at 60000 ms.
        super(DEFAULT_RETRY_TIMEOUT_MS, DEFAULT_MAX_RETRIES, 0); // 待機間隔はretry()内で管理する
        mRequest = request;
        mRetryInterval = DEFAULT_RETRY_INTERVAL;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {

        // リトライ中断条件
        // 1) ネットワークエラー以外の場合（サーバレスポンスエラーなど）
        // 2) リクエストがキャンセルされた
        if ((error !=null)
            && ((error.networkResponse !=null)
            && (error.networkResponse.statusCode >= HttpURLConnection.HTTP_BAD_REQUEST))) {
            // Errors without a network response, such as a lost connection, skip this branch and
            // can be retried.
            throw error;
        } else if ((mRequest != null) && mRequest.isCanceled()) {
            throw error;
        }

        // The parent raises the retry count and rethrows the error once the count passes 6.
        super.retry(error); // リトライ回数の上限チェック

        if (mRetryInterval > 0) {
            try {
                // The sleep blocks the network dispatcher thread that called retry, so no other
                // request is sent while it lasts.
                Thread.sleep(mRetryInterval);
                mRetryInterval *= DEFAULT_RETRY_INTERVAL_MULTIPLIER;
            } catch (InterruptedException e) { // スレッドがsleep中に割り込みされた
                GLog.d("AtlasRequest", "Retry interval sleep interrupted.");
                // The interrupt flag is restored and the interval is not doubled for this round.
                Thread.currentThread().interrupt();
            }

            // retryの待機中にリクエストがキャンセルされた場合もリトライを中断
            if ((mRequest != null) && mRequest.isCanceled()) {
                throw error;
            }
        }
    }

}

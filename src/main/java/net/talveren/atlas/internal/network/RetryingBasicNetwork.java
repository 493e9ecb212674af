/*
 * Extends Volley's BasicNetwork so that a NoConnectionError is retried under the request's own
 * retry policy instead of failing at once. performRequest calls the parent; on no connection it
 * asks the policy through attemptRetryOnException. If the policy allows a retry, the request runs
 * again by recursion. If the policy refuses, the error reaches Volley after a give-up marker is
 * added. Other errors pass through unchanged.
 */
package net.talveren.atlas.internal.network;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpStack;

/**
 * BasicNetworkに、リトライ機能を追加したクラス
 */
class RetryingBasicNetwork extends BasicNetwork {

    final NetworkManager networkManager;
    /**
     * コンストラクタ
     * @param networkManager ネットワークマネージャ
     * @param httpStack 使用するHTTPアダプタ(HurlStack)
     */
    RetryingBasicNetwork(NetworkManager networkManager, HttpStack httpStack) {
        super(httpStack);
        this.networkManager = networkManager;
    }

    /**
     * 通信エラーのリトライ処理を行う
     * @param message ログ出力用のマーカー
     * @param request リクエスト
     * @param exception 通信エラー時に発生した例外
     * @throws VolleyError リトライしない場合にスローされる例外
     */
    private void attemptRetryOnException(String message, Request request, VolleyError exception)
            throws VolleyError {
        RetryPolicy retryPolicy = request.getRetryPolicy();
        // The timeout is read before retry, which may change it, so the marker records the timeout
        // of the attempt that failed.
        int oldTimeout = request.getTimeoutMs();

        try {
            retryPolicy.retry(exception);
        } catch (VolleyError e) {
            request.addMarker(String.format("%s-timeout-giveup [timeout=%s]", message, oldTimeout));
            // Rethrowing ends the recursion in performRequest and hands the error on to Volley.
            throw e;
        }
        request.addMarker(String.format("%s-retry [timeout=%s]", message, oldTimeout));
    }

    /**
     * リクエストを実行する
     * @param request 実行するリクエスト
     * @return HTTPレスポンス
     * @throws VolleyError
     */
    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        NetworkResponse response = null;
        try {
            response = super.performRequest(request);
        } catch (NoConnectionError e) {
            attemptRetryOnException("no-connection", request, e);
            // Each retry adds a stack frame; the depth is limited by the policy, which under
            // AtlasRetryPolicy throws after 6 retries.
            response = this.performRequest(request);
        }
        return response;
    }
}

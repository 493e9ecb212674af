/*
 * Entry point that owns a Volley RequestQueue and sends signed GET and POST requests to the Atlas
 * service. The constructor sets the default base URL and starts the queue. send joins the base URL
 * and the path, builds an AtlasRequest, signs it with the stored app ID and consumer secret, and
 * queues it. Errors in building or signing are reported to the listener straight away, on the
 * calling thread. setAppId and setConsumerSecret must be called before any request, because null
 * values fail signing.
 */
package net.talveren.atlas.internal.network;

import android.content.Context;
import android.support.annotation.NonNull;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.net.MalformedURLException;
import java.security.InvalidKeyException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import net.talveren.atlas.AtlasError;
import net.talveren.atlas.AtlasListener;
import net.talveren.atlas.internal.util.GLog;

import org.json.JSONObject;

/**
 * Atlas通信システムのエントリポイント。
 *
 * <p>AtlasRequestに、Atlas認証に基づくHTTPヘッダを追加し、HTTP通信を行う
  */
public class NetworkManager {
    private static final String TAG = "AtlasNetworkManager";
    private static final String ATLAS_CACHE_DIR = "atlas";
    private static final String ATLAS_DEFAULT_BASE_URL = "https://api.sdk.example";

    /**
     * With one network thread, requests run one at a time, and a retry sleep in AtlasRetryPolicy
     * holds back every request queued behind it.
     */
    private static final int ATLAS_NETWORK_THREAD_POOL_SIZE = 1;

    /** キャッシュサイズ : 1MB */
    private static final int MAX_DISK_CACHE_SIZE = 1048576;
    /**
     * Atlasサービスと通信する際のベースとなるURL
     */
    @NonNull
    private String mBaseUrl;

    /**
     * Read when each request is sent; a null app ID or secret makes setAtlasHeaders throw
     * IllegalArgumentException.
     */
    protected String mAppId;
    protected String mConsumerSecret;

    private RequestQueue mRequestQueue;
    private Executor mDeliveryExecutor;

    /**
     * コンストラクター
     * @param context 呼び出し元のコンテキスト
     */
    public NetworkManager(Context context) {
        mBaseUrl = ATLAS_DEFAULT_BASE_URL;
        setupRequestQueue(context);
    }

    private void send(int method, String path, JSONObject body, AtlasListener listener) {
        try {
            AtlasRequest request = new AtlasRequest(method, mBaseUrl + path, body, listener);
            // Headers are set before queueing so they already exist when the network thread asks
            // for them.
            request.setAtlasHeaders(mAppId, mConsumerSecret);
            mRequestQueue.add(request);
        } catch (MalformedURLException e) {
            AtlasError nwError = AtlasError.newNetworkError(e);
            GLog.e(TAG, nwError.getMessage());
            if (listener != null) {
                // This callback runs on the caller's thread, not on the delivery executor.
                listener.onError(nwError.code, nwError.getMessage());
            }
        } catch (IllegalArgumentException | InvalidKeyException e) {
            GLog.e(TAG, AtlasError.INVALID_SDK_CONFIG.getMessage());
            if (listener != null) {
                listener.onError(AtlasError.INVALID_SDK_CONFIG.code, AtlasError.INVALID_SDK_CONFIG.getMessage());
            }
        }
    }

    private void setupRequestQueue(Context context) {
        File cacheDir = new File(context.getCacheDir(), ATLAS_CACHE_DIR);
        HurlStack hurlStack = new HurlStack();
        // Handles lost connections by retrying through each request's retry policy.
        RetryingBasicNetwork network = new RetryingBasicNetwork(this, hurlStack);
        // Responses and errors from queued requests are delivered on this single background
        // thread, not on the Android main thread.
        mDeliveryExecutor = Executors.newSingleThreadExecutor();
        ExecutorDelivery executorDelivery = new ExecutorDelivery(mDeliveryExecutor);
        mRequestQueue = new RequestQueue(new DiskBasedCache(cacheDir, MAX_DISK_CACHE_SIZE),
                network, ATLAS_NETWORK_THREAD_POOL_SIZE, executorDelivery);
        // Starts the cache and network dispatcher threads; until then, added requests are not
        // processed.
        mRequestQueue.start();
    }

    /**
     * GETのリクエストを送る。
     * @param path リクエストパス
     * @param params リクエストパラメータ
     * @param listener コールバック
     */
    public void GET(String path, JSONObject params, AtlasListener listener) {
        send(Request.Method.GET, path, params, listener);
    }

    /**
     * POSTのリクエストを送る。
     * @param path リクエストパス
     * @param params リクエストパラメータ
     * @param listener コールバック
     */
    public void POST(String path, JSONObject params, AtlasListener listener) {
        send(Request.Method.POST, path, params, listener);
    }

    /**
     * ベースURLを取得する
     * @return ベースのURL
     */
    public String getBaseUrl() {
        return mBaseUrl;
    }

    /**
     * アプリIDを設定します。
     * @param appId アプリID
     */
    public void setAppId(String appId) {
        mAppId = appId;
    }

    /**
     * ベースURLを設定する
     * @param baseUrl ベースのURL
     */
    public void setBaseUrl(String baseUrl) {
        // A null or empty value puts the default base URL back.
        if ((baseUrl == null) || baseUrl.isEmpty()) {
            mBaseUrl = ATLAS_DEFAULT_BASE_URL;
        } else {
            mBaseUrl = baseUrl;
        }
    }

    /**
     * コンシューマシークレットを設定します。
     * @param consumerSecret コンシューマシークレット
     */
    public void setConsumerSecret(String consumerSecret) {
        mConsumerSecret = consumerSecret;
    }
}

/*
 * Builds a Volley JSON request for the Atlas service, signed with HMAC-SHA1. The constructor picks
 * the wire form of the JSON parameters by method: query parameters for GET and body text for POST.
 * It then wires the success and error listeners, installs AtlasRetryPolicy and turns caching off.
 * setAtlasHeaders must run before the request is queued, because getHeaders returns the map it
 * last stored, which is null until then. The signature covers the method, the path with its query,
 * a nonce, the date and the body.
 */
package net.talveren.atlas.internal.network;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Base64;

import com.android.volley.toolbox.JsonObjectRequest;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.InvalidKeyException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import net.talveren.atlas.AtlasListener;
import net.talveren.atlas.internal.util.AppInfoSource;
import net.talveren.atlas.internal.util.GLog;
import net.talveren.atlas.internal.util.Security;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObjectRequestの、Atlas認証対応版サブクラス。
 *
 * <p>JSONObjectRequestが購読するSuccessListener型、ErrorListener型インタフェースも変更し、以下を保証する。<br>
 * Atlasエラーの判別<br>
 */
public class AtlasRequest extends JsonObjectRequest {
    private static final String TAG = "AtlasRequest";

    /**
     *  送信用ヘッダに追加するパラメータマップ
     */
    private Map mHeaders = null;
    /**
     * 送信先URLの全体構造
     */
    @NonNull
    private URL mUrlObject;
    /**
     * コンストラクタ
     * @param method 送信するメソッド。httpのメソッドと同じものを使用
     * @param url 送信先のURL。
     * @param body 送信データ。Getの場合はクエリストリングに展開される。
     * @param listener 結果を受け取るリスナ。
     * @throws MalformedURLException
     */
    public AtlasRequest(int method, String url, JSONObject body, AtlasListener listener) throws MalformedURLException {
        super(method,
                AtlasRequest.makeUrlWithQueryString(method, url, body),
                AtlasRequest.makeHttpBody(method, body),
                new AtlasSuccessListener(listener),
                new AtlasErrorListener(listener));
        setRetryPolicy(new AtlasRetryPolicy(this));
        setShouldCache(false);

        // getOriginUrl returns the URL handed to super, with the query included for GET; if that
        // URL is malformed, MalformedURLException leaves the constructor.
        mUrlObject = new URL(getOriginUrl());
    }

    /**
     * リクエスト生成日付の文字列を生成
     * @return リクエスト生成日付の文字列
     */
    private String makeDateString() {
        final TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");
        final Calendar calendar = Calendar.getInstance(utcTimeZone, Locale.ENGLISH);
        // The Z pattern writes the offset as a numeric suffix such as +0000, not the letter Z.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        format.setTimeZone(utcTimeZone);
        return format.format(calendar.getTime());
    }

    /**
     * リクエストヘッダに追加するシグネチャを生成
     * @param dateString リクエスト生成日付の文字列
     * @param consumerSecret アプリのコンシューマシークレット
     * @param nonce ランダム文字列
     * @return リクエストヘッダに追加するシグネチャ
     * @throws InvalidKeyException
     */
    private String makeSignature(String dateString, String consumerSecret, String nonce) throws InvalidKeyException {
        // Any method other than POST is signed as "GET".
        final String methodString = getMethod() == Method.POST ? "POST" : "GET";
        final byte[] dataArray = getBody();
        // GET requests have no body, so an empty string is signed in its place.
        final String body = dataArray != null? new String(dataArray) : "";

        String fullPath = mUrlObject.getFile();
        // For example, a POST to /v1/x signs the five lines "POST", "/v1/x", the nonce, the date
        // and the JSON text, joined by newlines.
        String dataString = String.format("%s\n%s\n%s\n%s\n%s", methodString,fullPath, nonce, dateString, body);
        return Security.HMACSHA1Base64String(dataString, consumerSecret);
    }

    /**
     * GETの場合に、JSONをクエリ文字列に展開する
     * @param method 送信するメソッド。http送信時に使用されるものと同じ値
     * @param url 送信先のURL
     * @param params パラメータデータを含むJSON
     * @return GETの場合はクエリ文字列が付加されたURL、それ以外の場合は受け取ったURLのまま
     */
    private static String makeUrlWithQueryString(int method, String url, JSONObject params) {
 
       // Only GET with non-null params is expanded; any other combination returns the URL
       // unchanged.
       if (method == Method.GET && params != null) {

            Uri.Builder builder = Uri.parse(url).buildUpon();

            Iterator<String> iterator = params.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    // Nested objects and arrays are added as their JSON text; empty values are
                    // skipped, so {"a":"","b":1} adds only b=1.
                    String value = params.get(key).toString();
                    if (!value.isEmpty()) {
                        builder.appendQueryParameter(key, value);
                    }
                } catch (JSONException e) {
                    // A key that fails to read is logged and left out of the query.
                    GLog.w(TAG, e.getMessage());
                }
            }

            url = builder.build().toString();
        }

        return url;
    }
    /**
     * httpボディ用文字列生成
     * @param method 送信するメソッド。http送信時に使用されるものと同じ値
     * @param params バラメータデータを含むJSON
     * @return メソッドがPOSTでparamsがnullでない場合、paramsの文字列
     *          それ以外の場合、null
     */
    private static String makeHttpBody(int method, JSONObject params) {
        String result = null;
        // The body is filled only for POST; GET parameters go into the query instead, so the JSON
        // is never sent both ways.
        if (method == Method.POST && params != null) {
            result = params.toString();
        }
        return result;
    }

    /**
     *  送信用ヘッダを返す
     * @return 送信用ヘッダデータを格納したMap
     */
    @Override
    public Map getHeaders() {
        return mHeaders;
    }
    /**
     * 一式のHTTPヘッダを構築する。
     * @param appId  アプリIDを格納したString
     * @param consumerSecret コンシューマシークレットを格納したString
     * @throws InvalidKeyException 不正なキーが渡された場合
     */
    public void setAtlasHeaders(String appId, String consumerSecret) throws InvalidKeyException {
        // NetworkManager.send reports this exception to the listener as INVALID_SDK_CONFIG.
        if (appId == null || consumerSecret == null) {
            throw new IllegalArgumentException();
        }

        Map headers = new HashMap();
        headers.put("Content-Type", "application/json; charset=UTF-8");
        headers.put("User-Agent", AppInfoSource.getUserAgent());
        String nonce = Security.randomString();
        headers.put("X-Auth-Nonce", nonce);
        // The app ID is sent Base64-encoded on a single line, taken from its bytes in the platform
        // default charset.
        headers.put("X-Auth-Access-Key", Base64.encodeToString(appId.getBytes(), Base64.NO_WRAP));
        String dateString = makeDateString();
        headers.put("X-Auth-Date", dateString);
        // The same nonce and date that go into the headers are signed, so the receiver can rebuild
        // the signed text from the headers.
        String signature = makeSignature(dateString, consumerSecret, nonce);
        headers.put("X-Auth-Signature", signature);

        // The map is assigned last, so an exception from makeSignature leaves the earlier headers
        // in place.
        mHeaders = headers;
    }
}

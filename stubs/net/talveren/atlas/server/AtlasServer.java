package net.talveren.atlas.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Atlas server, which can't be had here: an HTTP server on 127.0.0.1 at a free
 * port that knows some app ids and their consumer secrets. For POST /user/initial_info and
 * /user/device_info it checks the app id and the request's signature, checks the body's fields,
 * keeps each body it accepts and answers in Atlas's JSON form.
 */
public class AtlasServer implements HttpHandler {
    public static final String INITIAL_INFO = "/user/initial_info";
    public static final String DEVICE_INFO = "/user/device_info";

    public static final int UNKNOWN_APP = 40101;
    public static final int INVALID_SIGNATURE = 40102;
    public static final int MISSING_FIELD = 40001;
    public static final int NOT_FOUND = 40401;

    private final Map<String, String> mSecrets;
    private final Map<String, List<JSONObject>> mReceived = new HashMap<>();
    private final HttpServer mServer;

    /**
     * @param secrets consumer secret by app id.
     */
    public AtlasServer(Map<String, String> secrets) throws IOException {
        mSecrets = secrets;
        mReceived.put(INITIAL_INFO, new ArrayList<JSONObject>());
        mReceived.put(DEVICE_INFO, new ArrayList<JSONObject>());
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this);
        mServer.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    /** The bodies accepted on a path, oldest first. */
    public synchronized List<JSONObject> received(String path) {
        return new ArrayList<>(mReceived.get(path));
    }

    public void stop() {
        mServer.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getRawPath();
            List<JSONObject> accepted = mReceived.get(path);

            if (accepted == null || !exchange.getRequestMethod().equals("POST")) {
                answer(exchange, 404, error(NOT_FOUND, "Not found: " + path));
                return;
            }
            String accessKey = exchange.getRequestHeaders().getFirst("X-Auth-Access-Key");
            String appId = accessKey == null ? null
                    : new String(Base64.getDecoder().decode(accessKey), StandardCharsets.UTF_8);
            String secret = appId == null ? null : mSecrets.get(appId);
            if (secret == null) {
                answer(exchange, 401, error(UNKNOWN_APP, "Unknown app: " + appId));
                return;
            }
            if (!signature(exchange, body, secret).equals(
                    exchange.getRequestHeaders().getFirst("X-Auth-Signature"))) {
                answer(exchange, 401, error(INVALID_SIGNATURE, "Invalid signature"));
                return;
            }
            JSONObject json = new JSONObject(body);
            String[] fields = path.equals(DEVICE_INFO)
                    ? new String[] {"undi", "user_id"} : new String[] {"undi"};
            for (String field : fields) {
                if (json.optString(field).isEmpty()) {
                    answer(exchange, 400, error(MISSING_FIELD, "Missing field: " + field));
                    return;
                }
            }
            synchronized (this) {
                accepted.add(json);
            }
            answer(exchange, 200, new JSONObject().put("result", "OK"));
        } catch (JSONException | IllegalArgumentException | GeneralSecurityException e) {
            answer(exchange, 400, error(MISSING_FIELD, "Bad request: " + e.getMessage()));
        }
    }

    /** HMAC-SHA1, keyed with the consumer secret, of method, path, nonce, date and body by lines. */
    private static String signature(HttpExchange exchange, String body, String secret)
            throws GeneralSecurityException {
        String query = exchange.getRequestURI().getRawQuery();
        String text = exchange.getRequestMethod() + "\n"
                + exchange.getRequestURI().getRawPath() + (query == null ? "" : "?" + query) + "\n"
                + exchange.getRequestHeaders().getFirst("X-Auth-Nonce") + "\n"
                + exchange.getRequestHeaders().getFirst("X-Auth-Date") + "\n"
                + body;
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static JSONObject error(int code, String message) {
        try {
            return new JSONObject().put("result", "NG").put("code", code).put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void answer(HttpExchange exchange, int status, JSONObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

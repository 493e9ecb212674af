/*
 * Robolectric tests of the network layer's error handling. They check how
 * AtlasError.newServerError maps Volley errors, how AtlasSuccessListener routes a JSON body to
 * onSuccess or onError, and when AtlasRetryPolicy refuses to retry. Errors and responses are built
 * by hand, so no request is ever sent.
 */
package net.talveren.atlas.internal.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.talveren.atlas.AtlasError;
import net.talveren.atlas.AtlasListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AtlasResponseTest {

    /**
     * A Volley error carrying a response with this status and body; a null body gives a response
     * with null data.
     */
    private static VolleyError errorWithBody(int status, String body) {
        return new VolleyError(new NetworkResponse(status, body == null ? null : body.getBytes(),
                Collections.<String, String>emptyMap(), false));
    }

    private static void assertError(int code, String message, AtlasError error) {
        assertEquals(code, error.code);
        assertEquals(message, error.getMessage());
    }

    @Test
    public void volleyErrorsBecomeAtlasErrors() {
        // A null error maps to the shared UNKNOWN instance, and a message naming JSONException
        // maps to INVALID_SERVER_RESPONSE.
        assertSame(AtlasError.UNKNOWN, AtlasError.newServerError((VolleyError) null));
        assertSame(AtlasError.INVALID_SERVER_RESPONSE,
                AtlasError.newServerError(new VolleyError("org.json.JSONException: Value x")));
        // Any other error without a response keeps the NETWORK_ERROR code and prefixes its
        // message, so "refused" becomes "Network Error: refused".
        assertError(AtlasError.NETWORK_ERROR.code, "Network Error: refused",
                AtlasError.newServerError(new VolleyError("refused")));
        // A body in Atlas's error form gives its own code and message, here 7 and "denied",
        // whatever the HTTP status.
        assertError(7, "denied",
                AtlasError.newServerError(errorWithBody(403, "{\"result\":\"NG\",\"code\":7,\"message\":\"denied\"}")));
        // Valid JSON that isn't an error body gives UNKNOWN; HTML or no body at all gives
        // INVALID_SERVER_RESPONSE.
        assertSame(AtlasError.UNKNOWN, AtlasError.newServerError(errorWithBody(500, "{\"result\":\"OK\"}")));
        assertSame(AtlasError.INVALID_SERVER_RESPONSE, AtlasError.newServerError(errorWithBody(500, "<html>")));
        assertSame(AtlasError.INVALID_SERVER_RESPONSE, AtlasError.newServerError(errorWithBody(500, null)));
    }

    @Test
    public void successfulResponseCarryingAnAtlasErrorGoesToOnError() throws Exception {
        final List<Integer> codes = new ArrayList<>();
        AtlasSuccessListener success = new AtlasSuccessListener(new AtlasListener() {
            @Override
            public void onSuccess(Object result) {
                codes.add(0);
            }

            @Override
            public void onError(int code, String message) {
                codes.add(code);
            }
        });

        // An NG body reports its own code 7, an object without result reports
        // INVALID_SERVER_RESPONSE, and only an OK body reaches onSuccess, recorded as 0.
        success.onResponse(new JSONObject("{\"result\":\"NG\",\"code\":7,\"message\":\"denied\"}"));
        success.onResponse(new JSONObject("{}"));
        success.onResponse(new JSONObject("{\"result\":\"OK\"}"));

        assertEquals(Arrays.asList(7, AtlasError.INVALID_SERVER_RESPONSE.code, 0), codes);
    }

    @Test
    public void retryPolicyGivesUpAtOnceOnAClientErrorOrACanceledRequest() throws Exception {
        VolleyError clientError = errorWithBody(400, "{}");
        // Built without a request; a 4xx answer must be thrown back as the same error, with no
        // retry counted.
        AtlasRetryPolicy policy = new AtlasRetryPolicy(null);
        try {
            policy.retry(clientError);
            fail("a 4xx answer was retried");
        } catch (VolleyError e) {
            assertSame(clientError, e);
        }
        assertEquals(0, policy.getCurrentRetryCount());

        // Canceled before any retry, so even a failure with no response must be thrown back
        // unretried.
        Request<?> canceled = new AtlasRequest(Request.Method.POST, "http://127.0.0.1/user/initial_info", null, null);
        canceled.cancel();
        VolleyError noResponse = new VolleyError("no connection");
        try {
            new AtlasRetryPolicy(canceled).retry(noResponse);
            fail("a canceled request was retried");
        } catch (VolleyError e) {
            assertSame(noResponse, e);
        }
    }
}

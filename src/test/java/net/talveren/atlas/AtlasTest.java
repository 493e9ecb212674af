/*
 * Robolectric tests that drive the Atlas SDK's static calls against a local AtlasServer. They
 * check the device info made at initialization, the bodies each send puts on the wire, and which
 * repeated or bad calls are refused. Each test gets a new server that knows one app id and secret,
 * and Atlas is reset, so no test sees another's state. Listener answers may come on another
 * thread, so each send blocks on an Answer until the listener is called.
 */
package net.talveren.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.talveren.atlas.internal.util.DataDeliveryCache;
import net.talveren.atlas.model.DeviceInfo;
import net.talveren.atlas.server.AtlasServer;
import net.torbetec.prjs.BuildConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AtlasTest {
    private static final String APP_ID = "app-1";
    private static final String SECRET = "secret-1";

    private AtlasServer mServer;

    /** Records the one answer a call gets, on whatever thread it comes. */
    private static class Answer implements AtlasListener {
        final CountDownLatch mDone = new CountDownLatch(1);
        /**
         * Written before countDown, so the test thread sees them after await: a latch orders what
         * comes before countDown ahead of what follows a successful await.
         */
        boolean mSuccess;
        int mCode;
        String mMessage;

        @Override
        public void onSuccess(Object result) {
            mSuccess = true;
            mDone.countDown();
        }

        @Override
        public void onError(int code, String message) {
            mCode = code;
            mMessage = message;
            mDone.countDown();
        }

        Answer await() throws InterruptedException {
            // Fails after 20 seconds without an answer instead of hanging.
            assertTrue("no answer", mDone.await(20, TimeUnit.SECONDS));
            return this;
        }
    }

    @Before
    public void startServer() throws Exception {
        Map<String, String> secrets = new HashMap<>();
        secrets.put(APP_ID, SECRET);
        mServer = new AtlasServer(secrets);
        // Each test starts uninitialized; the first assertion of initialInfoIsSentOncePerDevice
        // depends on it.
        Atlas.reset();
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    private void initialize(String secret) {
        Atlas.initialize(RuntimeEnvironment.getApplication(), APP_ID, secret);
        // Needed after every initialize, since the server's port changes from test to test.
        Atlas.setBaseUrl(mServer.getBaseUrl());
    }

    private static Answer sendInitialInfo() throws InterruptedException {
        Answer answer = new Answer();
        Atlas.sendInitialInfo(answer);
        return answer.await();
    }

    private static Answer sendDeviceInfo(String userId) throws InterruptedException {
        Answer answer = new Answer();
        Atlas.sendDeviceInfo(userId, answer);
        return answer.await();
    }

    private static void assertError(AtlasError expected, Answer answer) {
        assertFalse(answer.mSuccess);
        assertEquals(expected.code, answer.mCode);
        assertEquals(expected.getMessage(), answer.mMessage);
    }

    @Test
    public void initializeMakesTheUndiOnceAndResetUndoesIt() {
        initialize(SECRET);

        assertTrue(Atlas.isInitialized());
        DeviceInfo info = Atlas.getDeviceInfo();
        assertEquals(APP_ID, info.getAppId());
        assertEquals(Atlas.STORE_TYPE_GOOGLE, info.getStore());
        // Parsing and printing back in upper case gives the same string only for a canonical
        // upper-case UUID, such as 3F2504E0-4F89-11D3-9A0C-0305E82C3301; lower-case hex or
        // unpadded groups fail.
        assertEquals(UUID.fromString(info.getUndi()).toString().toUpperCase(), info.getUndi());
        assertFalse(info.isCompromised());

        initialize(SECRET);
        assertEquals(info.getUndi(), Atlas.getDeviceInfo().getUndi());

        Atlas.reset();
        assertFalse(Atlas.isInitialized());
        assertNull(Atlas.getDeviceInfo());
    }

    @Test
    public void initialInfoIsSentOncePerDevice() throws Exception {
        // Refused before initialization; the count of one below shows that this call sent nothing.
        assertError(AtlasError.SDK_NOT_INITIALIZED, sendInitialInfo());
        initialize(SECRET);

        assertTrue(sendInitialInfo().mSuccess);
        List<JSONObject> received = mServer.received(AtlasServer.INITIAL_INFO);
        assertEquals(1, received.size());
        JSONObject body = received.get(0);
        assertEquals(Atlas.STORE_TYPE_GOOGLE, body.getString("store"));
        assertEquals(Atlas.getDeviceInfo().getUndi(), body.getString("undi"));
        assertEquals(BuildConfig.VERSION_NAME, body.getString("app_version"));
        assertEquals(Atlas.SDK_VERSION, body.getString("sdk_version"));
        assertFalse(body.getBoolean("compromised"));

        // Refused on the device: the server's count stays at one.
        assertError(AtlasError.INFO_ALREADY_SENT, sendInitialInfo());
        assertEquals(1, mServer.received(AtlasServer.INITIAL_INFO).size());
    }

    @Test
    public void deviceInfoIsSentOncePerUser() throws Exception {
        initialize(SECRET);

        assertTrue(sendDeviceInfo("user-1").mSuccess);
        assertTrue(sendDeviceInfo("user-2").mSuccess);
        // A repeat for user-1 and an empty user id are both refused without reaching the server,
        // which keeps exactly two bodies.
        assertError(AtlasError.INFO_ALREADY_SENT, sendDeviceInfo("user-1"));
        assertError(AtlasError.INVALID_USER_ID, sendDeviceInfo(""));

        List<JSONObject> received = mServer.received(AtlasServer.DEVICE_INFO);
        assertEquals(2, received.size());
        assertEquals("user-1", received.get(0).getString("user_id"));
        assertEquals("user-2", received.get(1).getString("user_id"));
        assertEquals(Atlas.getDeviceInfo().getUndi(), received.get(1).getString("undi"));
    }

    @Test
    public void sentFlagIsKeptForATypeWhoseBase64HoldsASlash() {
        initialize(SECRET);
        String type = "???"; // "Pz8/" in standard Base64

        // The flag starts unset and must read back as set after setIsDataSent, for a type whose
        // Base64 form holds a slash.
        assertFalse(DataDeliveryCache.isDataSent("key", type));
        DataDeliveryCache.setIsDataSent("key", type);
        assertTrue(DataDeliveryCache.isDataSent("key", type));
    }

    @Test
    public void serverErrorReachesTheListener() throws Exception {
        // The server doesn't hold this secret for the app id, so its signature check fails with
        // 401, INVALID_SIGNATURE and "Invalid signature". The listener must get that code and
        // message unchanged, and no body is stored.
        initialize("wrong-secret");

        Answer answer = sendInitialInfo();

        assertFalse(answer.mSuccess);
        assertEquals(AtlasServer.INVALID_SIGNATURE, answer.mCode);
        assertEquals("Invalid signature", answer.mMessage);
        assertTrue(mServer.received(AtlasServer.INITIAL_INFO).isEmpty());
    }
}

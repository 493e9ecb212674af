/*
 * Robolectric tests of GameService's message interface, used the way a bound client would use it.
 * A request is a Message with a code in what, optional data and a replyTo Messenger for the
 * answer. A reply carries a result code in what and a string in its data under the key
 * valueFrom(DATA_KEY). The tests build keys and expected values with valueFrom and valueTo rather
 * than writing them out. Each test binds a new service instance.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.GameService.valueFrom;
import static org.cocos2dx.cpp.GameService.valueTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameServiceTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private GameService mService;
    private Messenger mMessenger;
    private Message mReply;

    @Before
    public void bind() {
        mService = Robolectric.setupService(GameService.class);
        mMessenger = new Messenger(mService.onBind(new Intent(mService, GameService.class)));
    }

    /** Sends a request as a bound client does and returns the reply, or null when none came. */
    private Message ask(int what, Bundle data) throws RemoteException {
        // Cleared first, so a request that gets no reply returns null.
        mReply = null;
        Message request = Message.obtain(null, what);
        if (data != null) {
            request.setData(data);
        }
        request.replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                // Copied because the looper recycles a message once its handler returns.
                mReply = Message.obtain(message);
            }
        });
        mMessenger.send(request);
        // Runs everything queued on the main looper, request and reply alike, so mReply is set
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return mReply;
    }

    private static String data(Message reply) {
        return reply.getData().getString(valueFrom(GameService.DATA_KEY));
    }

    /** Points the installed package file at a jar whose manifest has a digest for each entry. */
    private void installPackage(String... entries) throws IOException {
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        for (String entry : entries) {
            Attributes attributes = new Attributes();
            // Each manifest entry gets the hash attribute with a recognizable digest; the jar
            // holds only classes.dex, so the names exist only in the manifest.
            attributes.putValue(valueFrom(GameService.SO_HASH), "digest-of-" + entry);
            manifest.getEntries().put(entry, attributes);
        }
        File jar = mFolder.newFile("base.apk");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifest)) {
            out.putNextEntry(new JarEntry("classes.dex"));
            out.closeEntry();
        }
        // Makes the service's application info name this jar as the installed package.
        mService.getApplicationInfo().sourceDir = jar.getPath();
    }

    @Test
    public void howAreYouAnswersTheDefault() throws RemoteException {
        Message reply = ask(GameService.MSG_HOW_ARE_YOU, null);

        assertEquals(GameService.RES_DEFAULT, reply.what);
        assertEquals(GameService.MSG_HOW_ARE_YOU, reply.arg1);
        assertEquals(valueTo(String.valueOf(GameService.RES_DEFAULT)), data(reply));
    }

    @Test
    public void libraryListWithOneDigestedLibraryIsFine() throws Exception {
        // Only names with the library-list prefix count, so the reply must list libgame.so and its
        // digest but not assets/data.bin.
        String library = valueFrom(GameService.SO_LIST_STRING) + "libgame.so";
        installPackage(library, "assets/data.bin");

        Message reply = ask(GameService.MSG_CHECK_LIB_LIST, null);

        assertEquals(GameService.RES_IM_FINE, reply.what);
        String split = valueFrom(GameService.SPLIT_KEY);
        // The split string joins the status key, the result code, then the encoded name and
        // encoded digest of the library.
        assertEquals(valueFrom(GameService.SO_STATUS) + split + GameService.RES_IM_FINE
                + split + valueTo(library) + split + valueTo("digest-of-" + library), data(reply));
    }

    @Test
    public void libraryListWithoutLibrariesIsSick() throws Exception {
        // A package without any library-list entry is answered RES_IM_SICK.
        installPackage("assets/data.bin");

        assertEquals(GameService.RES_IM_SICK, ask(GameService.MSG_CHECK_LIB_LIST, null).what);
    }

    @Test
    public void untracedProcessHasNoTracer() throws RemoteException {
        // The test process isn't traced, so the expected answer is RES_NOT_FOUND, also sent
        // encoded in the data.
        Message reply = ask(GameService.MSG_CHECK_TRACER, null);

        assertEquals(GameService.RES_NOT_FOUND, reply.what);
        assertEquals(valueTo(String.valueOf(GameService.RES_NOT_FOUND)), data(reply));
    }

    @Test
    public void sslSettingIsStoredWithoutReplyAndVerifyRepliesTheRequestCode() throws RemoteException {
        Bundle enable = new Bundle();
        enable.putString(valueFrom(GameService.DATA_KEY), "1");

        // Setting verification sends no reply; its effect shows in the static GameService.data,
        // which must hold RES_ENABLE_VERIFY encoded.
        assertNull(ask(GameService.REQ_VERIFY_SSL, enable));
        assertEquals(valueTo(String.valueOf(GameService.RES_ENABLE_VERIFY)),
                GameService.data.getString(valueFrom(GameService.DATA_KEY)));
        // Asking about verification answers with REQ_VERIFY_SSL in what, and an unknown request
        // code gets no reply at all.
        assertEquals(GameService.REQ_VERIFY_SSL, ask(GameService.MSG_VERIFY_SSL, null).what);
        assertNull(ask(12345, null));
    }
}

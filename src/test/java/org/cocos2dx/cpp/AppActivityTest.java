/*
 * Robolectric tests that launch AppActivity against the Play services stubs and follow
 * PlayServicesHelper through sign-in, achievements and sign-out. A launch starts the stub's
 * sign-in screen for a result. Answering it with receiveResult goes through the activity's
 * onActivityResult to the helper, whose fields the tests read. The helper is a process-wide
 * singleton, so it is cleared before each test.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** The helper is process-wide; each test starts as a fresh process would. */
    @Before
    public void newProcess() {
        PlayServicesHelper.sInstance = null;
    }

    private AppActivity launch() {
        // setup() runs onCreate through to resume, so init and sign-in have run when the activity
        // is returned.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static PlayServicesHelper helper() {
        return PlayServicesHelper.getInstance();
    }

    /** Starts the app and answers the sign-in screen with resultCode. */
    private AppActivity launchAndSignIn(int resultCode) {
        AppActivity activity = launch();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(signIn.intent, resultCode, null);
        return activity;
    }

    @Test
    public void launchHandsTheActivityToTheHelperAndStartsSignIn() {
        AppActivity activity = launch();

        assertSame(activity, PlayServicesHelper.sActivity);
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PlayServicesHelper.RC_SIGN_IN, signIn.requestCode);
        assertEquals(GoogleApiClient.SIGN_IN_ACTION, signIn.intent.getAction());
        // Set while the sign-in screen is open; the next test expects any result to clear it.
        assertTrue(helper().mIntentInProgress);
        assertEquals(ConnectionResult.SUCCESS, helper().checkPlayServicesVersion());
    }

    @Test
    public void signInResultOkConnectsAndCanceledDoesNot() {
        launchAndSignIn(Activity.RESULT_OK);
        assertTrue(helper().mApiClient.isConnected());
        assertFalse(helper().mIntentInProgress);

        // Same process as the OK launch above: a canceled sign-in must leave the helper
        // unconnected even after an earlier success.
        launchAndSignIn(Activity.RESULT_CANCELED);
        assertFalse(helper().mApiClient.isConnected());
        assertFalse(helper().mIntentInProgress);
    }

    @Test
    public void achievementsShowUnlockedIdsAndSignOutReachesTheListener() {
        AppActivity activity = launchAndSignIn(Activity.RESULT_OK);
        final boolean[] signedOut = {false};
        // Set by hand, since AppActivity passes no listener to init.
        helper().mListener = new PlayServicesHelper.OnPlayServicesEventListener() {
            @Override
            public void onSignedIn() {
            }

            @Override
            public void onSignedOut() {
                signedOut[0] = true;
            }
        };

        helper().unlockAchivement("achievement_1");
        helper().showAchievements();

        // The screen must be started for RC_ACHIVEMENTS and list the one id unlocked before it,
        // which the Games stub keeps per connected client.
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PlayServicesHelper.RC_ACHIVEMENTS, screen.requestCode);
        assertEquals(Collections.singletonList("achievement_1"),
                screen.intent.getStringArrayListExtra(Games.Achievements.EXTRA_UNLOCKED));

        // The test expects this result code from the achievements screen to disconnect the client
        // and call onSignedOut.
        shadowOf(activity).receiveResult(screen.intent, 10001, null);
        assertFalse(helper().mApiClient.isConnected());
        assertTrue(signedOut[0]);
    }

    @Test
    public void achievementsFailQuietlyWhileNotConnected() {
        AppActivity activity = launchAndSignIn(Activity.RESULT_CANCELED);

        helper().unlockAchivement("achievement_1");
        helper().showAchievements();

        // The Games stub throws IllegalStateException for a client that isn't connected, so this
        // test passes only if neither call lets it escape and no screen is started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}

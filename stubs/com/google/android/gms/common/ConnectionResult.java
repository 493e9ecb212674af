package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

/**
 * Stand-in for Play services' connection result (sign-in is not rebuilt): an error code and, for
 * SIGN_IN_REQUIRED, the stand-in's sign-in screen as its resolution.
 */
public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SIGN_IN_REQUIRED = 4;

    private final int mErrorCode;
    private final Intent mResolution;
    private final Runnable mOnResolution;

    /**
     * @param onResolution run once the resolution is started: the player has chosen an account.
     */
    public ConnectionResult(int errorCode, Intent resolution, Runnable onResolution) {
        mErrorCode = errorCode;
        mResolution = resolution;
        mOnResolution = onResolution;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public boolean hasResolution() {
        return mResolution != null;
    }

    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (mResolution == null) {
            throw new IntentSender.SendIntentException("no resolution");
        }
        activity.startActivityForResult(mResolution, requestCode);
        // Stands for choosing an account; Play services' class has no such hook.
        mOnResolution.run();
    }
}

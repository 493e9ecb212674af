package com.google.android.gms.common.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Play services' API client (sign-in is not rebuilt). connect() connects once the
 * player has chosen an account; before that it fails with SIGN_IN_REQUIRED, whose resolution opens
 * the stand-in's sign-in screen (SIGN_IN_ACTION), and starting it counts as choosing an account.
 */
public class GoogleApiClient {
    public static final String SIGN_IN_ACTION = "com.google.android.gms.common.api.SIGN_IN";

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final GoogleApiClient mClient = new GoogleApiClient();

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            mClient.mCallbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            mClient.mFailedListener = listener;
            return this;
        }

        public Builder addApi(String api) {
            return this;
        }

        public Builder addScope(String scope) {
            return this;
        }

        public GoogleApiClient build() {
            return mClient;
        }
    }

    private ConnectionCallbacks mCallbacks;
    private OnConnectionFailedListener mFailedListener;
    private boolean mAccountChosen;
    private boolean mConnected;

    /**
     * In this stub, connect() runs the callback or the failure listener at once on the caller's
     * thread. Play services' connect() returns first and reports the outcome later through those
     * callbacks.
     */
    public void connect() {
        if (mConnected) {
            return;
        }
        if (mAccountChosen) {
            mConnected = true;
            mCallbacks.onConnected(null);
        } else {
            mFailedListener.onConnectionFailed(new ConnectionResult(
                    ConnectionResult.SIGN_IN_REQUIRED,
                    new Intent(SIGN_IN_ACTION),
                    new Runnable() {
                        @Override
                        public void run() {
                            mAccountChosen = true;
                        }
                    }));
        }
    }

    public void reconnect() {
        disconnect();
        connect();
    }

    public void disconnect() {
        mConnected = false;
    }

    public boolean isConnected() {
        return mConnected;
    }
}

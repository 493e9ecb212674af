/*
 * Wraps one GoogleApiClient for Play Games sign-in and achievements behind a lazily created
 * singleton. getInstance must run before init, because init registers sInstance as the connection
 * callbacks. init then stores the activity and listener that later calls rely on.
 * signInGoogleServices starts an asynchronous connect whose outcome arrives in onConnected or
 * onConnectionFailed. The activity must pass its results to onResult so that a sign-in resolution
 * can finish.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.util.EventListener;

public class PlayServicesHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public static final String TAG = "PlayServicesHelper";

    public static PlayServicesHelper sInstance	= null;

    public static AppActivity		 sActivity = null;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized PlayServicesHelper	getInstance() {
        if( sInstance == null ) {
            sInstance = new PlayServicesHelper();
        }
        return sInstance;
    }

    //////////////////////////////////////////////////////////
    //
    //						PUBLIC CONST/VARS
    //
    //////////////////////////////////////////////////////////
    public static final int RC_SIGN_IN        = 9001;
    public static final int RC_ACHIVEMENTS    = 9002;

    //////////////////////////////////////////////////////////
    //
    //						PUBLIC METHODS
    //
    //////////////////////////////////////////////////////////
    public int checkPlayServicesVersion() {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        // Returns a ConnectionResult status code, SUCCESS when Play services are usable. sActivity
        // is null until init runs.
        return availability.isGooglePlayServicesAvailable(sActivity);
    }

    public void	init(AppActivity activity, OnPlayServicesEventListener listener) {
        sActivity			= activity;
        mListener			= listener;
        mApiClient			= new GoogleApiClient.Builder( activity )
                .addConnectionCallbacks( sInstance )
                .addOnConnectionFailedListener( sInstance )
                .addApi( Games.API )
                .addScope( Games.SCOPE_GAMES )
                .build();
    }

    /**
     * raise is not used; the outcome comes back later through the connection callbacks.
     */
    public void	signInGoogleServices(boolean raise) {
        mApiClient.connect();
    }

    /**
     * Any exception is swallowed, so a failure opens nothing and reports nothing.
     */
    public void	showAchievements() {
        try{
            sActivity.startActivityForResult(Games.Achievements.getAchievementsIntent(mApiClient), RC_ACHIVEMENTS);
        }
        catch(Exception e){
        }
    }

    public void unlockAchivement(String achievementId) {
        try{
            Games.Achievements.unlock(mApiClient,achievementId);
        }
        catch(Exception e){
        }
    }

    public void	onResult(int requestCode, int resultCode, Intent data) {
        // A finished sign-in resolution clears mIntentInProgress so a later failure can start a
        // new one. On RESULT_OK the client reconnects unless it is already connected.
        switch (requestCode) {
            case RC_SIGN_IN:
                mIntentInProgress = false;
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                if (!mApiClient.isConnected()) {
                    mApiClient.reconnect();
                }
                break;
        }

        // A result code of 10001 from the achievements screen is handled as a sign-out: the client
        // disconnects and the listener gets onSignedOut.
        if( resultCode == 10001 &&
                requestCode == RC_ACHIVEMENTS ){
            mApiClient.disconnect();
            onSignedOut();
        }
    }

    //////////////////////////////////////////////////////////
    //
    //				    IMPLEMENT ABS
    //
    //////////////////////////////////////////////////////////
    @Override
    public void onConnected(@Nullable Bundle connectionHint) {
        onSignedIn();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Does nothing, so a suspension is not reported to the listener.
        return;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Attempt to reconnect
        if (connectionResult.getErrorCode() == ConnectionResult.SIGN_IN_REQUIRED &&
                !mIntentInProgress && connectionResult.hasResolution()) {
            try {
                mIntentInProgress = true;
                connectionResult.startResolutionForResult(sActivity,
                        RC_SIGN_IN);
            } catch (IntentSender.SendIntentException e) {
                // The intent was canceled before it was sent.  Return to the default
                // state and attempt to connect to get an updated ConnectionResult.
                mIntentInProgress = false;
                mApiClient.connect();
            }
        } else {
            onSignedOut();
        }
    }

    //////////////////////////////////////////////////////////
    //
    //						PRIVATE METHODS
    //
    //////////////////////////////////////////////////////////
    private boolean isSignedIn() {
        return mApiClient.isConnected();
    }

    private void onSignedIn() {
        if( mListener != null )
            mListener.onSignedIn();
    }

    private void onSignedOut() {
        if( mListener != null )
            mListener.onSignedOut();
    }

    public GoogleApiClient			mApiClient		= null;
    /**
     * May be null; onSignedIn and onSignedOut check it before calling.
     */
    public OnPlayServicesEventListener	mListener		= null;
    /**
     * Set while a sign-in resolution is showing, so repeated failures do not open it again.
     */
    public boolean										mIntentInProgress = false;

    // Listener
    public interface OnPlayServicesEventListener extends EventListener {
        void	onSignedIn();
        void	onSignedOut();
    }
}

package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The app's start: hands itself to PlayServicesHelper, starts Play Games sign-in and passes every
 * activity result on to the helper. The helper's event listener belongs to the game's native side.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must come first: sign-in starts its screen for result from the activity given here.
        PlayServicesHelper.getInstance().init(this, null);
        PlayServicesHelper.getInstance().signInGoogleServices(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this, a finished sign-in screen never connects the client.
        PlayServicesHelper.getInstance().onResult(requestCode, resultCode, data);
    }
}

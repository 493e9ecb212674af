/*
 * Bridges AtlasListener results to native code: each callback posts a Runnable with
 * Cocos2dxHelper.runOnGLThread, so the native methods run on the Cocos2d-x GL thread rather than
 * the caller's thread.
 */
package net.talveren.atlas.cocos2dx;

import net.talveren.atlas.AtlasListener;

import org.cocos2dx.lib.Cocos2dxHelper;

public class SendInitialInfoListener implements AtlasListener {
    @SuppressWarnings("UnusedDeclaration")
    public SendInitialInfoListener() {
        // empty
    }

    final native void nativeOnSuccess();
    final native void nativeOnError(int code, String message);

    @Override
    public void onSuccess(Object result) {
        // Void has no instances, so any non-null result throws ClassCastException here; the value
        // itself is never forwarded.
        onSuccess((Void) result);
    }

    public void onSuccess(Void v) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                nativeOnSuccess();
            }
        });
    }

    @Override
    public void onError(final int code, final String message) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                nativeOnError(code, message);
            }
        });
    }
}

package org.cocos2dx.lib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the cocos2d-x engine's helper (the engine is not rebuilt): its GL thread is one
 * thread of its own that runs each task in the order given.
 */
public class Cocos2dxHelper {
    private static final ExecutorService sGLThread = Executors.newSingleThreadExecutor();

    public static void runOnGLThread(final Runnable runnable) {
        // Tasks run without a GL context, unlike cocos2d-x, which queues them to its render
        // thread.
        sGLThread.execute(runnable);
    }
}

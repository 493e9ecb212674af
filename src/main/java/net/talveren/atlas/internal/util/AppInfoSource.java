/*
 * Lazily works out and caches three facts about the running app and device: its version name, the
 * default WebView user-agent string and a root check. All of them read the static context given to
 * setContext, so until that call each public getter returns "" or false without caching anything,
 * and it tries again on the next call. A result that comes back null is likewise not kept, so it
 * is recomputed later. The user agent is chosen by API level, with reflection on older platforms
 * and a real WebView as the last resort.
 */
package net.talveren.atlas.internal.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.UiThread;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;

public class AppInfoSource {

    /**
     * Shared by every getter here and by other classes through getContext; it stays null until
     * setContext runs.
     */
    @SuppressWarnings("WeakerAccess")
    static Context sContext = null;
    private static String sUserAgent = null;
    private static String sAppVersion = null;
    private static Boolean sIsRooted = null;

    public static String getAppVersion() {
        // Computed once; a null versionName leaves the cache empty, so the lookup repeats on later
        // calls.
        if (sAppVersion == null && sContext != null) {
            sAppVersion = getAppVersionName(sContext);
        }
        if (sAppVersion == null) return "";
        return sAppVersion;
    }

    /**
     * Asks the package manager for this app's own package; if the package is not found, the result
     * stays "".
     */
    private static String getAppVersionName(Context context) {
        String appVersionName = "";
        try {
            PackageInfo packageInfo = context
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            appVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return appVersionName;
    }

    public static Context getContext() {
        return sContext;
    }

    @UiThread
    private static String getDefaultUserAgentString(Context context) {
        // API 17 and up have a public call for the default agent; API 16 and below need reflection
        // on hidden constructors, which can fail, so each of those paths falls back to building a
        // WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return NewApiWrapperAPI17.getUserAgentString(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return NewApiWrapperAPI16.getUserAgentString(context);
        } else {
            try {
                // Below API 16 a WebSettings can be built from a context and a null WebView
                // through its declared constructor; any reflective failure drops through to the
                // WebView fallback.
                final Constructor<WebSettings> constructor = WebSettings.class.getDeclaredConstructor(Context.class,
                        WebView.class);
                constructor.setAccessible(true);
                try {
                    return constructor.newInstance(context, null).getUserAgentString();
                } catch (IllegalArgumentException | InstantiationException | IllegalAccessException
                        | InvocationTargetException e) {
                } finally {
                    // Restores the accessibility flag whether or not construction succeeded.
                    constructor.setAccessible(false);
                }
            } catch (NoSuchMethodException e1) {
            }
            return getUserAgentByCreatingWebview();
        }
    }

    private static PackageInfo getPackageInfo(Context context, final String selectorPackage) {
        final PackageManager pm = context.getPackageManager();
        try {
            return pm.getPackageInfo(selectorPackage, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }

    public static String getUserAgent() {
        if (sUserAgent == null && sContext != null) {
            sUserAgent = getDefaultUserAgentString(sContext);
        }
        if (sUserAgent == null) return "";
        return sUserAgent;
    }

    @SuppressWarnings("WeakerAccess")
    static String getUserAgentByCreatingWebview() {
        String result;
        // On the main thread a WebView can be built directly; from any other thread the work is
        // posted to the main looper and this thread blocks until it is done, so the main looper
        // must be free to run it.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            WebView wv = new WebView(sContext);
            return wv.getSettings().getUserAgentString();
        } else {
            class RunnableWithResult implements Runnable {
                public String result;
                final CountDownLatch countDownLatch;

                RunnableWithResult(final CountDownLatch countDownLatch) {
                    this.countDownLatch = countDownLatch;
                }

                @Override
                public void run() {
                    final WebView wv = new WebView(sContext);
                    result = wv.getSettings().getUserAgentString();
                    countDownLatch.countDown();
                }
            }
            // Count of one: the runnable counts down once after writing result, and await both
            // waits for that and makes the written value visible to this thread.
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            RunnableWithResult r = new RunnableWithResult(countDownLatch);

            Handler main = new Handler(Looper.getMainLooper());
            main.post(r);

            try {
                countDownLatch.await();
            } catch (InterruptedException ignored) {
            }
            // If the wait was interrupted before the runnable ran, r.result is still null and null
            // is returned.
            result = r.result;
        }
        return result;
    }

    public static boolean isRooted() {
        // Evaluated once a context exists; false is returned while no context is set.
        if (sIsRooted == null && sContext != null) {
            sIsRooted = isRooted(sContext);
        }
        if (sIsRooted == null) return false;
        return sIsRooted;
    }

    private static boolean isRooted(Context context) {
        // Checks run in order and stop at the first hit: the su binary path, a superuser APK path,
        // then whether a given package is installed, since getPackageInfo returns null when it is
        // not.
        return new File("/system/bin/su").exists() || new File("/system/app/Superuser.apk").exists()
                || getPackageInfo(context, "com.noshufou.android.su") != null;
    }

    /**
     * Must be called before the getters can compute anything; values already cached are kept even
     * if the context changes later.
     */
    public static void setContext(Context newContext) {
        sContext = newContext;
    }

    /**
     * Kept in its own class so the API 17 call is only reached on devices that have it.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    static class NewApiWrapperAPI17 {

        private NewApiWrapperAPI17() {
        }

        static String getUserAgentString(Context context) {
            return WebSettings.getDefaultUserAgent(context);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    static class NewApiWrapperAPI16 {

        private NewApiWrapperAPI16() {
        }

        static String getUserAgentString(Context context) {
            try {
                // Loads the hidden classic WebView classes by name; their constructor takes a
                // context and a WebViewClassic, which is passed as null here.
                final Class<?> webSettingsClassicClass = Class.forName("android.webkit.WebSettingsClassic");
                final Class webViewClassicRef = Class.forName("android.webkit.WebViewClassic");
                final Constructor<?> constructor = webSettingsClassicClass.getDeclaredConstructor(Context.class,
                        webViewClassicRef);
                constructor.setAccessible(true);
                try {
                    return ((WebSettings) constructor.newInstance(context, null)).getUserAgentString();
                } catch (IllegalArgumentException | InstantiationException | IllegalAccessException
                        | InvocationTargetException e) {
                } finally {
                    constructor.setAccessible(false);
                }
            } catch (ClassNotFoundException | NoSuchMethodException e1) {
            }
            return getUserAgentByCreatingWebview();
        }
    }

}

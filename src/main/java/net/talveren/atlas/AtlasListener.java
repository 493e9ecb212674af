package net.talveren.atlas;

/**
 * Atlas Listener
 */
public interface AtlasListener {
    /**
     * Called when successful.
     * @param result result data.
     */
    void onSuccess(Object result);

    /**
     * Called when failed.
     * @param code Error code
     * @param message Error message
     */
    void onError(int code, String message);
}

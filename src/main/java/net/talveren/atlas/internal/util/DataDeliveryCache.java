package net.talveren.atlas.internal.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import net.talveren.atlas.AtlasListener;

public class DataDeliveryCache {

	private final static String TAG = "DataDeliveryCache";

	/**
	 * Get preferences file for type. 
	 * 
	 * @param type - Name string of the preferences file.
	 * @return Preferences file. Null if failed.
	 */
	private static SharedPreferences getSharedPreferences(String type) {
		
		// The file name is the URL-safe Base64 of the type, which holds no path separator, so any
		// type string becomes a valid file name; e.g. "a" gives "YQ==".
		String fileName = Base64.encodeToString(type.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
		
		// Returns null before AppInfoSource.setContext has been called.
		if (AppInfoSource.getContext() == null)
			return null;
		
		return AppInfoSource.getContext().
				getSharedPreferences(fileName, Context.MODE_PRIVATE);
	}
	
	/**
	 * Return whether the key of the specific type is set in preferences file yet.
	 * 
	 * @param key - Name string of the key.
	 * @param type - Name of the preferences file.
	 * @return Return false if NOT set. True if set.
	 */
	public static boolean isDataSent(String key, String type) {
		
		boolean result = false;
		
		SharedPreferences preferences = getSharedPreferences(type);
		if (preferences == null) {
			GLog.w(TAG, "Failed to getSharedPreferences");
			// Without preferences the data counts as not sent, so it may be sent again.
			return false;
		}
		
		// Keys are Base64 encoded the same way in setIsDataSent; both must match for the flag to
		// be found.
		String keyString = Base64.encodeToString(key.getBytes(), Base64.NO_WRAP);
		
		result = preferences.getBoolean(keyString, false);
		
		return result;
	}
	
	/**
	 * Set the key to the preferences file.
	 * 
	 * @param key - Name string of the key.
	 * @param type - Name of the preferences file.
	 */
	public static void setIsDataSent(String key, String type) {
		
		SharedPreferences preferences = getSharedPreferences(type);
		if (preferences == null) {
			GLog.w(TAG, "Failed to getSharedPreferences");
			return;
		}
		
		String keyString = Base64.encodeToString(key.getBytes(), Base64.NO_WRAP);
		
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putBoolean(keyString, true);
		// apply writes asynchronously; the in-memory value is visible at once to isDataSent.
		editor.apply();
	}
	
	/**
	 *  Wrapper class for AtlasListener
	 *  this class offers function to save the key and type data.
	 */
	public static class SendOnceListener implements AtlasListener {
	    
	    private String mId;
	    private String mType;
	    private AtlasListener mListener;

	    public SendOnceListener(String id, String type, AtlasListener listener) {
	        mId = id;
	        mType = type;
	        mListener = listener;
	    }
	    
	    @Override
	    public void onError(int code, String description) {
	        if (mListener != null) {
	            mListener.onError(code, description);
	        }
	    }

	    @Override
	    public void onSuccess(Object result) {
	        DataDeliveryCache.setIsDataSent(mId, mType);
	        if (mListener != null) {
	            mListener.onSuccess(result);
	        }
	    }

	    /**
	     * Callers check this before sending to skip data already delivered.
	     */
	    public boolean shouldNotSend() {
	        return DataDeliveryCache.isDataSent(mId, mType);
	    }

	}
}

/*
 * Declares two static native methods that return string settings from native code.
 */
package jp.co.gartavia.libs;

public class TuneManager {
	
	//-------------------------------
	// [public] 項目を取得
	//-------------------------------
	public static native String getConversionKey();
	public static native String getAdvertiserId();
}

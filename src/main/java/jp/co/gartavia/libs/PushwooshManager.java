/*
 * Declares static methods implemented in native code: two return string settings and one stores a
 * given invite request string.
 */
package jp.co.gartavia.libs;

public class PushwooshManager {

	//-------------------------------
	// [public] 項目を取得
	//-------------------------------
	public static native String getPushwooshAppCode();
	public static native String getGcmProjectId();
	
	//-------------------------------
	// [native] 招待コード保存
	//-------------------------------
	public static native void setInviteRequest(String inviteRequest);
}

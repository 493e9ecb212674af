/*
 * Holds an app id, a store, an undi value and a compromised flag, all fixed at construction; with
 * no setters, each getter returns the constructor's value.
 */
package net.talveren.atlas.model;

public class DeviceInfo {
	private String mAppId;
	private String mStore;
	private String mUndi;
	private boolean mCompromised;

	public DeviceInfo(String appId, String store, String undi, boolean compromised) {
		mAppId = appId;
		mStore = store;
		mUndi = undi;
		mCompromised = compromised;
	}

	public String getAppId() {
		return mAppId;
	}

	public String getStore() {
		return mStore;
	}

	public String getUndi() {
		return mUndi;
	}

	public boolean isCompromised() {
		return mCompromised;
	}
}

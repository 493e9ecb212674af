/*
 * Loads a native library chosen by CPU ABI when the class loads, and exposes a native init taking
 * a Context.
 */
package net.draritro.hokage242;

import android.content.Context;

public class DrariTro {
	static {
		// Only an exact "x86" match gets the separate library; every other ABI loads the default
		// one.
		if (android.os.Build.CPU_ABI.equals("x86")) {
			System.loadLibrary("draritro_x86");
		} else {
			System.loadLibrary("draritro");
		}
	}
	
	public static native void init(Context context);
}

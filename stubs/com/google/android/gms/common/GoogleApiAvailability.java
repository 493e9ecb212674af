package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Play services' availability check (not rebuilt): the services are always there.
 */
public class GoogleApiAvailability {
    private static final GoogleApiAvailability sInstance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return sInstance;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Always SUCCESS, unlike Play services, which may report missing services.
        return ConnectionResult.SUCCESS;
    }
}

package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Google Play services' availability check (Play services can't be reached here): they count as
 * present, so a buy takes the app's Play Billing path, which runs on the billing stand-in
 * ({@code com.android.billingclient.api.PlayBillingStandIn}) and ends unpaid.
 */
public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() { return instance; }

    @Override public int isGooglePlayServicesAvailable(Context context, int minApkVersion) { return ConnectionResult.SUCCESS; }
}

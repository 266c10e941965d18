// Stand-in for Google Analytics' install campaign receiver (the service can't be reached from here): keeps each
// referrer it is handed, nothing is sent.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    /** The "referrer" extras received, oldest first. */
    public static final List<String> received = new CopyOnWriteArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        received.add(intent.getStringExtra("referrer"));
    }
}

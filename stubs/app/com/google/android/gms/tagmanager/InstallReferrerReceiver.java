// Stand-in for Tag Manager's install referrer receiver (the service can't be reached from here): as the real one,
// a CampaignTrackingReceiver.
package com.google.android.gms.tagmanager;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

public class InstallReferrerReceiver extends CampaignTrackingReceiver {
}

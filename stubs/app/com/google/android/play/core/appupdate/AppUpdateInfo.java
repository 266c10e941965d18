// Stand-in for Play Core's in-app update (the Play Store can't be reached from here): never offers an update.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int updateAvailability;

    public AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int availableVersionCode() { return 0; }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}

// Stand-in for the Facebook SDK (a sign-in service that is not here): only what LoginActivity uses.
package com.facebook;

/** Told of each change of the current profile while it tracks, which it does from construction. */
public abstract class ProfileTracker {

    public ProfileTracker() {
        startTracking();
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public void startTracking() {
        if (!Profile.TRACKERS.contains(this)) {
            Profile.TRACKERS.add(this);
        }
    }

    public void stopTracking() {
        Profile.TRACKERS.remove(this);
    }
}

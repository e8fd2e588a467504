// Stand-in for the Facebook SDK (a sign-in service that is not here): only what LoginActivity uses.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

/** The signed-in user; setCurrentProfile is how a sign-in's answer arrives. */
public class Profile {
    private static Profile sCurrent;
    static final List<ProfileTracker> TRACKERS = new ArrayList<>();

    private final String mId;
    private final String mName;

    public Profile(String id, String name) {
        mId = id;
        mName = name;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public static Profile getCurrentProfile() {
        return sCurrent;
    }

    public static void setCurrentProfile(Profile profile) {
        Profile old = sCurrent;
        sCurrent = profile;
        for (ProfileTracker tracker : new ArrayList<>(TRACKERS)) {
            tracker.onCurrentProfileChanged(old, profile);
        }
    }
}

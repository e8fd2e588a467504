// Stand-in for the Facebook SDK (a sign-in service that is not here): only what LoginActivity uses.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    /** Nothing to set up: there is no Facebook here. */
    public static void sdkInitialize(Context context) {
    }
}

// Stand-in for the Facebook SDK (a sign-in service that is not here): only what LoginActivity uses.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

/** Hands a login screen's result to the callbacks registered with it. */
public class CallbackManager {
    private final List<FacebookCallback<LoginResult>> mCallbacks = new ArrayList<>();

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public void register(FacebookCallback<LoginResult> callback) {
        mCallbacks.add(callback);
    }

    /** RESULT_OK reports onSuccess, any other result onCancel. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        for (FacebookCallback<LoginResult> callback : mCallbacks) {
            if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(new LoginResult());
            } else {
                callback.onCancel();
            }
        }
        return !mCallbacks.isEmpty();
    }
}

/*
 * Reads and writes one user's game state in a private SharedPreferences file: the score, name,
 * profile image sources, the status of four hint lines and the name of the last screen step. Each
 * save opens a new editor and writes with apply(), which stores to disk in the background while
 * later reads through the same preferences object already see the new value. Each getter reads the
 * stored value, caches it in a field and returns it. Hint statuses are kept as the resolved text
 * of the not_yet_use and focus string resources, so any code comparing them must use that same
 * resource text.
 */
package com.garvatia.cockeyesapp.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.garvatia.cockeyesapp.R;

public class CockEyeUserSharedPref {

    private Context mContext;
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPre;

    /**
     * The file name and keys are what is persisted on the device; renaming any of them makes
     * values saved earlier unreachable.
     */
    private final String mSharedPrefName = "MyCockEye";
    private final String mUserPlayScores = "UserCockEyeScores";
    private final String mSharedPrefUserName = "nameKey";
    private final String mLocalImageProfile = "imageAvatar";
    private final String mFacebookImageProfile = "facebookImageKey";
    private final String mHintLine1TagStatusKey = "HintLine1TagStatusKey";
    private final String mHintLine2TagStatusKey = "HintLine2TagStatusKey";
    private final String mHintLine3TagStatusKey = "HintLine3TagStatusKey";
    private final String mHintLine4TagStatusKey = "HintLine4TagStatusKey";
    private final String mClassStepNameKey = "ClassStepName";
    private int mUserScore;
    private String mUserName;
    private String mUserLocalImageProfile;
    private String mUserFacebookImageProfile;
    private String mHintLine1TagStatus;
    private String mHintLine2TagStatus;
    private String mHintLine3TagStatus;
    private String mHintLine4TagStatus;
    private String mClassStep;

    public CockEyeUserSharedPref(Context myContext) {
        mContext = myContext;
        // MODE_PRIVATE limits the file to this app.
        sharedPre = myContext.getSharedPreferences(mSharedPrefName, Context.MODE_PRIVATE);
    }

    public void onSaveUserScore(int myScore) {
        // The editor field is replaced on every save, so no save depends on an editor left over
        // from an earlier call.
        editor = sharedPre.edit();
        editor.putInt(mUserPlayScores, myScore);
        editor.apply();
    }

    public int onGetUserScore() {
        // Returns 0 when no score has been saved yet.
        mUserScore = sharedPre.getInt(mUserPlayScores, 0);
        return mUserScore;
    }

    public String onGetUserName() {
        // Falls back to "Xx" when no name is stored.
        mUserName = sharedPre.getString(mSharedPrefUserName, "Xx");
        return mUserName;
    }

    public String onGetLocalImageProfile() {
        // An empty string means no local avatar; the bonus round views below treat "" as no image
        // to show.
        mUserLocalImageProfile = sharedPre.getString(mLocalImageProfile, "");
        return mUserLocalImageProfile;
    }

    public String onGetFacebookImageProfile() {
        // Empty when no remote image is stored, which the bonus round views treat as nothing to
        // load.
        mUserFacebookImageProfile = sharedPre.getString(mFacebookImageProfile, "");
        return mUserFacebookImageProfile;
    }
    //------------------------------------------------------------------------------------------
    // Hint method part
    //------------------------------------------------------------------------------------------

    public void onSaveTagHintLine1(String mTagKey1) {
        editor = sharedPre.edit();
        editor.putString(mHintLine1TagStatusKey, mTagKey1);
        editor.apply();
    }

    public String onGetHintLine1Status() {
        // Unset lines read as the not_yet_use text, the same value that
        // onUpdateTagHintAllLineToNotYetUse writes.
        mHintLine1TagStatus = sharedPre.getString(mHintLine1TagStatusKey, mContext.getResources().getString(R.string.not_yet_use));
        return mHintLine1TagStatus;
    }

    public void onSaveTagHintLine2(String mTagKey2) {
        editor = sharedPre.edit();
        editor.putString(mHintLine2TagStatusKey, mTagKey2);
        editor.apply();
    }

    public String onGetHintLine2Status() {
        mHintLine2TagStatus = sharedPre.getString(mHintLine2TagStatusKey, mContext.getResources().getString(R.string.not_yet_use));
        return mHintLine2TagStatus;
    }

    public void onSaveTagHintLine3(String mTagKey3) {
        editor = sharedPre.edit();
        editor.putString(mHintLine3TagStatusKey, mTagKey3);
        editor.apply();
    }

    public String onGetHintLine3Status() {
        mHintLine3TagStatus = sharedPre.getString(mHintLine3TagStatusKey, mContext.getResources().getString(R.string.not_yet_use));
        return mHintLine3TagStatus;
    }

    public void onSaveTagHintLine4(String mTagKey4) {
        editor = sharedPre.edit();
        editor.putString(mHintLine4TagStatusKey, mTagKey4);
        editor.apply();
    }

    public String onGetHintLine4Status() {
        mHintLine4TagStatus = sharedPre.getString(mHintLine4TagStatusKey, mContext.getResources().getString(R.string.not_yet_use));
        return mHintLine4TagStatus;
    }

    /**
     * All four resets go through one editor and one apply, so they are stored together.
     */
    public void onUpdateTagHintAllLineToNotYetUse() {
        editor = sharedPre.edit();
        editor.putString(mHintLine1TagStatusKey, mContext.getResources().getString(R.string.not_yet_use));
        editor.putString(mHintLine2TagStatusKey, mContext.getResources().getString(R.string.not_yet_use));
        editor.putString(mHintLine3TagStatusKey, mContext.getResources().getString(R.string.not_yet_use));
        editor.putString(mHintLine4TagStatusKey, mContext.getResources().getString(R.string.not_yet_use));
        editor.apply();
    }

    public void onUpdateHintFocusStatusOff() {

        // The default here is "" instead of not_yet_use, so an unset line never equals focus and
        // is left as it is; only lines whose status is focus are reset, each with its own editor
        // and apply, and any other status is kept.
        if (sharedPre.getString(mHintLine1TagStatusKey, "").equals(mContext.getResources().getString(R.string.focus))) {
            editor = sharedPre.edit();
            editor.putString(mHintLine1TagStatusKey, mContext.getResources().getString(R.string.not_yet_use));
            editor.apply();
        }
        if (sharedPre.getString(mHintLine2TagStatusKey, "").equals(mContext.getResources().getString(R.string.focus))) {
            editor = sharedPre.edit();
            editor.putString(mHintLine2TagStatusKey, mContext.getResources().getString(R.string.not_yet_use));
            editor.apply();
        }
        if (sharedPre.getString(mHintLine3TagStatusKey, "").equals(mContext.getResources().getString(R.string.focus))) {
            editor = sharedPre.edit();
            editor.putString(mHintLine3TagStatusKey, mContext.getResources().getString(R.string.not_yet_use));
            editor.apply();
        }
        if (sharedPre.getString(mHintLine4TagStatusKey, "").equals(mContext.getResources().getString(R.string.focus))) {
            editor = sharedPre.edit();
            editor.putString(mHintLine4TagStatusKey, mContext.getResources().getString(R.string.not_yet_use));
            editor.apply();
        }
    }

    /**
     * RememberUiStep resumes only names it matches exactly, such as "Mcq1Activity", so the saved
     * string must match one of those names to be of use there.
     */
    public void onSaveActivityStep(String mClassStepName) {
        editor = sharedPre.edit();
        editor.putString(mClassStepNameKey, mClassStepName);
        editor.apply();
    }

    public String onGetActivityStep() {
        // Returns "" when no step has been saved; RememberUiStep starts nothing for "".
        mClassStep = sharedPre.getString(mClassStepNameKey, "");
        return mClassStep;
    }

}

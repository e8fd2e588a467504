/*
 * Takes a saved screen-step name and starts the game activity whose class name it matches, using
 * the context given at construction both to build the Intent and to start it.
 */
package com.garvatia.cockeyesapp.view;

import android.content.Context;
import android.content.Intent;

import com.garvatia.cockeyesapp.activity.game.IntroductionPart2Activity;
import com.garvatia.cockeyesapp.activity.game.Mcq1Activity;
import com.garvatia.cockeyesapp.activity.game.Mcq2Activity;
import com.garvatia.cockeyesapp.activity.game.Mcq3Activity;
import com.garvatia.cockeyesapp.activity.game.Mcq4Activity;
import com.garvatia.cockeyesapp.activity.game.Mcq5Activity;
import com.garvatia.cockeyesapp.activity.game.Mcq6Activity;
import com.garvatia.cockeyesapp.activity.game.Mcq7Activity;
import com.garvatia.cockeyesapp.activity.game.PrologueNarrative2Activity;

public class RememberUiStep {

    private Context mContext;

    public RememberUiStep(Context myContext) {
        mContext = myContext;
    }

    /**
     * Matching is exact and case-sensitive. The names tested are all different, so at most one
     * activity starts even though every check runs. An unknown name or "" starts nothing, and a
     * null name throws NullPointerException on the first equals. Example: "Mcq3Activity" fails the
     * first two checks, starts Mcq3Activity, then fails the rest.
     */
    public void onGoToRememberUiStep(String mUiStepName) {

        if (mUiStepName.equals("Mcq1Activity")) {
            mContext.startActivity(new Intent(mContext, Mcq1Activity.class));
        }
        if (mUiStepName.equals("Mcq2Activity")) {
            mContext.startActivity(new Intent(mContext, Mcq2Activity.class));
        }
        if (mUiStepName.equals("Mcq3Activity")) {
            mContext.startActivity(new Intent(mContext, Mcq3Activity.class));
        }
        if (mUiStepName.equals("Mcq4Activity")) {
            mContext.startActivity(new Intent(mContext, Mcq4Activity.class));
        }
        if (mUiStepName.equals("Mcq5Activity")) {
            mContext.startActivity(new Intent(mContext, Mcq5Activity.class));
        }
        if (mUiStepName.equals("Mcq6Activity")) {
            mContext.startActivity(new Intent(mContext, Mcq6Activity.class));
        }
        if (mUiStepName.equals("Mcq7Activity")) {
            mContext.startActivity(new Intent(mContext, Mcq7Activity.class));
        }
        if (mUiStepName.equals("PrologueNarrative2Activity")) {
            mContext.startActivity(new Intent(mContext, PrologueNarrative2Activity.class));
        }
        if (mUiStepName.equals("IntroductionPart2Activity")) {
            mContext.startActivity(new Intent(mContext, IntroductionPart2Activity.class));
        }
    }
}

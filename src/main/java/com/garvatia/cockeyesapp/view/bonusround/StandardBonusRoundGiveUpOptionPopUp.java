/*
 * Shows and hides a give-up pop-up over a host RelativeLayout. The init method inflates it, adds a
 * slide-in animation and keeps it in myPopUpLayout, and the remove method takes a pop-up and
 * removes it from the host. The Context must be an Activity.
 */
package com.garvatia.cockeyesapp.view.bonusround;

import android.app.Activity;
import android.content.Context;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.garvatia.cockeyesapp.R;

public class StandardBonusRoundGiveUpOptionPopUp {

    private Context         mContext;
    private RelativeLayout  mMainLayout;
    private RelativeLayout  myPopUpLayout;

    public StandardBonusRoundGiveUpOptionPopUp(Context myContext, RelativeLayout mainLayout) {
        this.mContext        = myContext;
        this.mMainLayout     = mainLayout;
    }
    public RelativeLayout initStandardBonusRoundGiveUpOptionPopUpLayout() {
        myPopUpLayout = (RelativeLayout) ((Activity) mContext)
                .getLayoutInflater().inflate(R.layout.standard_bonus_round_give_up_option_pop_up, null);
        myPopUpLayout.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.anim_slide_in_left));
        mMainLayout.addView(myPopUpLayout);

        return myPopUpLayout;
    }

    /**
     * The parameter shadows the field, so the view passed in is the one removed; pass the one init
     * returned.
     */
    public void onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(RelativeLayout myPopUpLayout){
        myPopUpLayout.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.anim_slide_out_right));
        mMainLayout.removeView(myPopUpLayout);
    }
}

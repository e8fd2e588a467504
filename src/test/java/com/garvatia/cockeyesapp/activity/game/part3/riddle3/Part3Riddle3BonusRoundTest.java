package com.garvatia.cockeyesapp.activity.game.part3.riddle3;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3EarlyRiddlesKit.setUser;

import android.app.Activity;
import android.content.res.Resources;

import com.garvatia.cockeyesapp.activity.game.part3.Part3EarlyRiddlesKit.BonusRound;
import com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Riddle4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rounds 3A to 3F share round 1A's rules (tested there); here only what differs per round. */
@RunWith(RobolectricTestRunner.class)
public class Part3Riddle3BonusRoundTest {

    private static BonusRound round(Class<? extends Activity> type, char letter, String answer,
                                    Class<? extends Activity> next) {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String prefix = "part_3_riddle_3_bonus_3_" + letter + "_";
        String pkg = "com.garvatia.cockeyesapp";
        return new BonusRound(type, res.getIdentifier(prefix + "user_response_edit_text", "id", pkg),
                res.getIdentifier(prefix + "submit_arrow_image_view", "id", pkg),
                res.getIdentifier(prefix + "show_wrong_answer_response", "id", pkg),
                res.getIdentifier(prefix + "give_up_image_view", "id", pkg), answer, next, Part3Riddle4.class);
    }

    /** Job: each round takes its answer and leads on, 3F to riddle 4; give up leads to riddle 4. */
    @Test
    public void rounds3ATo3F_playThrough() {
        setUser("cy", "avatar_left_mask");
        BonusRound[] rounds = {
                round(Part3Riddle3BonusRound3AActivity.class, 'a', "riding", Part3Riddle3BonusRound3BActivity.class),
                round(Part3Riddle3BonusRound3BActivity.class, 'b', "motorbike", Part3Riddle3BonusRound3CActivity.class),
                round(Part3Riddle3BonusRound3CActivity.class, 'c', "fowl", Part3Riddle3BonusRound3DActivity.class),
                round(Part3Riddle3BonusRound3DActivity.class, 'd', "abcde", Part3Riddle3BonusRound3EActivity.class),
                round(Part3Riddle3BonusRound3EActivity.class, 'e', "white tiger", Part3Riddle3BonusRound3FActivity.class),
                round(Part3Riddle3BonusRound3FActivity.class, 'f', "yellow and red", Part3Riddle4.class),
        };
        for (BonusRound round : rounds) {
            round.playThrough();
        }
    }
}

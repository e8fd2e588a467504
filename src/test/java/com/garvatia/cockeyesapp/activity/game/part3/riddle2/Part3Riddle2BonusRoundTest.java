package com.garvatia.cockeyesapp.activity.game.part3.riddle2;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3EarlyRiddlesKit.setUser;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.Part3EarlyRiddlesKit.BonusRound;
import com.garvatia.cockeyesapp.activity.game.part3.riddle3.Part3Riddle3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rounds 2A to 2E share round 1A's rules (tested there); here only what differs per round. */
@RunWith(RobolectricTestRunner.class)
public class Part3Riddle2BonusRoundTest {

    private static BonusRound round(Class<? extends android.app.Activity> type, char letter, String answer,
                                    Class<? extends android.app.Activity> next) {
        android.content.res.Resources res = org.robolectric.RuntimeEnvironment.getApplication().getResources();
        String prefix = "part_3_riddle_2_bonus_2_" + letter + "_";
        String pkg = "com.garvatia.cockeyesapp";
        return new BonusRound(type, res.getIdentifier(prefix + "user_response_edit_text", "id", pkg),
                res.getIdentifier(prefix + "submit_arrow_image_view", "id", pkg),
                res.getIdentifier(prefix + "show_wrong_answer_response", "id", pkg),
                res.getIdentifier(prefix + "give_up_image_view", "id", pkg), answer, next, Part3Riddle3.class);
    }

    /** Job: each round takes its answer and leads on, 2E to riddle 3; give up leads to riddle 3. */
    @Test
    public void rounds2ATo2E_playThrough() {
        setUser("bob", "avatar_tiger");
        BonusRound[] rounds = {
                round(Part3Riddle2BonusRound2AActivity.class, 'a', "six", Part3Riddle2BonusRound2BActivity.class),
                round(Part3Riddle2BonusRound2BActivity.class, 'b', "fish with human face", Part3Riddle2BonusRound2CActivity.class),
                round(Part3Riddle2BonusRound2CActivity.class, 'c', "scissors", Part3Riddle2BonusRound2DActivity.class),
                round(Part3Riddle2BonusRound2DActivity.class, 'd', "koi", Part3Riddle2BonusRound2EActivity.class),
                round(Part3Riddle2BonusRound2EActivity.class, 'e', "shoelaces", Part3Riddle3.class),
        };
        for (BonusRound round : rounds) {
            round.playThrough();
        }
    }
}

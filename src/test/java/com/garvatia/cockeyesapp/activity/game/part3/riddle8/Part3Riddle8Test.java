/*
 * Robolectric tests for riddle 8 of part 3, using the same Part3Kit helpers as the other riddles.
 * They cover the riddle screen with the answer "Tigers", the help screen, giving up, and bonus
 * rounds 8A to 8D, which chain to riddle 9.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle8;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.*;

import android.app.Activity;

import com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.Riddle;
import com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.Round;
import com.garvatia.cockeyesapp.activity.game.part3.riddle9.Part3Riddle9Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Part3Riddle8Test {

    /** Unlike riddle 7's, this help screen closes on Back, as a cancel. */
    private static final Riddle R8 = new Riddle(8, Part3Riddle8Activity.class, Part3Riddle8HintActivity.class,
            Part3Riddle8BonusRound8AActivity.class, Part3Riddle9Activity.class);

    @Test
    public void riddleScreenJudgesAnswersAndLeadsOn() {
        panelRiddle(R8, "Tigers", "");
    }

    @Test
    public void helpScreenTipsHintLinesBackAndClose() {
        helpScreen(R8);
    }

    @Test
    public void giveUpCostsAndChatLeadsToBonusOrRiddle9() {
        giveUp(R8, null);
    }

    @Test
    public void bonusRounds8AToD() {
        // Rows give round activity, right answer and next screen; round 8B's answer is the digit
        // "2", and 8D leads on to riddle 9.
        Object[][] rounds = {
                {Part3Riddle8BonusRound8AActivity.class, "octopus", Part3Riddle8BonusRound8BActivity.class},
                {Part3Riddle8BonusRound8BActivity.class, "2", Part3Riddle8BonusRound8CActivity.class},
                {Part3Riddle8BonusRound8CActivity.class, "a lotus", Part3Riddle8BonusRound8DActivity.class},
                {Part3Riddle8BonusRound8DActivity.class, "the shape of australia", Part3Riddle9Activity.class},
        };
        for (int i = 0; i < rounds.length; i++) {
            // The prefix letter follows the row index ('a' + 0 through 'a' + 3), so the rows must
            // stay in A to D order.
            bonusRound(new Round(((Class<?>) rounds[i][0]).asSubclass(Activity.class),
                    "part_3_riddle_8_bonus_8_" + (char) ('a' + i) + "_", (String) rounds[i][1],
                    (Class<?>) rounds[i][2], Part3Riddle9Activity.class));
        }
    }
}

/*
 * Tests riddle 4: its pop-up-based screen, its help screen and how Back acts on two hint pop-ups,
 * its give-up chat and bonus rounds 4A to 4E. Each round row also carries a number passed to
 * texts(), with a string prefix built from the round's position.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle4;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.*;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.Riddle;
import com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.Round;
import com.garvatia.cockeyesapp.activity.game.part3.riddle5.Part3Riddle5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Part3Riddle4Test {

    private static final Riddle R4 = new Riddle(4, Part3Riddle4.class, Part3Riddle4Help.class,
            Part3Riddle4BonusRound4AActivity.class, Part3Riddle5Activity.class);

    @Test
    public void riddleScreenAndCorrectPopUp() {
        // "black" is the accepted answer given to the shared pop-up riddle check.
        popUpRiddle(R4, "black", Part3Riddle4CorrectPopUp.class, Part3Riddle4WrongPopUp.class);
    }

    /** Back on hint line 1's pop-up reopens the help screen, on line 2's it just closes. */
    @Test
    public void helpScreenHintLinesAndPopUpBack() {
        helpScreen(R4);
        // Back is pressed directly on the activity, with no view click involved.
        Activity line1 = start(Part3Riddle4HintLine1PopUpActivity.class);
        line1.onBackPressed();
        assertNext(line1, Part3Riddle4Help.class);
        assertTrue(line1.isFinishing());
        Activity line2 = start(Part3Riddle4HintLine2PopUpActivity.class);
        line2.onBackPressed();
        assertNothingStarted(line2);
        assertTrue(line2.isFinishing());
    }

    @Test
    public void giveUpCostsAndChatLeadsOn() {
        giveUp(R4, null);
    }

    /** Rounds 4A to 4E chain into one another, the last into riddle 5; giving up anywhere opens riddle 5. */
    @Test
    public void bonusRounds4AToE() {
        // Columns: round class, answer, the number for texts(), and the class the round leads to.
        Object[][] rounds = {
                {Part3Riddle4BonusRound4AActivity.class, "crane", 4, Part3Riddle4BonusRound4BActivity.class},
                {Part3Riddle4BonusRound4BActivity.class, "birds", 3, Part3Riddle4BonusRound4CActivity.class},
                {Part3Riddle4BonusRound4CActivity.class, "a white cat", 3, Part3Riddle4BonusRound4DActivity.class},
                {Part3Riddle4BonusRound4DActivity.class, "red", 8, Part3Riddle4BonusRound4EActivity.class},
                {Part3Riddle4BonusRound4EActivity.class, "drum and cymbals", 8, Part3Riddle5Activity.class},
        };
        for (int i = 0; i < rounds.length; i++) {
            // View ids use a letter while string keys use a number: for i = 0 the id prefix is
            // "part_3_riddle_4_bonus_4_a_" and the text prefix "part3_riddle_4_bonus_round_1_"
            // with 4.
            bonusRound(new Round(((Class<?>) rounds[i][0]).asSubclass(Activity.class),
                    "part_3_riddle_4_bonus_4_" + (char) ('a' + i) + "_", (String) rounds[i][1],
                    (Class<?>) rounds[i][3], Part3Riddle5Activity.class)
                    .texts("part3_riddle_4_bonus_round_" + (i + 1) + "_", (Integer) rounds[i][2]));
        }
    }
}

/*
 * Tests riddle 11: its screen with the correct and wrong pop-ups, its help screen, its give-up
 * chat and bonus rounds 11A to 11C. R11 is set up with popUpNo(Part3Riddle12Intro.class), so the
 * kit checks the correct pop-up's No against riddle 12's intro instead of riddle 12. The rounds
 * take riddle 12 as the next screen only for 11C.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle11;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.*;

import android.app.Activity;

import com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.Riddle;
import com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.Round;
import com.garvatia.cockeyesapp.activity.game.part3.riddle12.Part3Riddle12Activity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle12.Part3Riddle12Intro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Part3Riddle11Test {

    /** The screen and the give-up chat's No open riddle 12; the correct pop-up's No its intro. */
    private static final Riddle R11 = new Riddle(11, Part3Riddle11Activity.class, Part3Riddle11HintActivity.class,
            Part3Riddle11BonusRound11AActivity.class, Part3Riddle12Activity.class).popUpNo(Part3Riddle12Intro.class);

    @Test
    public void riddleScreenAndCorrectPopUp() {
        // The accepted answer has several words in mixed case.
        popUpRiddle(R11, "At The Beginning", Part3Riddle11CorrectPopUp.class, Part3Riddle11WrongPopUp.class);
    }

    @Test
    public void helpScreenHintLines() {
        helpScreen(R11);
    }

    @Test
    public void giveUpOpensChatWhoseYesOrNoLeadsOn() {
        giveUp(R11, null);
    }

    /** Giving up a round opens riddle 12's intro; 11C's Next opens riddle 12 itself. */
    @Test
    public void bonusRounds11AtoC() {
        // Each row holds the round class, its answer and the class it leads to; 11C's answer is in
        // non-Latin script, so that round must compare Unicode text.
        Object[][] rounds = {
                {Part3Riddle11BonusRound11AActivity.class, "a black swan", Part3Riddle11BonusRound11BActivity.class},
                {Part3Riddle11BonusRound11BActivity.class, "black rats", Part3Riddle11BonusRound11CActivity.class},
                {Part3Riddle11BonusRound11CActivity.class, "虎爷", Part3Riddle12Activity.class},
        };
        for (int i = 0; i < rounds.length; i++) {
            // The index picks the id letter a to c, and the last argument, riddle 12's intro, is
            // where giving up leads from every round.
            bonusRound(new Round(((Class<?>) rounds[i][0]).asSubclass(Activity.class),
                    "part_3_riddle_11_bonus_11_" + (char) ('a' + i) + "_", (String) rounds[i][1],
                    (Class<?>) rounds[i][2], Part3Riddle12Intro.class));
        }
    }
}

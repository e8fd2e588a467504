/*
 * Tests riddle 6: its pop-up-based screen and other accepted forms of the answer, its help screen,
 * its give-up chat and its single bonus round leading to riddle 7.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle6;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.Riddle;
import com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.Round;
import com.garvatia.cockeyesapp.activity.game.part3.riddle7.Part3Riddle7Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Part3Riddle6Test {

    private static final Riddle R6 = new Riddle(6, Part3Riddle6Activity.class, Part3Riddle6HintActivity.class,
            Part3Riddle6BonusRound6Activity.class, Part3Riddle7Activity.class);

    @Test
    public void riddleScreenAndCorrectPopUp() {
        popUpRiddle(R6, "a vase", Part3Riddle6CorrectPopUp.class, Part3Riddle6WrongPopUp.class);
        // Extra forms score on the same screen from 0: 500, 1000, then 1500, each followed by the
        // correct pop-up.
        String[] others = {"Vase", "flower", "FLOWERS"};
        setScore(0);
        Activity riddle = start(Part3Riddle6Activity.class);
        for (int i = 0; i < others.length; i++) {
            R6.answer(riddle, others[i]);
            assertEquals(others[i], 500 * (i + 1), score());
            forResult(riddle, Part3Riddle6CorrectPopUp.class, 1);
        }
    }

    @Test
    public void hintScreenHintLinesAndClose() {
        helpScreen(R6);
    }

    @Test
    public void giveUpCostsAndChatLeadsOn() {
        giveUp(R6, null);
    }

    /** Its correct block is the new form 12 (six chat lines). */
    @Test
    public void bonusRound6() {
        // Both the next screen and the give-up target are riddle 7.
        bonusRound(new Round(Part3Riddle6BonusRound6Activity.class, "part_3_riddle_6_bonus_6_", "tigers",
                Part3Riddle7Activity.class, Part3Riddle7Activity.class).texts("part3_riddle_6_bonus_round_", 12));
    }
}

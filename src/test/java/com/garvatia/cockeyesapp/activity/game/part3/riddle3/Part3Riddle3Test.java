/*
 * Tests riddle 3: its pop-up-based screen and the accepted forms of the answer, its help screen
 * and first hint pop-up, its give-up chat and bonus rounds 3A to 3F leading to riddle 4. R3 passes
 * extra options to the kit with closeLines and helpBackKeeps.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle3;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.Riddle;
import com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.Round;
import com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Riddle4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Part3Riddle3Test {

    /** Hint line 2's pop-up closes by the id of line 3's. */
    private static final Riddle R3 = new Riddle(3, Part3Riddle3.class, Part3Riddle3Help.class,
            Part3Riddle3BonusRound3AActivity.class, Part3Riddle4.class).closeLines(1, 3, 3, 4).helpBackKeeps();

    /** Job: the right answer scores 500, its pop-up opens round 3A or riddle 4; blank, wrong, icons. */
    @Test
    public void riddleScreenAndCorrectPopUp() {
        // The shared check runs with "Tortoise"; the loop after it adds the longer forms.
        popUpRiddle(R3, "Tortoise", Part3Riddle3CorrectPopUp.class, Part3Riddle3WrongPopUp.class);
        // Each form scores on the same screen from 0: 500, 1000, then 1500, each followed by the
        // correct pop-up.
        String[] answers = {"THE TORTOISE", " grateful tortoise ", "The Grateful Tortoise"};
        setScore(0);
        Activity riddle = start(Part3Riddle3.class);
        for (int i = 0; i < answers.length; i++) {
            R3.answer(riddle, answers[i]);
            assertEquals(answers[i], 500 * (i + 1), score());
            forResult(riddle, Part3Riddle3CorrectPopUp.class, 1);
        }
    }

    @Test
    public void helpScreenHintLinesAndClose() {
        helpScreen(R3);
        // "eVE" must show as "Eve".
        setUser("eVE", "");
        assertEquals(String.format(str(R.string.part3_riddle_3_hint_1_text_4), "Eve"),
                text(start(Part3Riddle3HintLine1PopUpActivity.class), R.id.replace_user_name_text_view_1));
    }

    @Test
    public void giveUpCostsAndChatLeadsOn() {
        giveUp(R3, null);
    }

    /** Each round takes its answer and leads on, 3F to riddle 4; give up leads to riddle 4. */
    @Test
    public void bonusRounds3ATo3F() {
        // Six rows, A to F; only 3F leads to riddle 4.
        Object[][] rounds = {
                {Part3Riddle3BonusRound3AActivity.class, "riding", Part3Riddle3BonusRound3BActivity.class},
                {Part3Riddle3BonusRound3BActivity.class, "motorbike", Part3Riddle3BonusRound3CActivity.class},
                {Part3Riddle3BonusRound3CActivity.class, "fowl", Part3Riddle3BonusRound3DActivity.class},
                {Part3Riddle3BonusRound3DActivity.class, "abcde", Part3Riddle3BonusRound3EActivity.class},
                {Part3Riddle3BonusRound3EActivity.class, "white tiger", Part3Riddle3BonusRound3FActivity.class},
                {Part3Riddle3BonusRound3FActivity.class, "yellow and red", Part3Riddle4.class},
        };
        for (int i = 0; i < rounds.length; i++) {
            // The index picks the id letter a to f, and riddle 4 is the give-up target of each
            // round.
            bonusRound(new Round(((Class<?>) rounds[i][0]).asSubclass(Activity.class),
                    "part_3_riddle_3_bonus_3_" + (char) ('a' + i) + "_", (String) rounds[i][1],
                    (Class<?>) rounds[i][2], Part3Riddle4.class));
        }
    }
}

package com.garvatia.cockeyesapp.activity.game.part3.riddle4;

import static com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Flows.assertStarted;
import static com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Flows.click;
import static com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Flows.id;
import static com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Flows.start;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle5.Part3Riddle5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Part3Riddle4Test {

    @Test
    public void riddleScreenJudgesAnswerAndMovesOnToRiddle5() {
        Part3Flows.checkRiddleScreen(Part3Riddle4.class, "black", Part3Riddle4CorrectPopUp.class,
                Part3Riddle4WrongPopUp.class, Part3Riddle4Help.class, Part3Riddle5Activity.class);
    }

    @Test
    public void correctPopUpOffersBonusRoundOrRiddle5AndWrongPopUpCloses() {
        Part3Flows.checkCorrectPopUp(Part3Riddle4CorrectPopUp.class, Part3Riddle4BonusRound4AActivity.class,
                Part3Riddle5Activity.class);
        Activity wrong = start(Part3Riddle4WrongPopUp.class);
        click(wrong, R.id.close_riddle_1_image_view);
        assertTrue(wrong.isFinishing());
    }

    @Test
    public void helpScreenTabsTipsAndHintLines() {
        Part3Flows.checkHelpScreen(Part3Riddle4Help.class, 4, Part3Riddle4HintLine1PopUpActivity.class,
                Part3Riddle4HintLine2PopUpActivity.class, Part3Riddle4HintLine3PopUpActivity.class,
                Part3Riddle4HintLine4PopUpActivity.class);
    }

    /** Each hint line pop-up closes; Back on line 1's reopens the help screen, on line 2's just closes. */
    @Test
    public void hintLinePopUpsClose() {
        Class<?>[] popUps = {Part3Riddle4HintLine1PopUpActivity.class, Part3Riddle4HintLine2PopUpActivity.class,
                Part3Riddle4HintLine3PopUpActivity.class, Part3Riddle4HintLine4PopUpActivity.class};
        for (int k = 1; k <= 4; k++) {
            Activity popUp = start(popUps[k - 1].asSubclass(Activity.class));
            click(popUp, id("part_3_riddle_4_hint_line_" + k + "_close_image_view"));
            assertTrue(popUp.isFinishing());
        }
        Activity line1 = Robolectric.buildActivity(Part3Riddle4HintLine1PopUpActivity.class).setup().get();
        line1.onBackPressed();
        assertStarted(line1, Part3Riddle4Help.class);
        assertTrue(line1.isFinishing());
        Activity line2 = Robolectric.buildActivity(Part3Riddle4HintLine2PopUpActivity.class).setup().get();
        line2.onBackPressed();
        Part3Flows.assertNothingStarted(line2);
        assertTrue(line2.isFinishing());
    }

    @Test
    public void giveUpOpensRiddle4ChatLeadingToBonusRoundOrRiddle5() {
        Part3Flows.checkGiveUp(Part3Riddle4.class, R.id.help, Part3Riddle4Help.class, 4,
                Part3Riddle4BonusRound4AActivity.class, Part3Riddle5Activity.class);
    }

    /** Rounds 4A to 4E chain into one another, the last into riddle 5; giving up anywhere opens riddle 5. */
    @Test
    public void bonusRounds4AToE() {
        Object[][] rounds = {
                {Part3Riddle4BonusRound4AActivity.class, "a", "crane", 1, 4, Part3Riddle4BonusRound4BActivity.class},
                {Part3Riddle4BonusRound4BActivity.class, "b", "birds", 2, 3, Part3Riddle4BonusRound4CActivity.class},
                {Part3Riddle4BonusRound4CActivity.class, "c", "a white cat", 3, 3, Part3Riddle4BonusRound4DActivity.class},
                {Part3Riddle4BonusRound4DActivity.class, "d", "red", 4, 8, Part3Riddle4BonusRound4EActivity.class},
                {Part3Riddle4BonusRound4EActivity.class, "e", "drum and cymbals", 5, 8, Part3Riddle5Activity.class},
        };
        for (Object[] r : rounds) {
            Part3Flows.checkBonusRound(((Class<?>) r[0]).asSubclass(Activity.class),
                    "part_3_riddle_4_bonus_4_" + r[1] + "_", (String) r[2],
                    "part3_riddle_4_bonus_round_" + r[3] + "_", (Integer) r[4], (Class<?>) r[5],
                    Part3Riddle5Activity.class);
        }
    }
}

package com.garvatia.cockeyesapp.activity.game.part3.riddle6;

import static com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Flows.click;
import static com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Flows.score;
import static com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Flows.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Flows;
import com.garvatia.cockeyesapp.activity.game.part3.riddle7.Part3Riddle7Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Part3Riddle6Test {

    @Test
    public void riddleScreenJudgesAnswerAndMovesOnToRiddle7() {
        Part3Flows.checkRiddleScreen(Part3Riddle6Activity.class, "a vase", Part3Riddle6CorrectPopUp.class,
                Part3Riddle6WrongPopUp.class, Part3Riddle6HintActivity.class, Part3Riddle7Activity.class);
        String[] others = {"Vase", "flower", "FLOWERS"};
        for (int i = 0; i < others.length; i++) {
            Activity riddle = start(Part3Riddle6Activity.class);
            ((EditText) riddle.findViewById(R.id.edit_text_answer)).setText(others[i]);
            click(riddle, R.id.click_submit_answer_image_view);
            assertEquals(others[i], 2000 + 500 * i, score());
            Part3Flows.assertStarted(riddle, Part3Riddle6CorrectPopUp.class);
        }
    }

    @Test
    public void correctPopUpOffersBonusRoundOrRiddle7AndWrongPopUpCloses() {
        Part3Flows.checkCorrectPopUp(Part3Riddle6CorrectPopUp.class, Part3Riddle6BonusRound6Activity.class,
                Part3Riddle7Activity.class);
        Activity wrong = start(Part3Riddle6WrongPopUp.class);
        click(wrong, R.id.close_riddle_1_image_view);
        assertTrue(wrong.isFinishing());
    }

    @Test
    public void hintScreenTabsTipsAndHintLines() {
        Part3Flows.checkHelpScreen(Part3Riddle6HintActivity.class, 6, Part3Riddle6HintLine1PopUpActivity.class,
                Part3Riddle6HintLine2PopUpActivity.class, Part3Riddle6HintLine3PopUpActivity.class,
                Part3Riddle6HintLine4PopUpActivity.class);
    }

    @Test
    public void hintLinePopUpsClose() {
        Class<?>[] popUps = {Part3Riddle6HintLine1PopUpActivity.class, Part3Riddle6HintLine2PopUpActivity.class,
                Part3Riddle6HintLine3PopUpActivity.class, Part3Riddle6HintLine4PopUpActivity.class};
        for (int k = 1; k <= 4; k++) {
            Activity popUp = start(popUps[k - 1].asSubclass(Activity.class));
            click(popUp, Part3Flows.id("part_3_riddle_6_hint_line_" + k + "_close_image_view"));
            assertTrue(popUp.isFinishing());
        }
    }

    @Test
    public void giveUpOpensRiddle6ChatLeadingToBonusRoundOrRiddle7() {
        Part3Flows.checkGiveUp(Part3Riddle6Activity.class, R.id.help, Part3Riddle6HintActivity.class, 6,
                Part3Riddle6BonusRound6Activity.class, Part3Riddle7Activity.class);
    }

    /** Its correct block is the new form 12 (six chat lines). */
    @Test
    public void bonusRound6() {
        Part3Flows.checkBonusRound(Part3Riddle6BonusRound6Activity.class, "part_3_riddle_6_bonus_6_", "tigers",
                "part3_riddle_6_bonus_round_", 12, Part3Riddle7Activity.class, Part3Riddle7Activity.class);
    }
}

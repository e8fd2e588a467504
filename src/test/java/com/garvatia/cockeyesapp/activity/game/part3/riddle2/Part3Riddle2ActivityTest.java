/*
 * Tests riddle 2, whose screen shows its verdicts in panels rather than pop-ups (checked by the
 * kit's panelRiddle). It also covers its help screen, hint pop-ups that put in the user's name,
 * its give-up chat and bonus rounds 2A to 2E leading to riddle 3. Scoring checks reset the shared
 * score to 0 first, so totals can be predicted.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle2;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.Riddle;
import com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.Round;
import com.garvatia.cockeyesapp.activity.game.part3.riddle3.Part3Riddle3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Part3Riddle2ActivityTest {

    private static final Riddle R2 = new Riddle(2, Part3Riddle2Activity.class, Part3Riddle2HintActivity.class,
            Part3Riddle2BonusRound2AActivity.class, Part3Riddle3.class);

    /** Job: the right answer scores 500 and shows the correct panel (greeting by the capitalised name). */
    @Test
    public void riddleScreenJudgesWithPanels() {
        // Gets the right answer and a blank input of spaces, and returns the activity so its
        // correct panel can be read.
        Activity a = panelRiddle(R2, "Snake", "  ");
        // The greeting line takes CAP in two places.
        assertEquals(String.format(str(R.string.part3_riddle_2_correct_answer_chat_3), CAP, CAP),
                text(a, R.id.part3_riddle_2_correct_answer_chat_3));
        // Colours, synonyms, a plural and a leading space are all accepted; on one screen they
        // total 500, 1000, and so on up to 2500.
        String[] answers = {"WHITE", "Green", "snakes", "SERPENT", " watersnake"};
        setScore(0);
        Activity riddle = start(Part3Riddle2Activity.class);
        for (int i = 0; i < answers.length; i++) {
            R2.answer(riddle, answers[i]);
            assertEquals(answers[i], 500 * (i + 1), score());
        }
    }

    @Test
    public void hintScreenHintLinesAndClose() {
        helpScreen(R2);
    }

    @Test
    public void hintPopUpsShowName() {
        // "dAN" must show as "Dan" in all three hint pop-ups.
        setUser("dAN", "");
        assertEquals(String.format(str(R.string.part3_riddle_2_hint_1_text_6), "Dan"),
                text(start(Part3Riddle2HintLine1PopUpActivity.class), R.id.replace_user_name_text_view_1));
        assertEquals(String.format(str(R.string.part3_riddle_2_hint_3_text_2), "Dan"),
                text(start(Part3Riddle2HintLine3PopUpActivity.class), R.id.replace_user_name_text_view_1));
        assertEquals(String.format(str(R.string.part3_riddle_2_hint_4_text_2), "Dan"),
                text(start(Part3Riddle2HintLine4PopUpActivity.class), R.id.replace_user_name_text_view_1));
    }

    @Test
    public void giveUpCostsAndChatLeadsOn() {
        giveUp(R2, null);
    }

    /** Each round takes its answer and leads on, 2E to riddle 3; give up leads to riddle 3. */
    @Test
    public void bonusRounds2ATo2E() {
        // Each row holds the round class, its answer and the class it leads to; 2E leads to riddle
        // 3.
        Object[][] rounds = {
                {Part3Riddle2BonusRound2AActivity.class, "six", Part3Riddle2BonusRound2BActivity.class},
                {Part3Riddle2BonusRound2BActivity.class, "fish with human face", Part3Riddle2BonusRound2CActivity.class},
                {Part3Riddle2BonusRound2CActivity.class, "scissors", Part3Riddle2BonusRound2DActivity.class},
                {Part3Riddle2BonusRound2DActivity.class, "koi", Part3Riddle2BonusRound2EActivity.class},
                {Part3Riddle2BonusRound2EActivity.class, "shoelaces", Part3Riddle3.class},
        };
        for (int i = 0; i < rounds.length; i++) {
            // The index picks the id letter, so i = 4 gives "part_3_riddle_2_bonus_2_e_"; riddle 3
            // is where giving up leads from every round.
            bonusRound(new Round(((Class<?>) rounds[i][0]).asSubclass(Activity.class),
                    "part_3_riddle_2_bonus_2_" + (char) ('a' + i) + "_", (String) rounds[i][1],
                    (Class<?>) rounds[i][2], Part3Riddle3.class));
        }
    }
}

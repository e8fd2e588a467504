/*
 * Tests riddle 5, whose screen shows its verdicts as panels, along with its help screen, give-up
 * chat and single bonus round leading to riddle 6. Each accepted answer is tried on a new screen,
 * with hints dirtied beforehand and checked reset afterwards.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle5;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.Riddle;
import com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.Round;
import com.garvatia.cockeyesapp.activity.game.part3.riddle6.Part3Riddle6Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Part3Riddle5Test {

    private static final Riddle R5 = new Riddle(5, Part3Riddle5Activity.class, Part3Riddle5HintActivity.class,
            Part3Riddle5BonusRound5Activity.class, Part3Riddle6Activity.class).helpBackKeeps();

    /** Riddle 5 shows its verdicts as panels; every accepted answer, and No or close lead to riddle 6. */
    @Test
    public void riddleScreenJudgesAnswerWithPanels() {
        // The right answer and a blank input of three spaces go to the shared panel check.
        panelRiddle(R5, "Family Name", "   ");
        String[] accepted = {"AW", "hu", "胡", "signature", "Surname", "last name"};
        for (int i = 0; i < accepted.length; i++) {
            dirtyHints();
            Activity riddle = start(Part3Riddle5Activity.class);
            R5.answer(riddle, accepted[i]);
            // The score is never reset here, so the totals start from what panelRiddle left: 3000
            // after the first answer, then 500 more each time, up to 5500 after the sixth.
            assertEquals(accepted[i], 3000 + 500 * i, score());
            // Even indexes press No and odd ones press close, so each path to riddle 6 is tried
            // three times.
            click(riddle, i % 2 == 0 ? R.id.user_confirm_no_button
                    : R.id.part_3_riddle_5_response_correct_close_image_view);
            assertNext(riddle, Part3Riddle6Activity.class);
            assertTrue(riddle.isFinishing());
            assertHintsReset();
        }
    }

    @Test
    public void hintScreenHintLinesAndClose() {
        helpScreen(R5);
    }

    @Test
    public void giveUpCostsAndChatLeadsOn() {
        giveUp(R5, null);
    }

    @Test
    public void bonusRound5() {
        // The round leads to riddle 6 and also gives up to riddle 6; its text keys start
        // "part3_riddle_5_bonus_round_".
        bonusRound(new Round(Part3Riddle5BonusRound5Activity.class, "part_3_riddle_5_bonus_5_", "hermit crab woman",
                Part3Riddle6Activity.class, Part3Riddle6Activity.class).texts("part3_riddle_5_bonus_round_", 10));
    }
}

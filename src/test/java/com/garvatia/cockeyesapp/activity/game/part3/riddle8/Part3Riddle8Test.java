package com.garvatia.cockeyesapp.activity.game.part3.riddle8;

import static com.garvatia.cockeyesapp.activity.game.part3.riddle7.Part3RiddleChecks.bonusRound;
import static com.garvatia.cockeyesapp.activity.game.part3.riddle7.Part3RiddleChecks.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.garvatia.cockeyesapp.activity.game.part3.riddle7.Part3RiddleChecks;
import com.garvatia.cockeyesapp.activity.game.part3.riddle9.Part3Riddle9Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Part3Riddle8Test {

    @Test
    public void riddleScreenJudgesAnswersAndLeadsOn() {
        Part3RiddleChecks.riddleScreen(8, Part3Riddle8Activity.class, "Tigers",
                Part3Riddle8BonusRound8AActivity.class, Part3Riddle9Activity.class);
    }

    @Test
    public void helpScreenTipsHintLinesAndClose() {
        Part3RiddleChecks.helpScreen(8, Part3Riddle8Activity.class, Part3Riddle8HintActivity.class,
                new Class<?>[]{Part3Riddle8HintLine1PopUpActivity.class, Part3Riddle8HintLine2PopUpActivity.class,
                        Part3Riddle8HintLine3PopUpActivity.class, Part3Riddle8HintLine4PopUpActivity.class});
    }

    /** Unlike riddle 7's, this help screen closes on Back, as a cancel. */
    @Test
    public void helpScreenBackCancels() {
        Activity h = start(Part3Riddle8HintActivity.class);
        h.onBackPressed();
        assertTrue(h.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(h).getResultCode());
    }

    @Test
    public void giveUpCostsAndChatLeadsToBonusOrRiddle9() {
        Part3RiddleChecks.giveUp(8, Part3Riddle8Activity.class, Part3Riddle8HintActivity.class,
                Part3Riddle8BonusRound8AActivity.class, Part3Riddle9Activity.class);
    }

    @Test
    public void bonusRounds8AToD() {
        Object[][] rounds = {
                {Part3Riddle8BonusRound8AActivity.class, "a", "octopus", Part3Riddle8BonusRound8BActivity.class},
                {Part3Riddle8BonusRound8BActivity.class, "b", "2", Part3Riddle8BonusRound8CActivity.class},
                {Part3Riddle8BonusRound8CActivity.class, "c", "a lotus", Part3Riddle8BonusRound8DActivity.class},
                {Part3Riddle8BonusRound8DActivity.class, "d", "the shape of australia", Part3Riddle9Activity.class},
        };
        for (Object[] r : rounds) {
            String p = "part_3_riddle_8_bonus_8_" + r[1] + "_";
            @SuppressWarnings("unchecked")
            Class<? extends Activity> round = (Class<? extends Activity>) r[0];
            bonusRound(round, p, p + "give_up_image_view",
                    (String) r[2], "wrong guess", (Class<?>) r[3], Part3Riddle9Activity.class);
        }
    }
}

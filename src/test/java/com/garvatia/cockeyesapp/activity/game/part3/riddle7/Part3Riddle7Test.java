package com.garvatia.cockeyesapp.activity.game.part3.riddle7;

import static com.garvatia.cockeyesapp.activity.game.part3.riddle7.Part3RiddleChecks.bonusRound;
import static com.garvatia.cockeyesapp.activity.game.part3.riddle7.Part3RiddleChecks.click;
import static com.garvatia.cockeyesapp.activity.game.part3.riddle7.Part3RiddleChecks.score;
import static com.garvatia.cockeyesapp.activity.game.part3.riddle7.Part3RiddleChecks.setUser;
import static com.garvatia.cockeyesapp.activity.game.part3.riddle7.Part3RiddleChecks.start;
import static com.garvatia.cockeyesapp.activity.game.part3.riddle7.Part3RiddleChecks.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.garvatia.cockeyesapp.activity.game.part3.riddle8.Part3Riddle8Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Part3Riddle7Test {

    @Test
    public void riddleScreenJudgesAnswersAndLeadsOn() {
        Part3RiddleChecks.riddleScreen(7, Part3Riddle7Activity.class, "Half Past Three",
                Part3Riddle7BonusRound7AActivity.class, Part3Riddle8Activity.class);
    }

    @Test
    public void helpScreenTipsHintLinesAndClose() {
        Part3RiddleChecks.helpScreen(7, Part3Riddle7Activity.class, Part3Riddle7HintActivity.class,
                new Class<?>[]{Part3Riddle7HintLine1PopUpActivity.class, Part3Riddle7HintLine2PopUpActivity.class,
                        Part3Riddle7HintLine3PopUpActivity.class, Part3Riddle7HintLine4PopUpActivity.class});
    }

    @Test
    public void giveUpCostsAndChatLeadsToBonusOrRiddle8() {
        Part3RiddleChecks.giveUp(7, Part3Riddle7Activity.class, Part3Riddle7HintActivity.class,
                Part3Riddle7BonusRound7AActivity.class, Part3Riddle8Activity.class);
    }

    @Test
    public void bonusRounds7AToE() {
        Object[][] rounds = {
                {Part3Riddle7BonusRound7AActivity.class, "a", "thirty minutes", Part3Riddle7BonusRound7BActivity.class},
                {Part3Riddle7BonusRound7BActivity.class, "b", "two", Part3Riddle7BonusRound7CActivity.class},
                {Part3Riddle7BonusRound7CActivity.class, "c", "four", Part3Riddle7BonusRound7DActivity.class},
                {Part3Riddle7BonusRound7DActivity.class, "d", "broken mirror", Part3Riddle7BonusRound7EActivity.class},
                {Part3Riddle7BonusRound7EActivity.class, "e", "self-preservation", Part3Riddle8Activity.class},
        };
        for (Object[] r : rounds) {
            String p = "part_3_riddle_7_bonus_7_" + r[1] + "_";
            @SuppressWarnings("unchecked")
            Class<? extends Activity> round = (Class<? extends Activity>) r[0];
            bonusRound(round, p, p + "give_up_image_view",
                    (String) r[2], "wrong guess", (Class<?>) r[3], Part3Riddle8Activity.class);
        }
    }

    /** Round 7D tests the answer the other way round from the other rounds: the wrong branch comes first. */
    @Test
    public void round7DScoresByTry() {
        String p = "part_3_riddle_7_bonus_7_d_";
        String[] tries = {"x", "y", "z", "w"};
        int[] expected = {100, 50, 20, 0};
        for (int right = 1; right <= 5; right++) {
            setUser(1000, "aNNA", "");
            Activity a = start(Part3Riddle7BonusRound7DActivity.class);
            for (int t = 1; t <= right; t++) {
                type(a, p + "user_response_edit_text", t == right ? "Glass Shards" : tries[t - 1]);
                click(a, p + "submit_arrow_image_view");
            }
            assertEquals("right on try " + right, 1000 + (right <= 4 ? expected[right - 1] : 0), score());
        }
    }
}

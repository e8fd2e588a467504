package com.garvatia.cockeyesapp.activity.game.part3.riddle9;

import static com.garvatia.cockeyesapp.activity.game.part3.riddle7.Part3RiddleChecks.bonusRound;
import static com.garvatia.cockeyesapp.activity.game.part3.riddle7.Part3RiddleChecks.setUser;
import static com.garvatia.cockeyesapp.activity.game.part3.riddle7.Part3RiddleChecks.start;
import static com.garvatia.cockeyesapp.activity.game.part3.riddle7.Part3RiddleChecks.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.garvatia.cockeyesapp.activity.game.part3.riddle10.Part3Riddle10Activity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle7.Part3RiddleChecks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Part3Riddle9Test {

    @Test
    public void riddleScreenJudgesAnswersAndLeadsOn() {
        Activity a = Part3RiddleChecks.riddleScreen(9, Part3Riddle9Activity.class, "Garage",
                Part3Riddle9BonusRound9AActivity.class, Part3Riddle10Activity.class);
        assertEquals("Part3 riddle 9 correct answer chat 4, Anna",
                ((TextView) view(a, "part3_riddle_9_correct_answer_chat_4")).getText().toString());
    }

    @Test
    public void helpScreenTipsHintLinesAndClose() {
        Part3RiddleChecks.helpScreen(9, Part3Riddle9Activity.class, Part3Riddle9HintActivity.class,
                new Class<?>[]{Part3Riddle9HintLine1PopUpActivity.class, Part3Riddle9HintLine2PopUpActivity.class,
                        Part3Riddle9HintLine3PopUpActivity.class, Part3Riddle9HintLine4PopUpActivity.class});
    }

    /** Hint lines 3 and 4 greet the player by name; Back on the help screen cancels it. */
    @Test
    public void hintPopUpsNameThePlayerAndBackCancels() {
        setUser(0, "jOHN", "");
        Activity three = start(Part3Riddle9HintLine3PopUpActivity.class);
        assertEquals("Part3 riddle 9 hint 3 text 5, John",
                ((TextView) view(three, "replace_user_name_text_view_1")).getText().toString());
        Activity four = start(Part3Riddle9HintLine4PopUpActivity.class);
        assertEquals("Part3 riddle 9 hint 4 text 6, John",
                ((TextView) view(four, "replace_user_name_text_view_1")).getText().toString());

        Activity h = start(Part3Riddle9HintActivity.class);
        h.onBackPressed();
        assertTrue(h.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(h).getResultCode());
    }

    @Test
    public void giveUpCostsAndChatLeadsToBonusOrRiddle10() {
        Part3RiddleChecks.giveUp(9, Part3Riddle9Activity.class, Part3Riddle9HintActivity.class,
                Part3Riddle9BonusRound9AActivity.class, Part3Riddle10Activity.class);
    }

    @Test
    public void bonusRounds9AToC() {
        Object[][] rounds = {
                {Part3Riddle9BonusRound9AActivity.class, "a", "agive_up_image_view", "he died in a plane crash",
                        Part3Riddle9BonusRound9BActivity.class},
                {Part3Riddle9BonusRound9BActivity.class, "b", "give_up_image_view", "lion", Part3Riddle9BonusRound9CActivity.class},
                {Part3Riddle9BonusRound9CActivity.class, "c", "give_up_image_view", "dragon", Part3Riddle10Activity.class},
        };
        for (Object[] r : rounds) {
            String p = "part_3_riddle_9_bonus_9_" + r[1] + "_";
            @SuppressWarnings("unchecked")
            Class<? extends Activity> round = (Class<? extends Activity>) r[0];
            bonusRound(round, p, p + r[2],
                    (String) r[3], "wrong guess", (Class<?>) r[4], Part3Riddle10Activity.class);
        }
    }
}

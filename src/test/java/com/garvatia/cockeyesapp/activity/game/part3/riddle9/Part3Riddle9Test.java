/*
 * Robolectric tests for riddle 9 of part 3, using the Part3Kit helpers plus a few direct text
 * checks on screens that show the player's name. The riddle and hint tests read back text views
 * after the helpers finish. The bonus rounds 9A to 9C are run one by one, because round 9A needs
 * its view ids given separately.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle9;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.Riddle;
import com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.Round;
import com.garvatia.cockeyesapp.activity.game.part3.riddle10.Part3Riddle10Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Part3Riddle9Test {

    /** Back on this help screen cancels it. */
    private static final Riddle R9 = new Riddle(9, Part3Riddle9Activity.class, Part3Riddle9HintActivity.class,
            Part3Riddle9BonusRound9AActivity.class, Part3Riddle10Activity.class);

    @Test
    public void riddleScreenJudgesAnswersAndLeadsOn() {
        // panelRiddle returns the riddle activity it drove, which the following check reads.
        Activity a = panelRiddle(R9, "Garage", "");
        // The fourth correct-answer chat line is expected to end with Part3Kit's CAP, after a
        // comma.
        assertEquals("Part3 riddle 9 correct answer chat 4, " + CAP, text(a, R.id.part3_riddle_9_correct_answer_chat_4));
    }

    /** Hint lines 3 and 4 greet the player by the capitalised name. */
    @Test
    public void helpScreenTipsHintLinesAndClose() {
        helpScreen(R9);
        // Stores the name in mixed case: "jOHN" must come out as "John", which shows both the
        // first letter raised and the rest lowered.
        setUser("jOHN", "");
        assertEquals("Part3 riddle 9 hint 3 text 5, John",
                text(start(Part3Riddle9HintLine3PopUpActivity.class), R.id.replace_user_name_text_view_1));
        assertEquals("Part3 riddle 9 hint 4 text 6, John",
                text(start(Part3Riddle9HintLine4PopUpActivity.class), R.id.replace_user_name_text_view_1));
    }

    @Test
    public void giveUpCostsAndChatLeadsToBonusOrRiddle10() {
        giveUp(R9, null);
    }

    /** Round 9A's give-up icon is named "..._9_a_agive_up_image_view". */
    @Test
    public void bonusRounds9AToC() {
        String p = "part_3_riddle_9_bonus_9_";
        // This longer Round constructor takes each of the four view ids on its own, which lets the
        // give-up id be passed exactly as it is named.
        bonusRound(new Round(Part3Riddle9BonusRound9AActivity.class, id(p + "a_user_response_edit_text"),
                id(p + "a_submit_arrow_image_view"), id(p + "a_show_wrong_answer_response"),
                id(p + "a_agive_up_image_view"), "he died in a plane crash", Part3Riddle9BonusRound9BActivity.class,
                Part3Riddle10Activity.class));
        bonusRound(new Round(Part3Riddle9BonusRound9BActivity.class, p + "b_", "lion",
                Part3Riddle9BonusRound9CActivity.class, Part3Riddle10Activity.class));
        // 9C is the last round, so its next screen and the riddle-10 fallback are the same class.
        bonusRound(new Round(Part3Riddle9BonusRound9CActivity.class, p + "c_", "dragon",
                Part3Riddle10Activity.class, Part3Riddle10Activity.class));
    }
}

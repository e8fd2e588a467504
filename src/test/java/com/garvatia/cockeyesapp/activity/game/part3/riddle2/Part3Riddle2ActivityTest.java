package com.garvatia.cockeyesapp.activity.game.part3.riddle2;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3EarlyRiddlesKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle3.Part3Riddle3;
import com.garvatia.cockeyesapp.activity.profile.ProfileLanscapeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class Part3Riddle2ActivityTest {

    private static void answer(Activity riddle, String text) {
        type(riddle, R.id.part_3_riddle_2_submit_answer_edit_text, text);
        click(riddle, R.id.part_3_riddle_2_submit_answer_image_view);
    }

    private static int panels(Activity riddle) {
        return ((ViewGroup) riddle.findViewById(R.id.part_3_riddle_2_main_layout)).getChildCount();
    }

    /** Job: the right answer scores 500 and shows the correct panel; its Yes opens bonus round 2A. */
    @Test
    public void rightAnswerShowsCorrectPanelAndYesOpensBonusRound2A() {
        setUser("bOB", "avatar_owl");
        setScore(100);
        Part3Riddle2Activity riddle = start(Part3Riddle2Activity.class);
        int before = panels(riddle);
        answer(riddle, " Snake ");
        assertEquals(600, score());
        assertEquals(before + 1, panels(riddle));
        assertEquals(String.format(str(R.string.part3_riddle_2_correct_answer_chat_3), "Bob", "Bob"),
                text(riddle, R.id.part3_riddle_2_correct_answer_chat_3));
        assertEquals(R.mipmap.avatar_owl, drawableRes((ImageView) riddle.findViewById(R.id.user_confirm_profile_image_view)));
        setHintStatuses(str(R.string.used), str(R.string.focus), str(R.string.used), str(R.string.used));
        click(riddle, R.id.user_confirm_yes_button);
        assertNext(riddle, Part3Riddle2BonusRound2AActivity.class);
        assertTrue(riddle.isFinishing());
        assertAllHintsUnused();
    }

    /** Every accepted answer passes in any case; No and close both open riddle 3 and reset the hints. */
    @Test
    public void acceptedAnswersAndNoOrCloseOpenRiddle3() {
        String[] answers = {"WHITE", "Green", "snakes", "SERPENT", " watersnake"};
        setScore(0);
        Part3Riddle2Activity riddle = start(Part3Riddle2Activity.class);
        for (int i = 0; i < answers.length; i++) {
            answer(riddle, answers[i]);
            assertEquals(answers[i], 500 * (i + 1), score());
        }
        int[] exits = {R.id.user_confirm_no_button, R.id.part_3_riddle_2_response_correct_close_image_view};
        for (int exit : exits) {
            riddle = start(Part3Riddle2Activity.class);
            answer(riddle, "snake");
            setHintStatuses(str(R.string.used), str(R.string.focus), str(R.string.used), str(R.string.used));
            click(riddle, exit);
            assertNext(riddle, Part3Riddle3.class);
            assertTrue(riddle.isFinishing());
            assertAllHintsUnused();
        }
    }

    /** Blank input only toasts; a wrong answer clears the field and shows the wrong panel, which closes. */
    @Test
    public void blankToastsAndWrongAnswerShowsClosableWrongPanel() {
        setScore(100);
        Part3Riddle2Activity riddle = start(Part3Riddle2Activity.class);
        int before = panels(riddle);
        answer(riddle, "  ");
        assertEquals("Please Enter Your Answer !", toast());
        assertEquals(before, panels(riddle));

        answer(riddle, "frog");
        assertEquals("", text(riddle, R.id.part_3_riddle_2_submit_answer_edit_text));
        assertEquals(100, score());
        assertEquals(before + 1, panels(riddle));
        click(riddle, R.id.part_3_riddle_2_response_incorrect_close_image_view);
        assertEquals(before, panels(riddle));
        assertNull(next(riddle));
        assertFalse(riddle.isFinishing());
    }

    /** Profile icon opens the profile; the hint icon opens the hint screen, and only a cancelled one keeps the riddle. */
    @Test
    public void profileAndHintIcons() {
        Part3Riddle2Activity riddle = start(Part3Riddle2Activity.class);
        click(riddle, R.id.part_3_riddle_2_drawer_profile_image_view);
        assertNext(riddle, ProfileLanscapeActivity.class);
        click(riddle, R.id.part_3_riddle_2_hint_image_view);
        IntentForResult hint = nextForResult(riddle);
        assertEquals(Part3Riddle2HintActivity.class.getName(), hint.intent.getComponent().getClassName());
        shadowOf(riddle).receiveResult(hint.intent, Activity.RESULT_CANCELED, null);
        assertFalse(riddle.isFinishing());
        shadowOf(riddle).receiveResult(hint.intent, Activity.RESULT_OK, null);
        assertTrue(riddle.isFinishing());
    }
}

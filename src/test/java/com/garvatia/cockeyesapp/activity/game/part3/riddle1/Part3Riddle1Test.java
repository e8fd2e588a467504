package com.garvatia.cockeyesapp.activity.game.part3.riddle1;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3EarlyRiddlesKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle2.Part3Riddle2Activity;
import com.garvatia.cockeyesapp.activity.profile.ProfileLanscapeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class Part3Riddle1Test {

    /** Job: the right answer scores 500, the pop-up greets the user, Yes opens bonus round 1A. */
    @Test
    public void rightAnswerScoresAndCorrectPopUpYesOpensBonusRound1A() {
        setUser("jOHN", "avatar_right_mask");
        setScore(200);
        Part3Riddle1 riddle = start(Part3Riddle1.class);
        type(riddle, R.id.edit_text_answer, "red");
        click(riddle, R.id.click_submit_answer_image_view);
        assertEquals(700, score());
        IntentForResult popUpIntent = nextForResult(riddle);
        assertEquals(Part3Riddle1CorrectPopUp.class.getName(), popUpIntent.intent.getComponent().getClassName());

        setHintStatuses(str(R.string.used), str(R.string.focus), str(R.string.used), str(R.string.not_yet_use));
        Activity popUp = start(Part3Riddle1CorrectPopUp.class, popUpIntent.intent);
        assertEquals(String.format(str(R.string.part3_riddle_1_correct_answer_chat_4), "John"),
                text(popUp, R.id.part_3_riddle_1_replace_username_text_view_1));
        assertEquals(String.format(str(R.string.part3_riddle_1_correct_answer_chat_7), "John", "John"),
                text(popUp, R.id.part_3_riddle_1_replace_username_text_view_2));
        assertEquals(R.mipmap.avatar_mask_right,
                drawableRes((ImageView) popUp.findViewById(R.id.user_confirm_profile_image_view)));
        click(popUp, R.id.user_confirm_yes_button);
        assertNext(popUp, Part3Riddle1BonusRound1AActivity.class);
        assertTrue(popUp.isFinishing());
        assertAllHintsUnused();
    }

    /** Every accepted answer passes in any case and with spaces around it. */
    @Test
    public void acceptedAnswersIgnoreCaseAndSurroundingSpaces() {
        String[] answers = {"RED", " Red And White ", "red & WHITE", "White & Red", "white and red  "};
        setScore(0);
        Part3Riddle1 riddle = start(Part3Riddle1.class);
        for (int i = 0; i < answers.length; i++) {
            type(riddle, R.id.edit_text_answer, answers[i]);
            click(riddle, R.id.click_submit_answer_image_view);
            assertEquals(answers[i], 500 * (i + 1), score());
            assertEquals(Part3Riddle1CorrectPopUp.class.getName(), nextForResult(riddle).intent.getComponent().getClassName());
        }
    }

    /** Blank input only toasts; a wrong answer clears the field and opens the wrong pop-up. */
    @Test
    public void blankToastsAndWrongAnswerOpensWrongPopUp() {
        setScore(100);
        Part3Riddle1 riddle = start(Part3Riddle1.class);
        type(riddle, R.id.edit_text_answer, "   ");
        click(riddle, R.id.click_submit_answer_image_view);
        assertEquals("Please Input Text", toast());
        assertNull(next(riddle));

        type(riddle, R.id.edit_text_answer, "red and blue");
        click(riddle, R.id.click_submit_answer_image_view);
        assertEquals("", text(riddle, R.id.edit_text_answer));
        assertEquals(100, score());
        assertNext(riddle, Part3Riddle1WrongPopUp.class);
        assertFalse(riddle.isFinishing());

        Activity wrong = start(Part3Riddle1WrongPopUp.class);
        click(wrong, R.id.close_riddle_1_image_view);
        assertTrue(wrong.isFinishing());
    }

    /** No opens riddle 2 and close just closes; both reset the hint statuses. */
    @Test
    public void correctPopUpNoOpensRiddle2AndCloseResetsHints() {
        setHintStatuses(str(R.string.used), str(R.string.used), str(R.string.focus), str(R.string.used));
        Activity popUp = start(Part3Riddle1CorrectPopUp.class);
        click(popUp, R.id.user_confirm_no_button);
        assertNext(popUp, Part3Riddle2Activity.class);
        assertTrue(popUp.isFinishing());
        assertAllHintsUnused();

        setHintStatuses(str(R.string.used), str(R.string.used), str(R.string.focus), str(R.string.used));
        popUp = start(Part3Riddle1CorrectPopUp.class);
        click(popUp, R.id.close_riddle_1_image_view);
        assertNull(next(popUp));
        assertTrue(popUp.isFinishing());
        assertAllHintsUnused();
    }

    /** Profile icon opens the profile; help icon opens the help screen, and only a cancelled help keeps the riddle. */
    @Test
    public void profileAndHelpIcons() {
        Part3Riddle1 riddle = start(Part3Riddle1.class);
        click(riddle, R.id.drawer_profile_image_view);
        assertNext(riddle, ProfileLanscapeActivity.class);

        click(riddle, R.id.help);
        IntentForResult help = nextForResult(riddle);
        assertEquals(Part3Riddle1Help.class.getName(), help.intent.getComponent().getClassName());
        shadowOf(riddle).receiveResult(help.intent, Activity.RESULT_CANCELED, null);
        assertFalse(riddle.isFinishing());
        shadowOf(riddle).receiveResult(help.intent, Activity.RESULT_OK, null);
        assertTrue(riddle.isFinishing());
    }
}

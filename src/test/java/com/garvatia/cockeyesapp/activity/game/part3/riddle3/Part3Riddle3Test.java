package com.garvatia.cockeyesapp.activity.game.part3.riddle3;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3EarlyRiddlesKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Riddle4;
import com.garvatia.cockeyesapp.activity.profile.ProfileLanscapeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class Part3Riddle3Test {

    private static void answer(Activity riddle, String text) {
        type(riddle, R.id.edit_text_answer, text);
        click(riddle, R.id.click_submit_answer_image_view);
    }

    /** Job: the right answer scores 500, the pop-up shows the avatar, Yes opens bonus round 3A. */
    @Test
    public void rightAnswerScoresAndCorrectPopUpYesOpensBonusRound3A() {
        setUser("cy", "avatar_tiger");
        setScore(0);
        Part3Riddle3 riddle = start(Part3Riddle3.class);
        answer(riddle, "Tortoise");
        assertEquals(500, score());
        IntentForResult popUpIntent = nextForResult(riddle);
        assertEquals(Part3Riddle3CorrectPopUp.class.getName(), popUpIntent.intent.getComponent().getClassName());

        setHintStatuses(str(R.string.used), str(R.string.focus), str(R.string.used), str(R.string.used));
        Activity popUp = start(Part3Riddle3CorrectPopUp.class, popUpIntent.intent);
        assertEquals(R.mipmap.avatar_tiger, drawableRes((ImageView) popUp.findViewById(R.id.user_confirm_profile_image_view)));
        click(popUp, R.id.user_confirm_yes_button);
        assertNext(popUp, Part3Riddle3BonusRound3AActivity.class);
        assertTrue(popUp.isFinishing());
        assertAllHintsUnused();
    }

    /** Accepted answers in any case; blank toasts; wrong clears and opens the wrong pop-up. */
    @Test
    public void answersBlankAndWrong() {
        String[] answers = {"THE TORTOISE", " grateful tortoise ", "The Grateful Tortoise"};
        setScore(0);
        Part3Riddle3 riddle = start(Part3Riddle3.class);
        for (int i = 0; i < answers.length; i++) {
            answer(riddle, answers[i]);
            assertEquals(answers[i], 500 * (i + 1), score());
            assertEquals(Part3Riddle3CorrectPopUp.class.getName(), nextForResult(riddle).intent.getComponent().getClassName());
        }
        answer(riddle, " ");
        assertEquals("Please Input Text", toast());
        assertNull(next(riddle));
        answer(riddle, "turtle");
        assertEquals("", text(riddle, R.id.edit_text_answer));
        assertEquals(1500, score());
        assertNext(riddle, Part3Riddle3WrongPopUp.class);
        Activity wrong = start(Part3Riddle3WrongPopUp.class);
        click(wrong, R.id.close_riddle_1_image_view);
        assertTrue(wrong.isFinishing());
    }

    /** No opens riddle 4 and close just closes; both reset the hints. */
    @Test
    public void correctPopUpNoOpensRiddle4AndCloseResetsHints() {
        setHintStatuses(str(R.string.used), str(R.string.used), str(R.string.focus), str(R.string.used));
        Activity popUp = start(Part3Riddle3CorrectPopUp.class);
        click(popUp, R.id.user_confirm_no_button);
        assertNext(popUp, Part3Riddle4.class);
        assertTrue(popUp.isFinishing());
        assertAllHintsUnused();

        setHintStatuses(str(R.string.used), str(R.string.used), str(R.string.focus), str(R.string.used));
        popUp = start(Part3Riddle3CorrectPopUp.class);
        click(popUp, R.id.close_riddle_1_image_view);
        assertNull(next(popUp));
        assertTrue(popUp.isFinishing());
        assertAllHintsUnused();
    }

    /** Profile icon opens the profile; help opens the help screen, and only a cancelled help keeps the riddle. */
    @Test
    public void profileAndHelpIcons() {
        Part3Riddle3 riddle = start(Part3Riddle3.class);
        click(riddle, R.id.drawer_profile_image_view);
        assertNext(riddle, ProfileLanscapeActivity.class);
        click(riddle, R.id.help);
        IntentForResult help = nextForResult(riddle);
        assertEquals(Part3Riddle3Help.class.getName(), help.intent.getComponent().getClassName());
        shadowOf(riddle).receiveResult(help.intent, Activity.RESULT_CANCELED, null);
        assertFalse(riddle.isFinishing());
        shadowOf(riddle).receiveResult(help.intent, Activity.RESULT_OK, null);
        assertTrue(riddle.isFinishing());
    }
}

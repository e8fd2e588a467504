package com.garvatia.cockeyesapp.activity.game.part3.riddle5;

import static com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Flows.assertAllHintsReset;
import static com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Flows.assertNothingStarted;
import static com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Flows.assertStarted;
import static com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Flows.assertStartedForResult;
import static com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Flows.click;
import static com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Flows.score;
import static com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Flows.setStatus;
import static com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Flows.setUser;
import static com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Flows.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Flows;
import com.garvatia.cockeyesapp.activity.game.part3.riddle6.Part3Riddle6Activity;
import com.garvatia.cockeyesapp.activity.profile.ProfileLanscapeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Part3Riddle5Test {

    private static Part3Riddle5Activity answered(String answer) {
        Part3Riddle5Activity riddle = start(Part3Riddle5Activity.class);
        ((EditText) riddle.findViewById(R.id.part_3_riddle_5_submit_answer_edit_text)).setText(answer);
        click(riddle, R.id.part_3_riddle_5_submit_answer_image_view);
        return riddle;
    }

    /** Riddle 5 shows its verdicts as panels over the screen instead of pop-up screens. */
    @Test
    public void riddleScreenJudgesAnswerWithPanels() {
        setUser();
        Part3Riddle5Activity riddle = answered("   ");
        EditText edit = riddle.findViewById(R.id.part_3_riddle_5_submit_answer_edit_text);
        assertEquals("Please Enter Your Answer !", ShadowToast.getTextOfLatestToast());
        assertEquals("", edit.getText().toString());
        assertNull(riddle.findViewById(R.id.part_3_riddle_5_response_incorrect_close_image_view));

        edit.setText("mr hu");
        click(riddle, R.id.part_3_riddle_5_submit_answer_image_view);
        assertEquals("", edit.getText().toString());
        assertEquals(1000, score());
        assertNull(riddle.findViewById(R.id.user_confirm_yes_button));
        click(riddle, R.id.part_3_riddle_5_response_incorrect_close_image_view);
        assertNull(riddle.findViewById(R.id.part_3_riddle_5_response_incorrect_close_image_view));
        assertNothingStarted(riddle);

        click(riddle, R.id.part_3_riddle_5_drawer_profile_image_view);
        assertStarted(riddle, ProfileLanscapeActivity.class);

        edit.setText(" Family Name ");
        click(riddle, R.id.part_3_riddle_5_submit_answer_image_view);
        assertEquals(1500, score());
        assertNotNull(((ImageView) riddle.findViewById(R.id.user_confirm_profile_image_view)).getDrawable());
        setStatus(1, R.string.used);
        click(riddle, R.id.user_confirm_yes_button);
        assertStarted(riddle, Part3Riddle5BonusRound5Activity.class);
        assertTrue(riddle.isFinishing());
        assertAllHintsReset();

        // Every accepted answer, and the panel's No and close both lead to riddle 6.
        String[] accepted = {"AW", "hu", "胡", "signature", "Surname", "last name"};
        for (int i = 0; i < accepted.length; i++) {
            setStatus(4, R.string.focus);
            riddle = answered(accepted[i]);
            assertEquals(accepted[i], 2000 + 500 * i, score());
            click(riddle, i % 2 == 0 ? R.id.user_confirm_no_button
                    : R.id.part_3_riddle_5_response_correct_close_image_view);
            assertStarted(riddle, Part3Riddle6Activity.class);
            assertTrue(riddle.isFinishing());
            assertAllHintsReset();
        }
    }

    @Test
    public void hintScreenKeepsOrLeavesRiddle() {
        Part3Riddle5Activity riddle = start(Part3Riddle5Activity.class);
        click(riddle, R.id.part_3_riddle_5_hint_image_view);
        ShadowActivity.IntentForResult hint = assertStartedForResult(riddle, Part3Riddle5HintActivity.class, 2);
        shadowOf(riddle).receiveResult(hint.intent, Activity.RESULT_CANCELED, null);
        assertFalse(riddle.isFinishing());
        shadowOf(riddle).receiveResult(hint.intent, Activity.RESULT_OK, null);
        assertTrue(riddle.isFinishing());
    }

    @Test
    public void hintScreenTabsTipsAndHintLines() {
        Part3Flows.checkHelpScreen(Part3Riddle5HintActivity.class, 5, Part3Riddle5HintLine1PopUpActivity.class,
                Part3Riddle5HintLine2PopUpActivity.class, Part3Riddle5HintLine3PopUpActivity.class,
                Part3Riddle5HintLine4PopUpActivity.class);
    }

    @Test
    public void hintLinePopUpsClose() {
        Class<?>[] popUps = {Part3Riddle5HintLine1PopUpActivity.class, Part3Riddle5HintLine2PopUpActivity.class,
                Part3Riddle5HintLine3PopUpActivity.class, Part3Riddle5HintLine4PopUpActivity.class};
        for (int k = 1; k <= 4; k++) {
            Activity popUp = start(popUps[k - 1].asSubclass(Activity.class));
            click(popUp, Part3Flows.id("part_3_riddle_5_hint_line_" + k + "_close_image_view"));
            assertTrue(popUp.isFinishing());
        }
    }

    @Test
    public void giveUpOpensRiddle5ChatLeadingToBonusRoundOrRiddle6() {
        Part3Flows.checkGiveUp(Part3Riddle5Activity.class, R.id.part_3_riddle_5_hint_image_view,
                Part3Riddle5HintActivity.class, 5, Part3Riddle5BonusRound5Activity.class, Part3Riddle6Activity.class);
    }

    @Test
    public void bonusRound5() {
        Part3Flows.checkBonusRound(Part3Riddle5BonusRound5Activity.class, "part_3_riddle_5_bonus_5_",
                "hermit crab woman", "part3_riddle_5_bonus_round_", 10, Part3Riddle6Activity.class,
                Part3Riddle6Activity.class);
    }
}

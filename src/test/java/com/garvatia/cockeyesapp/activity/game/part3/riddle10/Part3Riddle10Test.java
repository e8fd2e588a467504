package com.garvatia.cockeyesapp.activity.game.part3.riddle10;

import static com.garvatia.cockeyesapp.activity.game.part3.riddle10.P3Support.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle11.Part3Riddle11Activity;
import com.garvatia.cockeyesapp.activity.profile.ProfileLanscapeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Part3Riddle10Test {

    @Test
    public void riddleScreenBasics() {
        checkRiddleBasics(start(Part3Riddle10Activity.class), Part3Riddle10WrongPopUp.class,
                Part3Riddle10HintActivity.class, ProfileLanscapeActivity.class);
    }

    @Test
    public void twoQuestionsEachAdd250ThenRiddle11() {
        setScore(1000);
        dirtyHints();
        Part3Riddle10Activity r = start(Part3Riddle10Activity.class);
        String q1 = text(r, R.id.text1);

        // question 2's answer is not accepted for question 1
        type(r, R.id.edit_text_answer, "5th");
        click(r, R.id.click_submit_answer_image_view);
        assertStarted(r, Part3Riddle10WrongPopUp.class);
        assertEquals(1000, score());

        type(r, R.id.edit_text_answer, "  KsitiGarbha ");
        click(r, R.id.click_submit_answer_image_view);
        assertEquals(1250, score());
        Intent pop = assertStartedForResult(r, Part3Riddle10CorrectPopUp.class, 1);

        // the first correct pop-up's Next returns to the riddle, which now shows question 2
        Activity p = open(pop);
        click(p, R.id.button_next_image_view);
        assertTrue(p.isFinishing());
        shadowOf(r).receiveResult(pop, Activity.RESULT_CANCELED, null);
        assertFalse(r.isFinishing());
        assertEquals(str(R.string.part3_riddle_10_question_2), text(r, R.id.text1));
        assertNotEquals(q1, text(r, R.id.text1));

        // question 1's answer is now wrong, with the second wrong pop-up
        type(r, R.id.edit_text_answer, "ksitigarbha");
        click(r, R.id.click_submit_answer_image_view);
        assertStarted(r, Part3Riddle10WrongPopUp2.class);
        assertEquals("", text(r, R.id.edit_text_answer));
        assertEquals(1250, score());

        type(r, R.id.edit_text_answer, " The Fifth Court of Hell ");
        click(r, R.id.click_submit_answer_image_view);
        assertEquals(1500, score());
        Intent pop2 = assertStartedForResult(r, Part3Riddle10CorrectPopUp2.class, 1);
        shadowOf(r).receiveResult(pop2, Activity.RESULT_CANCELED, null);
        assertStarted(r, Part3Riddle11Activity.class);
        assertHintsReset();
        assertTrue(r.isFinishing());
    }

    @Test
    public void helpScreenResultKeepsOrClosesRiddle() {
        Part3Riddle10Activity r = start(Part3Riddle10Activity.class);
        click(r, R.id.help);
        Intent hint = assertStartedForResult(r, Part3Riddle10HintActivity.class, 2);
        shadowOf(r).receiveResult(hint, Activity.RESULT_CANCELED, null);
        assertFalse(r.isFinishing());
        shadowOf(r).receiveResult(hint, Activity.RESULT_OK, null);
        assertTrue(r.isFinishing());
    }

    @Test
    public void firstCorrectPopUpCloses() {
        Activity p = start(Part3Riddle10CorrectPopUp.class);
        click(p, R.id.close_riddle_1_image_view);
        assertTrue(p.isFinishing());
        for (Class<? extends Activity> c : new Class[]{Part3Riddle10WrongPopUp.class, Part3Riddle10WrongPopUp2.class}) {
            Activity w = start(c);
            click(w, R.id.close_riddle_1_image_view);
            assertTrue(w.isFinishing());
        }
    }

    @Test
    public void secondCorrectPopUpShowsUserAndLeadsOn() {
        setUser("aNNA", "avatar_owl");
        dirtyHints();
        Activity p = start(Part3Riddle10CorrectPopUp2.class);
        assertTrue(text(p, R.id.part3_riddle_10_correct_answer_2_chat_4).contains("Anna"));
        ImageView avatar = (ImageView) p.findViewById(R.id.user_confirm_profile_image_view);
        assertEquals(R.mipmap.avatar_owl, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        click(p, R.id.user_confirm_yes_button);
        assertStarted(p, Part3Riddle10BonusRound10AActivity.class);
        assertHintsReset();
        assertTrue(p.isFinishing());

        dirtyHints();
        Activity q = start(Part3Riddle10CorrectPopUp2.class);
        click(q, R.id.user_confirm_no_button);
        assertStarted(q, Part3Riddle11Activity.class);
        assertHintsReset();
        assertTrue(q.isFinishing());
    }

    @Test
    public void helpScreenHintLines() {
        checkHintScreen(Part3Riddle10HintActivity.class, new HintIds(
                new int[]{R.id.part_3_riddle_10_hint_line_1, R.id.part_3_riddle_10_hint_line_2,
                        R.id.part_3_riddle_10_hint_line_3, R.id.part_3_riddle_10_hint_line_4},
                R.id.part3_riddle10_hint_yes_no_confirm, R.id.part3_riddle10_hint_confirm_yes_button,
                R.id.part3_riddle10_hint_confirm_no_button, R.id.part3_riddle10_hint_line_number_text_view,
                Part3Riddle10HintLine1PopUpActivity.class, Part3Riddle10HintLine2PopUpActivity.class,
                Part3Riddle10HintLine3PopUpActivity.class, Part3Riddle10HintLine4PopUpActivity.class));
    }

    @Test
    public void giveUpOpensChatWhoseYesOrNoLeadsOn() {
        Intent chat = checkHintGiveUp(Part3Riddle10HintActivity.class, 10);
        setUser("bob", "avatar_owl");
        dirtyHints();
        Activity c = open(chat);
        assertTrue(text(c, R.id.part3_riddle_10_give_up_chat_10).contains("bob"));
        click(c, R.id.yes);
        assertStarted(c, Part3Riddle10BonusRound10AActivity.class);
        assertHintsReset();
        assertTrue(c.isFinishing());

        dirtyHints();
        Activity d = open(new Intent(chat));
        click(d, R.id.no);
        assertStarted(d, Part3Riddle11Activity.class);
        assertHintsReset();
        assertTrue(d.isFinishing());
    }

    @Test
    public void bonusRounds10AtoE() {
        Round[] rounds = {
                new Round(Part3Riddle10BonusRound10AActivity.class,
                        R.id.part_3_riddle_10_bonus_10_a_user_response_edit_text,
                        R.id.part_3_riddle_10_bonus_10_a_submit_arrow_image_view,
                        R.id.part_3_riddle_10_bonus_10_a_show_wrong_answer_response,
                        R.id.part_3_riddle_10_bonus_10_a_give_up_image_view,
                        "a bird", Part3Riddle10BonusRound10BActivity.class, Part3Riddle11Activity.class),
                new Round(Part3Riddle10BonusRound10BActivity.class,
                        R.id.part_3_riddle_10_bonus_10_b_user_response_edit_text,
                        R.id.part_3_riddle_10_bonus_10_b_submit_arrow_image_view,
                        R.id.part_3_riddle_10_bonus_10_b_show_wrong_answer_response,
                        R.id.part_3_riddle_10_bonus_10_b_give_up_image_view,
                        "an ox", Part3Riddle10BonusRound10CActivity.class, Part3Riddle11Activity.class),
                new Round(Part3Riddle10BonusRound10CActivity.class,
                        R.id.part_3_riddle_10_bonus_10_c_user_response_edit_text,
                        R.id.part_3_riddle_10_bonus_10_c_submit_arrow_image_view,
                        R.id.part_3_riddle_10_bonus_10_c_show_wrong_answer_response,
                        R.id.part_3_riddle_10_bonus_10_c_give_up_image_view,
                        "3", Part3Riddle10BonusRound10DActivity.class, Part3Riddle11Activity.class),
                new Round(Part3Riddle10BonusRound10DActivity.class,
                        R.id.part_3_riddle_10_bonus_10_d_user_response_edit_text,
                        R.id.part_3_riddle_10_bonus_10_d_submit_arrow_image_view,
                        R.id.part_3_riddle_10_bonus_10_d_show_wrong_answer_response,
                        R.id.part_3_riddle_10_bonus_10_d_give_up_image_view,
                        "ram", Part3Riddle10BonusRound10EActivity.class, Part3Riddle11Activity.class),
                new Round(Part3Riddle10BonusRound10EActivity.class,
                        R.id.part_3_riddle_10_bonus_10_e_user_response_edit_text,
                        R.id.part_3_riddle_10_bonus_10_e_submit_arrow_image_view,
                        R.id.part_3_riddle_10_bonus_10_e_show_wrong_answer_response,
                        R.id.part_3_riddle_10_bonus_10_e_give_up_image_view,
                        "four times", Part3Riddle11Activity.class, Part3Riddle11Activity.class),
        };
        for (Round r : rounds) {
            checkRound(r);
        }
    }
}

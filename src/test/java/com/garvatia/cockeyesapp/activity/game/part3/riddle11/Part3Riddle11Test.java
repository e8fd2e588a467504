package com.garvatia.cockeyesapp.activity.game.part3.riddle11;

import static com.garvatia.cockeyesapp.activity.game.part3.riddle10.P3Support.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle12.Part3Riddle12Activity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle12.Part3Riddle12Intro;
import com.garvatia.cockeyesapp.activity.profile.ProfileLanscapeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Part3Riddle11Test {

    @Test
    public void riddleScreen() {
        setScore(1000);
        Part3Riddle11Activity r = start(Part3Riddle11Activity.class);
        checkRiddleBasics(r, Part3Riddle11WrongPopUp.class, Part3Riddle11HintActivity.class,
                ProfileLanscapeActivity.class);

        type(r, R.id.edit_text_answer, " At The Beginning ");
        click(r, R.id.click_submit_answer_image_view);
        assertEquals(1500, score());
        Intent pop = assertStartedForResult(r, Part3Riddle11CorrectPopUp.class, 1);
        shadowOf(r).receiveResult(pop, Activity.RESULT_CANCELED, null);
        assertStarted(r, Part3Riddle12Activity.class);
        assertTrue(r.isFinishing());

        Activity w = start(Part3Riddle11WrongPopUp.class);
        click(w, R.id.close_riddle_1_image_view);
        assertTrue(w.isFinishing());
    }

    @Test
    public void helpScreenResultKeepsOrClosesRiddle() {
        Part3Riddle11Activity r = start(Part3Riddle11Activity.class);
        click(r, R.id.help);
        Intent hint = assertStartedForResult(r, Part3Riddle11HintActivity.class, 2);
        shadowOf(r).receiveResult(hint, Activity.RESULT_CANCELED, null);
        assertFalse(r.isFinishing());
        shadowOf(r).receiveResult(hint, Activity.RESULT_OK, null);
        assertTrue(r.isFinishing());
    }

    @Test
    public void correctPopUpShowsAvatarAndLeadsOn() {
        setUser("anna", "avatar_tiger");
        dirtyHints();
        Activity p = start(Part3Riddle11CorrectPopUp.class);
        ImageView avatar = (ImageView) p.findViewById(R.id.user_confirm_profile_image_view);
        assertEquals(R.mipmap.avatar_tiger, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        click(p, R.id.user_confirm_yes_button);
        assertStarted(p, Part3Riddle11BonusRound11AActivity.class);
        assertHintsReset();
        assertTrue(p.isFinishing());

        dirtyHints();
        Activity q = start(Part3Riddle11CorrectPopUp.class);
        click(q, R.id.user_confirm_no_button);
        assertStarted(q, Part3Riddle12Intro.class);
        assertHintsReset();
        assertTrue(q.isFinishing());

        dirtyHints();
        Activity c = start(Part3Riddle11CorrectPopUp.class);
        click(c, R.id.close_riddle_1_image_view);
        assertHintsReset();
        assertTrue(c.isFinishing());
    }

    @Test
    public void helpScreenHintLines() {
        checkHintScreen(Part3Riddle11HintActivity.class, new HintIds(
                new int[]{R.id.part_3_riddle_11_hint_line_1, R.id.part_3_riddle_11_hint_line_2,
                        R.id.part_3_riddle_11_hint_line_3, R.id.part_3_riddle_11_hint_line_4},
                R.id.part3_riddle11_hint_yes_no_confirm, R.id.part3_riddle11_hint_confirm_yes_button,
                R.id.part3_riddle11_hint_confirm_no_button, R.id.part3_riddle11_hint_line_number_text_view,
                Part3Riddle11HintLine1PopUpActivity.class, Part3Riddle11HintLine2PopUpActivity.class,
                Part3Riddle11HintLine3PopUpActivity.class, Part3Riddle11HintLine4PopUpActivity.class));
    }

    @Test
    public void giveUpOpensChatWhoseYesOrNoLeadsOn() {
        Intent chat = checkHintGiveUp(Part3Riddle11HintActivity.class, 11);
        dirtyHints();
        Activity c = open(chat);
        click(c, R.id.yes);
        assertStarted(c, Part3Riddle11BonusRound11AActivity.class);
        assertHintsReset();
        assertTrue(c.isFinishing());

        dirtyHints();
        Activity d = open(new Intent(chat));
        click(d, R.id.no);
        assertStarted(d, Part3Riddle12Activity.class);
        assertHintsReset();
        assertTrue(d.isFinishing());
    }

    @Test
    public void bonusRounds11AtoC() {
        Round[] rounds = {
                new Round(Part3Riddle11BonusRound11AActivity.class,
                        R.id.part_3_riddle_11_bonus_11_a_user_response_edit_text,
                        R.id.part_3_riddle_11_bonus_11_a_submit_arrow_image_view,
                        R.id.part_3_riddle_11_bonus_11_a_show_wrong_answer_response,
                        R.id.part_3_riddle_11_bonus_11_a_give_up_image_view,
                        "a black swan", Part3Riddle11BonusRound11BActivity.class, Part3Riddle12Intro.class),
                new Round(Part3Riddle11BonusRound11BActivity.class,
                        R.id.part_3_riddle_11_bonus_11_b_user_response_edit_text,
                        R.id.part_3_riddle_11_bonus_11_b_submit_arrow_image_view,
                        R.id.part_3_riddle_11_bonus_11_b_show_wrong_answer_response,
                        R.id.part_3_riddle_11_bonus_11_b_give_up_image_view,
                        "black rats", Part3Riddle11BonusRound11CActivity.class, Part3Riddle12Intro.class),
                new Round(Part3Riddle11BonusRound11CActivity.class,
                        R.id.part_3_riddle_11_bonus_11_c_user_response_edit_text,
                        R.id.part_3_riddle_11_bonus_11_c_submit_arrow_image_view,
                        R.id.part_3_riddle_11_bonus_11_c_show_wrong_answer_response,
                        R.id.part_3_riddle_11_bonus_11_c_give_up_image_view,
                        "虎爷", Part3Riddle12Activity.class, Part3Riddle12Intro.class),
        };
        for (Round r : rounds) {
            checkRound(r);
        }
    }
}

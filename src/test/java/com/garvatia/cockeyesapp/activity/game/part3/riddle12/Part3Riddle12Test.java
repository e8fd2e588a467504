package com.garvatia.cockeyesapp.activity.game.part3.riddle12;

import static com.garvatia.cockeyesapp.activity.game.part3.riddle10.P3Support.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.EpilogueChatActivity;
import com.garvatia.cockeyesapp.activity.profile.ProfileLanscapeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Part3Riddle12Test {

    @Test
    public void introEchoesReplyAndNextOpensRiddle() {
        setUser("aNNA", "avatar_right_mask");
        Activity in = start(Part3Riddle12Intro.class);
        assertTrue(text(in, R.id.part3_riddle_12_intro_chat_text_3).contains("Anna"));
        assertTrue(text(in, R.id.part3_riddle_12_intro_chat_text_13).contains("Anna"));

        click(in, R.id.arrow_response);
        assertEquals("Please Enter Your Response !", lastToast());
        assertEquals(View.GONE, vis(in, R.id.show_user_response));

        type(in, R.id.edt_user_response, "I am ready");
        click(in, R.id.arrow_response);
        assertEquals(View.GONE, vis(in, R.id.responseContain));
        assertEquals(View.VISIBLE, vis(in, R.id.show_user_response));
        assertEquals("Anna", text(in, R.id.username));
        assertEquals("I am ready", text(in, R.id.user_response));
        ImageView img = (ImageView) in.findViewById(R.id.user_image);
        assertEquals(R.mipmap.avatar_mask_right, shadowOf(img.getDrawable()).getCreatedFromResId());

        click(in, R.id.button_next_image_view);
        assertStarted(in, Part3Riddle12Activity.class);
        assertTrue(in.isFinishing());
    }

    @Test
    public void rightAnswerAdds500AndOpensEpilogue() {
        setScore(1000);
        dirtyHints();
        Part3Riddle12Activity r = start(Part3Riddle12Activity.class);
        checkRiddleBasics(r, Part3Riddle12WrongPopUp.class, Part3Riddle12HintActivity.class,
                ProfileLanscapeActivity.class);
        assertEquals(1000, score());

        type(r, R.id.edit_text_answer, " The Diamond SUTRA ");
        click(r, R.id.click_submit_answer_image_view);
        assertEquals(1500, score());
        assertHintsReset();
        assertStartedForResult(r, EpilogueChatActivity.class, 1);

        Part3Riddle12Activity r2 = start(Part3Riddle12Activity.class);
        type(r2, R.id.edit_text_answer, "金刚经");
        click(r2, R.id.click_submit_answer_image_view);
        assertEquals(2000, score());
        assertStartedForResult(r2, EpilogueChatActivity.class, 1);

        Activity w = start(Part3Riddle12WrongPopUp.class);
        click(w, R.id.close_riddle_1_image_view);
        assertTrue(w.isFinishing());
    }

    @Test
    public void helpScreenHintLines() {
        checkHintScreen(Part3Riddle12HintActivity.class, new HintIds(
                new int[]{R.id.part_3_riddle_12_hint_line_1, R.id.part_3_riddle_12_hint_line_2,
                        R.id.part_3_riddle_12_hint_line_3, R.id.part_3_riddle_12_hint_line_4},
                R.id.part3_riddle12_hint_yes_no_confirm, R.id.part3_riddle12_hint_confirm_yes_button,
                R.id.part3_riddle12_hint_confirm_no_button, R.id.part3_riddle12_hint_line_number_text_view,
                Part3Riddle12HintLine1PopUpActivity.class, Part3Riddle12HintLine2PopUpActivity.class,
                Part3Riddle12HintLine3PopUpActivity.class, Part3Riddle12HintLine4PopUpActivity.class));
    }

    /** Give up: the chat's Next returns to riddle 12 through the help screen, which opens the epilogue. */
    @Test
    public void giveUpChatNextReturnsToRiddleWhichOpensEpilogue() {
        Intent chatIntent = checkHintGiveUp(Part3Riddle12HintActivity.class, 12);
        Activity chat = open(chatIntent);
        click(chat, R.id.button_next_image_view);
        assertEquals(Activity.RESULT_OK, shadowOf(chat).getResultCode());
        assertTrue(chat.isFinishing());

        setScore(300);
        Part3Riddle12Activity r = start(Part3Riddle12Activity.class);
        click(r, R.id.help);
        Intent hintIntent = assertStartedForResult(r, Part3Riddle12HintActivity.class, 2);
        shadowOf(r).receiveResult(hintIntent, Activity.RESULT_CANCELED, null);
        assertFalse(r.isFinishing());
        shadowOf(r).receiveResult(hintIntent, Activity.RESULT_OK, null);
        assertStarted(r, EpilogueChatActivity.class);
        assertTrue(r.isFinishing());
        assertEquals(300, score());
    }
}

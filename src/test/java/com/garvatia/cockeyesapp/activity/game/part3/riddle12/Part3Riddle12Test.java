/*
 * Tests the last riddle, 12: its intro chat, its riddle screen whose right answer opens the
 * epilogue chat, its help screen and its give-up chat. The intro works as a small chat: the user
 * types a reply, the screen echoes it with the user's name and avatar, and Next opens the riddle.
 * R12 passes null as its bonus round because none exists, so the kit helpers get no bonus class.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle12;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.EpilogueChatActivity;
import com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.Riddle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Part3Riddle12Test {

    /** The last riddle: no bonus round; a help result other than cancelled opens the epilogue. */
    private static final Riddle R12 = new Riddle(12, Part3Riddle12Activity.class, Part3Riddle12HintActivity.class,
            null, EpilogueChatActivity.class);

    @Test
    public void introEchoesReplyAndNextOpensRiddle() {
        // NAME and CAP come from the kit; the intro lines must contain CAP.
        setUser(NAME, "avatar_right_mask");
        Activity in = start(Part3Riddle12Intro.class);
        assertTrue(text(in, R.id.part3_riddle_12_intro_chat_text_3).contains(CAP));
        assertTrue(text(in, R.id.part3_riddle_12_intro_chat_text_13).contains(CAP));

        // An empty submit shows this exact toast text and keeps the reply panel hidden.
        click(in, R.id.arrow_response);
        assertEquals("Please Enter Your Response !", toast());
        assertEquals(View.GONE, vis(in, R.id.show_user_response));

        // After a typed reply, the input container goes GONE and the echo panel shows CAP, the
        // reply and the avatar.
        type(in, R.id.edt_user_response, "I am ready");
        click(in, R.id.arrow_response);
        assertEquals(View.GONE, vis(in, R.id.responseContain));
        assertEquals(View.VISIBLE, vis(in, R.id.show_user_response));
        assertEquals(CAP, text(in, R.id.username));
        assertEquals("I am ready", text(in, R.id.user_response));
        assertEquals(R.mipmap.avatar_mask_right, drawableRes(in, R.id.user_image));

        // Next opens the riddle and finishes the intro, so Back does not return to it.
        click(in, R.id.button_next_image_view);
        assertNext(in, Part3Riddle12Activity.class);
        assertTrue(in.isFinishing());
    }

    @Test
    public void rightAnswerAdds500AndOpensEpilogue() {
        // The shared basics check is given the epilogue as the screen the right answer opens.
        riddleBasics(R12, Part3Riddle12WrongPopUp.class, EpilogueChatActivity.class);
        // Trace: 1000 plus 500 gives 1500.
        setScore(1000);
        dirtyHints();
        Part3Riddle12Activity r = start(Part3Riddle12Activity.class);
        R12.answer(r, " The Diamond SUTRA ");
        assertEquals(1500, score());
        assertHintsReset();
        forResult(r, EpilogueChatActivity.class, 1);
        // A second right answer on the same screen adds nothing but still opens the epilogue;
        // riddle 1, by contrast, scores every answer on one screen.
        R12.answer(r, "book");
        assertEquals("answered again on the same screen", 1500, score());
        forResult(r, EpilogueChatActivity.class, 1);

        // A new screen instance scores again (1500 to 2000), so the once-only rule holds per
        // screen instance; an answer in Chinese script is accepted.
        Part3Riddle12Activity r2 = start(Part3Riddle12Activity.class);
        R12.answer(r2, "金刚经");
        assertEquals(2000, score());
        forResult(r2, EpilogueChatActivity.class, 1);
    }

    @Test
    public void helpScreenHintLines() {
        helpScreen(R12);
    }

    /** Give up: the chat's Next returns to riddle 12 through the help screen, which opens the epilogue. */
    @Test
    public void giveUpChatNextReturnsToRiddleWhichOpensEpilogue() {
        // Here giveUp receives the epilogue class, which the other riddles' tests leave null.
        Intent chatIntent = giveUp(R12, EpilogueChatActivity.class);
        Activity chat = open(chatIntent);
        click(chat, R.id.button_next_image_view);
        // The chat must finish with RESULT_OK, the result that leads back to riddle 12.
        assertEquals(Activity.RESULT_OK, shadowOf(chat).getResultCode());
        assertTrue(chat.isFinishing());
    }
}

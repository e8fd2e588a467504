/*
 * Robolectric tests of the give-up chat, which chooses its content from an integer "riddle" extra.
 * The chat helper builds an intent with that extra and starts the activity from it. The tests
 * check that riddles 1 to 3 each put the user's name into a formatted greeting, and that Back
 * raises a toast instead of closing the screen.
 */
package com.garvatia.cockeyesapp.activity.game.part3;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.garvatia.cockeyesapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The give-up chat shows each riddle's own chat (its Yes and No are walked per riddle by Part3Kit.giveUp). */
@RunWith(RobolectricTestRunner.class)
public class GiveUpChatActivityTest {

    private static Activity chat(int riddle) {
        return start(GiveUpChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GiveUpChatActivity.class).putExtra("riddle", riddle));
    }

    @Test
    public void riddles1To3_chatGreetsTheUser() {
        // The expected text is built with String.format from the same resource: the riddle 1 and 2
        // strings take the name twice, and the riddle 3 string takes it once.
        setUser("Zoe", "avatar_girl");
        assertEquals(String.format(str(R.string.part3_riddle_1_give_up_chat_8), "Zoe", "Zoe"),
                text(chat(1), R.id.part3_riddle_1_give_up_chat_8));
        assertEquals(String.format(str(R.string.part3_riddle_2_give_up_chat_5), "Zoe", "Zoe"),
                text(chat(2), R.id.part3_riddle_2_give_up_chat_5));
        assertEquals(String.format(str(R.string.part3_riddle_3_give_up_chat_7), "Zoe"),
                text(chat(3), R.id.part3_riddle_3_give_up_chat_7));
    }

    /** Back does not leave the chat: the user must answer. */
    @Test
    public void backAsksForAnAnswer() {
        Activity activity = chat(2);
        // Back is triggered directly; the activity must stay open and prompt for a response.
        activity.onBackPressed();
        assertEquals("Please select your response", toast());
        assertFalse(activity.isFinishing());
    }
}

/*
 * Robolectric tests for the opening of part 3: the opening page, the narrative, and the first
 * chat, where the user sends one reply before moving on to the first part 3 riddle. FIELD and ECHO
 * split the chat's views into those shown before a reply and those shown after it, and assertShown
 * checks a whole group at once. A second test checks that an empty reply is refused.
 */
package com.garvatia.cockeyesapp.activity.game.part3;

import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.assertShown;
import static com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.IntroductionPart3Activity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle1.Part3Riddle1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NarrativePart3Test {

    /** The chat's reply field and arrow, and what the sent reply brings: its echo and the answer to it. */
    private static final int[] FIELD = {R.id.edt_user_response, R.id.arrow_response};
    /**
     * ECHO also includes the answer line under the echo, so that line must appear only after a
     * reply is sent.
     */
    private static final int[] ECHO = {R.id.user_image, R.id.username, R.id.user_response,
            R.id.tv_part3_chat_1_text20_text};

    /** Opening page, (introduction 3,) narrative, chat with a reply, then the first part 3 riddle. */
    @Test
    public void openingChainLeadsThroughChatToFirstRiddle() {
        // The stored name and avatar are what the chat displays, and both are asserted below.
        setUser("Kim", "avatar_girl");
        OpeningPageActivity opening = start(OpeningPageActivity.class);
        click(opening, R.id.next_button);
        // The opening page leads to introduction 3. The narrative is then started directly, so the
        // introduction screen itself is not walked here.
        assertNext(opening, IntroductionPart3Activity.class);
        assertTrue(opening.isFinishing());

        NarrativePart3 narrative = start(NarrativePart3.class);
        click(narrative, R.id.narrative_part3_button_next_image_view);
        assertNext(narrative, NarrativePart3Chat1.class);
        assertTrue(narrative.isFinishing());

        NarrativePart3Chat1 chat = start(NarrativePart3Chat1.class);
        assertEquals("Part3 chat 1 text11 text, Kim", text(chat, R.id.part3_chat_1_text11_text));
        // drawableRes reports which resource the avatar image came from, and it must match the
        // stored "avatar_girl".
        assertEquals(R.mipmap.avatar_girl, drawableRes(chat, R.id.user_image));
        assertShown(true, chat, FIELD);
        assertShown(false, chat, ECHO);
        // Sending the reply swaps the two groups: the field and arrow hide, and the echo appears
        // with the user's name, the typed text and the chat's answer.
        type(chat, R.id.edt_user_response, "Who did it?");
        click(chat, R.id.arrow_response);
        assertShown(false, chat, FIELD);
        assertShown(true, chat, ECHO);
        assertEquals("Kim", text(chat, R.id.username));
        assertEquals("Who did it?", text(chat, R.id.user_response));
        assertEquals("Part3 chat 1 text20 text, Kim", text(chat, R.id.tv_part3_chat_1_text20_text));

        click(chat, R.id.button_next_image_view);
        assertNext(chat, Part3Riddle1.class);
        assertTrue(chat.isFinishing());
    }

    /** An empty reply in the chat is refused with a toast: the field stays and nothing is shown back. */
    @Test
    public void emptyChatReplyShowsToast() {
        NarrativePart3Chat1 chat = start(NarrativePart3Chat1.class);
        // Tapping the arrow with nothing typed must leave both groups as they were and only show
        // the toast.
        click(chat, R.id.arrow_response);
        assertEquals("Please Enter Your Response !", toast());
        assertShown(true, chat, FIELD);
        assertShown(false, chat, ECHO);
    }
}

package com.garvatia.cockeyesapp.activity.game.part3;

import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.imageRes;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.nextStarted;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.prefs;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.start;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.IntroductionPart3Activity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle1.Part3Riddle1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NarrativePart3Test {

    private static String text(NarrativePart3Chat1 chat, int id) {
        return ((TextView) chat.findViewById(id)).getText().toString();
    }

    /** Opening page, (introduction 3,) narrative, chat with a reply, then the first part 3 riddle. */
    @Test
    public void openingChainLeadsThroughChatToFirstRiddle() {
        prefs().edit().putString("nameKey", "Kim").putString("imageAvatar", "avatar_girl").commit();
        OpeningPageActivity opening = start(OpeningPageActivity.class);
        tap(opening.findViewById(R.id.next_button));
        assertEquals(IntroductionPart3Activity.class.getName(), nextStarted(opening));
        assertTrue(opening.isFinishing());

        NarrativePart3 narrative = start(NarrativePart3.class);
        tap(narrative.findViewById(R.id.narrative_part3_button_next_image_view));
        assertEquals(NarrativePart3Chat1.class.getName(), nextStarted(narrative));
        assertTrue(narrative.isFinishing());

        NarrativePart3Chat1 chat = start(NarrativePart3Chat1.class);
        assertEquals("Part3 chat 1 text11 text, Kim", text(chat, R.id.part3_chat_1_text11_text));
        assertEquals(R.mipmap.avatar_girl, imageRes((ImageView) chat.findViewById(R.id.user_image)));
        ((EditText) chat.findViewById(R.id.edt_user_response)).setText("Who did it?");
        tap(chat.findViewById(R.id.arrow_response));
        assertTrue(chat.findViewById(R.id.show_user_response).isShown());
        assertEquals(View.GONE, chat.findViewById(R.id.responseContain).getVisibility());
        assertEquals("Kim", text(chat, R.id.username));
        assertEquals("Who did it?", text(chat, R.id.user_response));
        assertEquals("Part3 chat 1 text20 text, Kim", text(chat, R.id.tv_part3_chat_1_text20_text));

        tap(chat.findViewById(R.id.button_next_image_view));
        assertEquals(Part3Riddle1.class.getName(), nextStarted(chat));
        assertTrue(chat.isFinishing());
    }

    /** An empty reply in the chat is refused with a toast and nothing is shown back. */
    @Test
    public void emptyChatReplyShowsToast() {
        NarrativePart3Chat1 chat = start(NarrativePart3Chat1.class);
        tap(chat.findViewById(R.id.arrow_response));
        assertEquals("Please Enter Your Response !", ShadowToast.getTextOfLatestToast());
        assertFalse(chat.findViewById(R.id.show_user_response).isShown());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.responseContain).getVisibility());
    }
}

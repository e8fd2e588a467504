/*
 * Drives the first part's note screen with a player whose name and avatar are stored before each
 * test. Note 1 greets the player by name and takes a reply, which replaces the input field with an
 * echo of the reply, name and avatar. An empty reply is refused with a toast, but a reply of only
 * spaces is accepted. Next swaps in note 2, whose texts and images must show and whose own Next
 * opens the first question and finishes the screen. The profile drawer on note 2 shows the player,
 * closes without leaving the screen, and its map button opens the full map.
 */
package com.garvatia.cockeyesapp.activity.game;

import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.assertShown;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.imageRes;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.nextStarted;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.prefs;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.start;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.fullmap.FullMapActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Part1ActivityTest {

    /** Note 1's reply field and arrow, and the echo of the sent reply. */
    private static final int[] FIELD = {R.id.edt_user_response, R.id.arrow_response};
    /**
     * Views that only appear once a reply is sent.
     */
    private static final int[] ECHO = {R.id.user_image, R.id.username, R.id.user_response};

    @Before
    public void signedInPlayer() {
        // Each test sees this name and avatar, so both show up in greetings, the echo and the
        // drawer.
        prefs().edit().putString("nameKey", "Kim").putString("imageAvatar", "avatar_tiger").commit();
    }

    private static String text(Part1Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The prologue as played: reply on note 1, Next to note 2, Next to the first question. */
    @Test
    public void replyThenNoteTwoThenFirstQuestion() {
        Part1Activity activity = start(Part1Activity.class);
        assertEquals("Only stupid, Kim", text(activity, R.id.only_stupid_text));
        assertEquals("Dont pretend, Kim", text(activity, R.id.dont_pretend));
        assertShown(true, activity, FIELD);
        assertShown(false, activity, ECHO);

        ((EditText) activity.findViewById(R.id.edt_user_response)).setText("I am here");
        tap(activity.findViewById(R.id.arrow_response));
        // Sending hides the field and arrow and shows the echo in their place.
        assertShown(false, activity, FIELD);
        assertShown(true, activity, ECHO);
        assertEquals("Kim", text(activity, R.id.username));
        assertEquals("I am here", text(activity, R.id.user_response));
        assertEquals(R.mipmap.avatar_tiger, imageRes((ImageView) activity.findViewById(R.id.user_image)));

        tap(activity.findViewById(R.id.button_next_image_view));
        // Note 1's views leave the view tree when note 2 replaces them.
        assertNull("note 1 is replaced", activity.findViewById(R.id.only_stupid_text));
        int[] images = {R.id.prologue_narrative_1_image_view_1, R.id.prologue_narrative_image_view_2,
                R.id.prologue_narrative_image_view_3, R.id.prologue_narrative_image_view_4,
                R.id.prologue_narrative_image_view_5, R.id.prologue_narrative_image_view_6};
        for (int id : images) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertEquals("Prologue narrative chat green 1 text 1", text(activity, R.id.prologue_narrative_chat_green_1_text_1));
        assertEquals("Prologue narrative chat pink 1 text 1", text(activity, R.id.prologue_narrative_chat_pink_1_text_1));
        assertEquals("Prologue narrative chat blue 1 text 1", text(activity, R.id.prologue_narrative_chat_blue_1_text_1));
        assertEquals("Prologue narrative chat red 4 text 1", text(activity, R.id.prologue_narrative_chat_red_4_text_1));
        assertEquals("Prologue narrative chat pink 12 text 1", text(activity, R.id.prologue_narrative_chat_pink_12_text_3));
        // Only some note 2 lines end with the stored name.
        assertEquals("Prologue narrative chat blue 4 text 1, Kim", text(activity, R.id.prologue_narrative_chat_blue_4_text_1));
        assertEquals("Prologue narrative chat green 6 text 1, Kim", text(activity, R.id.prologue_narrative_chat_green_6_text_1));

        // Note 2's Next is a different button from note 1's.
        tap(activity.findViewById(R.id.part1_note2_button_next_image_view));
        assertEquals(Mcq1Activity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    /** An empty reply is refused with a toast and the input stays; spaces count as a reply. */
    @Test
    public void emptyReplyShowsToastAndIsNotShownBack() {
        Part1Activity activity = start(Part1Activity.class);
        // Tapping the arrow with nothing typed.
        tap(activity.findViewById(R.id.arrow_response));
        assertEquals("Please Enter Your Response !", ShadowToast.getTextOfLatestToast());
        // The refused reply leaves the field in place and shows no echo.
        assertShown(true, activity, FIELD);
        assertShown(false, activity, ECHO);

        ((EditText) activity.findViewById(R.id.edt_user_response)).setText("  ");
        tap(activity.findViewById(R.id.arrow_response));
        // Still one toast: the reply of spaces raised no second one.
        assertEquals(1, ShadowToast.shownToastCount());
        assertShown(true, activity, ECHO);
    }

    /** The drawer on note 2 shows the player, closes again, and its map button opens the full map. */
    @Test
    public void drawerShowsPlayerClosesAndMapButtonOpensFullMap() {
        Part1Activity activity = start(Part1Activity.class);
        tap(activity.findViewById(R.id.button_next_image_view));
        // The drawer's content is absent until the drawer is opened.
        assertNull(activity.findViewById(R.id.profile_map_image_view));
        tap(activity.findViewById(R.id.profile_drawer_open_image_view));
        assertNotNull(activity.findViewById(R.id.profile_map_image_view));
        assertEquals("Kim", text(activity, R.id.profile_name_text_view));
        assertEquals(R.mipmap.avatar_tiger, imageRes((ImageView) activity.findViewById(R.id.profile_image_image_view)));

        assertTrue(activity.findViewById(R.id.drawer_close_profile_image_view).isShown());
        tap(activity.findViewById(R.id.drawer_close_profile_image_view));
        assertNull(activity.findViewById(R.id.profile_map_image_view));
        // Closing the drawer leaves the screen running.
        assertFalse(activity.isFinishing());

        tap(activity.findViewById(R.id.profile_drawer_open_image_view));
        tap(activity.findViewById(R.id.profile_map_image_view));
        assertEquals(FullMapActivity.class.getName(), nextStarted(activity));
        // Opening the full map finishes this screen.
        assertTrue(activity.isFinishing());
    }
}

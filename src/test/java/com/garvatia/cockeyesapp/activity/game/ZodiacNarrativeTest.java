/*
 * Robolectric tests that walk the zodiac narrative screens in order. Each test starts a screen,
 * checks one text view's content, taps the Next image, then asserts which activity class was
 * started next and that the current screen is finishing. Narratives 1 and 2 chain to the first
 * zodiac riddle, and narrative 3 hands off to the part 3 opening page. Each screen is started
 * fresh rather than from the intent the previous one fired, so the steps share only the activity
 * class names they check.
 */
package com.garvatia.cockeyesapp.activity.game;

import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.nextStarted;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.start;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.OpeningPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZodiacNarrativeTest {

    /** Zodiac narrative 1 and 2 lead, by their Next buttons, to the first zodiac riddle. */
    @Test
    public void narrativesOneAndTwoLeadToFirstRiddle() {
        ZodiacNarrative1 first = start(ZodiacNarrative1.class);
        // The text check confirms that the layout and its string resources were inflated before
        // the Next button is tapped.
        assertEquals("Zodiac narrative 1 green chat 11 text 1",
                ((TextView) first.findViewById(R.id.tv_zodiac_narrative_1_green_chat_10_text_1)).getText().toString());
        tap(first.findViewById(R.id.zodiac_narrative_1_button_next_image_view));
        // The launched activity is compared by class name, so a different target, or no launch at
        // all, fails here.
        assertEquals(ZodiacNarrative2Activity.class.getName(), nextStarted(first));
        // The screen must finish itself after launching the next one, so Back cannot return to it.
        assertTrue(first.isFinishing());

        ZodiacNarrative2Activity second = start(ZodiacNarrative2Activity.class);
        // The second screen's check reads an id from the prologue layouts, so that id must exist
        // in this activity's layout.
        assertEquals("Zodiac narrative 2 blue chat 2 text 1",
                ((TextView) second.findViewById(R.id.prologue_narrative_chat_blue_2_text_1)).getText().toString());
        tap(second.findViewById(R.id.zodiac_narrative_2_button_next_image_view));
        assertEquals(ZodiacRiddle1Activity.class.getName(), nextStarted(second));
        assertTrue(second.isFinishing());
    }

    /** Zodiac narrative 3, reached after riddle 2, hands over to the part 3 opening page. */
    @Test
    public void narrativeThreeLeadsToPartThreeOpening() {
        ZodiacNarrative3Activity third = start(ZodiacNarrative3Activity.class);
        assertEquals("Zodiac narrative 3 chat blue 4 text 1",
                ((TextView) third.findViewById(R.id.prologue_narrative_chat_green_4_text_1)).getText().toString());
        tap(third.findViewById(R.id.zodiac_narrative_3_button_next_image_view));
        // Narrative 3 is the last zodiac screen, and it must leave the game package for the part 3
        // opening page.
        assertEquals(OpeningPageActivity.class.getName(), nextStarted(third));
        assertTrue(third.isFinishing());
    }
}

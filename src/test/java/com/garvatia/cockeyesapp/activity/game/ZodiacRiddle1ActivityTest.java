/*
 * Robolectric tests for the first zodiac riddle and its hint screen. Before each test a player
 * name is stored in shared preferences, and the response panels append that name to their text.
 * The submit helper fills the answer field and taps the submit image, and the text helpers read a
 * view's string. The tests cover scoring on a right answer, the toast for empty input, the switch
 * to a different wrong-answer panel from the fourth wrong try, and the hint screen's tabs, tip
 * pop-up and exit buttons.
 */
package com.garvatia.cockeyesapp.activity.game;

import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.nextStarted;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.prefs;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.score;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.setScore;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.start;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.StandardTipPopUp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZodiacRiddle1ActivityTest {

    @Before
    public void signedInPlayer() {
        // The panel texts asserted below end in ", Kim", which comes from this name. Using commit
        // writes it synchronously, so the name is stored before any activity starts.
        prefs().edit().putString("nameKey", "Kim").commit();
    }

    private static void submit(ZodiacRiddle1Activity riddle, String answer) {
        ((EditText) riddle.findViewById(R.id.edit_text_answer)).setText(answer);
        tap(riddle.findViewById(R.id.click_submit_answer_image_view));
    }

    private static String text(ZodiacRiddle1Activity riddle, int id) {
        return ((TextView) riddle.findViewById(id)).getText().toString();
    }

    /** The right answer, in any case and with spaces, scores 200; the panel's next and close open riddle 2. */
    @Test
    public void rightAnswerScoresAndPanelOpensSecondRiddle() {
        // Both panel buttons are tested, each with its own activity and score, because one tap
        // finishes the riddle.
        int[] panelButtons = {R.id.riddle_1_button_next_image_view, R.id.close_riddle_1_image_view};
        for (int button : panelButtons) {
            // The score is reset on each pass so the reward is checked from a known base: 1000
            // plus 200 gives 1200.
            setScore(1000);
            ZodiacRiddle1Activity riddle = start(ZodiacRiddle1Activity.class);
            // The answer has mixed case and surrounding spaces, so the riddle must trim the input
            // and ignore case to count it as right.
            submit(riddle, "  ZoDiaC ");
            assertEquals(1200, score());
            assertTrue(riddle.findViewById(button).isShown());
            assertEquals("Zodiac correct response kok ai 3, Kim", text(riddle, R.id.text_with_user_name));
            // After a right answer the input field must be emptied.
            assertEquals("", text(riddle, R.id.edit_text_answer));
            tap(riddle.findViewById(button));
            assertEquals(ZodiacRiddle2Activity.class.getName(), nextStarted(riddle));
            assertTrue(riddle.isFinishing());
        }
    }

    /** Empty answers only toast and do not count; wrong tries 1-3 show one panel, from the fourth the other. */
    @Test
    public void emptyAnswerIsNotCountedAndFourthWrongTryShowsOtherPanel() {
        // The score starts at 40 and is still 40 at the end, which shows that wrong answers never
        // change it.
        setScore(40);
        ZodiacRiddle1Activity riddle = start(ZodiacRiddle1Activity.class);
        submit(riddle, "");
        assertEquals("Please Enter Your Answer !", ShadowToast.getTextOfLatestToast());
        // Assert null rather than hidden: a closed panel is not in the view tree at all, so
        // findViewById returns null.
        assertNull(riddle.findViewById(R.id.close_riddle_1_incorrect_image_view));

        // Each pass sends an empty answer before the wrong one. The third pass still shows the
        // panel for tries 1 to 3, which proves empty submits never add to the wrong count.
        for (int wrong = 1; wrong <= 3; wrong++) {
            submit(riddle, "");
            submit(riddle, "aries");
            assertTrue(riddle.findViewById(R.id.close_riddle_1_incorrect_image_view).isShown());
            assertNull(riddle.findViewById(R.id.close_riddle_1_incorrect_times_in_row_image_view));
            assertEquals("Zodiac incorrect response apricot 2, Kim", text(riddle, R.id.text_with_user_1));
            assertEquals("", text(riddle, R.id.edit_text_answer));
            tap(riddle.findViewById(R.id.close_riddle_1_incorrect_image_view));
            assertNull(riddle.findViewById(R.id.close_riddle_1_incorrect_image_view));
        }
        // Four toasts in total: one empty submit before the loop and one in each of the three
        // passes.
        assertEquals(4, ShadowToast.shownToastCount());

        // The fourth wrong answer replaces the first panel with the four-in-a-row panel, whose two
        // texts both carry the name.
        submit(riddle, "taurus");
        assertNull(riddle.findViewById(R.id.close_riddle_1_incorrect_image_view));
        assertTrue(riddle.findViewById(R.id.close_riddle_1_incorrect_times_in_row_image_view).isShown());
        assertEquals("Zodiac riddle 1 response wrong 4 times text 3, Kim", text(riddle, R.id.replace_user_name_text_view_1));
        assertEquals("Zodiac riddle 1 response wrong 4 times text 10, Kim", text(riddle, R.id.replace_user_name_text_view_2));
        tap(riddle.findViewById(R.id.close_riddle_1_incorrect_times_in_row_image_view));
        assertNull(riddle.findViewById(R.id.close_riddle_1_incorrect_times_in_row_image_view));

        // A fifth wrong answer still shows the four-in-a-row panel, so the count keeps counting
        // past four and does not wrap. No activity is started and the score stays at 40.
        submit(riddle, "gemini");
        assertNotNull(riddle.findViewById(R.id.close_riddle_1_incorrect_times_in_row_image_view));
        assertEquals(40, score());
        assertEquals(null, nextStarted(riddle));
    }

    /** The hint icon opens the hint screen; its tabs switch panels, tips open the tip pop-up, close/keep trying return. */
    @Test
    public void hintIconOpensHintScreen() {
        ZodiacRiddle1Activity riddle = start(ZodiacRiddle1Activity.class);
        tap(riddle.findViewById(R.id.zodiac_riddle_1_hint_image_view));
        assertEquals(ZodiacRiddle1HintActivity.class.getName(), nextStarted(riddle));

        ZodiacRiddle1HintActivity hint = start(ZodiacRiddle1HintActivity.class);
        // tabs and panels are paired by index: tapping tabs[t] must make panels[t] VISIBLE and the
        // other two GONE.
        int[] tabs = {R.id.tips, R.id.hints, R.id.give_up};
        int[] panels = {R.id.tips_layout, R.id.hints_layout, R.id.give_up_layout};
        for (int t = 0; t < tabs.length; t++) {
            tap(hint.findViewById(tabs[t]));
            for (int p = 0; p < panels.length; p++) {
                assertEquals(p == t ? View.VISIBLE : View.GONE, hint.findViewById(panels[p]).getVisibility());
            }
        }
        tap(hint.findViewById(R.id.tips));
        // Tapping the tips panel itself, not its tab, opens the tip pop-up.
        tap(hint.findViewById(R.id.tips_layout));
        assertEquals(StandardTipPopUp.class.getName(), nextStarted(hint));
        StandardTipPopUp tip = start(StandardTipPopUp.class);
        // Only the prefix of the tip text is checked, so any text that begins with it passes.
        assertTrue(text(tip, R.id.random_text_standard_tip_text_view).startsWith("Part3 riddle 1 tip text"));
        tap(tip.findViewById(R.id.close_riddle_1_image_view));
        assertTrue(tip.isFinishing());

        // Both give-up exits must finish the hint screen. Each needs a new hint activity, because
        // the first tap finishes it.
        for (int button : new int[] {R.id.close_image, R.id.btn_keep_trying}) {
            hint = start(ZodiacRiddle1HintActivity.class);
            tap(hint.findViewById(R.id.give_up));
            tap(hint.findViewById(button));
            assertTrue(hint.isFinishing());
        }
    }

    /**
     * This overload reads text from the tip pop-up instead of the riddle.
     */
    private static String text(StandardTipPopUp tip, int id) {
        return ((TextView) tip.findViewById(id)).getText().toString();
    }
}

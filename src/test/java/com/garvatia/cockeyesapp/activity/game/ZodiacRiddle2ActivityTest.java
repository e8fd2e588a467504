/*
 * Robolectric tests for the second zodiac riddle, a grid of twelve boxes. Each box shows a number
 * from 1 to 12 that goes up by one per tap and wraps from 12 back to 1. Helpers tap a box up to a
 * target value, fill boxes from SOLUTION, press submit, and check which of the four result panels
 * is present or whether a box is marked solved. The tests cover a full solve on the first submit,
 * the rule that each submit needs a tap first, what reset keeps, and how the shown panel depends
 * on the solved count and on how many submits came before.
 */
package com.garvatia.cockeyesapp.activity.game;

import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.nextStarted;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.score;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.setScore;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.start;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZodiacRiddle2ActivityTest {

    /** Right number for boxes 1 to 12. */
    private static final int[] SOLUTION = {11, 5, 6, 10, 4, 12, 8, 7, 2, 9, 1, 3};
    /**
     * BOXES[i] holds box i+1. The box helper turns the 1-based box numbers the tests use into an
     * index here.
     */
    private static final int[] BOXES = {R.id.riddle_2_answer_1, R.id.riddle_2_answer_2, R.id.riddle_2_answer_3,
            R.id.riddle_2_answer_4, R.id.riddle_2_answer_5, R.id.riddle_2_answer_6, R.id.riddle_2_answer_7,
            R.id.riddle_2_answer_8, R.id.riddle_2_answer_9, R.id.riddle_2_answer_10, R.id.riddle_2_answer_11,
            R.id.riddle_2_answer_12};
    private static final int LESS_THAN_3 = R.id.riddle_2_answer_less_than_3_button_next_image_view;
    private static final int MORE_THAN_4 = R.id.riddle_2_answer_less_more_than_4_button_next_image_view;
    private static final int MORE_THAN_8 = R.id.riddle_2_answer_more_than_8_button_next_image_view;
    private static final int WRONG_4_TIMES = R.id.riddle_2_user_response_wrong_4_times_try_again_image_view;
    /**
     * assertPanel checks every id in this array. Passing 0 matches none of them, because 0 is
     * never a valid resource id.
     */
    private static final int[] PANELS = {LESS_THAN_3, MORE_THAN_4, MORE_THAN_8, WRONG_4_TIMES};

    private static TextView box(ZodiacRiddle2Activity riddle, int number) {
        return (TextView) riddle.findViewById(BOXES[number - 1]);
    }

    /** Taps a box until it shows the given number. */
    private static void setBox(ZodiacRiddle2Activity riddle, int number, int value) {
        TextView box = box(riddle, number);
        // This counts the forward taps needed, modulo 12. A box at 9 with target 3 gives
        // (3-9+12)%12 = 6 taps: 10, 11, 12, 1, 2, 3. A box already at the target gets 0 taps.
        // Adding 12 keeps the left operand non-negative, because Java's % takes the sign of the
        // dividend.
        int taps = (value - Integer.parseInt(box.getText().toString()) + 12) % 12;
        for (int i = 0; i < taps; i++) {
            tap(box);
        }
        assertEquals(String.valueOf(value), box.getText().toString());
    }

    private static void solve(ZodiacRiddle2Activity riddle, int... numbers) {
        for (int number : numbers) {
            setBox(riddle, number, SOLUTION[number - 1]);
        }
    }

    private static void submit(ZodiacRiddle2Activity riddle) {
        tap(riddle.findViewById(R.id.click_submit_answer_image_view));
    }

    /** Checks that only the given panel (or none, for 0) is on screen. */
    private static void assertPanel(ZodiacRiddle2Activity riddle, int shown) {
        // The named panel must be on screen, and every other panel must be absent from the view
        // tree, not merely hidden.
        for (int panel : PANELS) {
            if (panel == shown) {
                assertTrue(riddle.findViewById(panel).isShown());
            } else {
                assertNull(riddle.findViewById(panel));
            }
        }
    }

    private static void assertSolved(ZodiacRiddle2Activity riddle, int number, boolean solved) {
        TextView box = box(riddle, number);
        // A solved box has the tag "Correct" and is disabled so that taps no longer change it. An
        // unsolved box keeps the tag "InCorrect" and stays enabled.
        assertEquals("box " + number, solved ? "Correct" : "InCorrect", box.getTag());
        assertEquals("box " + number, !solved, box.isEnabled());
        if (solved) {
            // The Robolectric shadow reports which resource the background drawable was loaded
            // from.
            assertEquals(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow,
                    shadowOf(box.getBackground()).getCreatedFromResId());
        }
    }

    /** All twelve right on the first submit scores 500 and opens zodiac narrative 3. */
    @Test
    public void allTwelveRightScoresAndOpensNarrativeThree() {
        // All twelve right on the first submit adds 500, so 1000 becomes 1500.
        setScore(1000);
        ZodiacRiddle2Activity riddle = start(ZodiacRiddle2Activity.class);
        solve(riddle, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12);
        submit(riddle);
        assertEquals(1500, score());
        assertEquals(ZodiacNarrative3Activity.class.getName(), nextStarted(riddle));
        assertTrue(riddle.isFinishing());
    }

    /** Boxes count 1..12 and wrap; submit needs a tap since the last submit or reset; reset keeps solved boxes. */
    @Test
    public void boxesCountSubmitMarksRightBoxesAndResetKeepsThem() {
        ZodiacRiddle2Activity riddle = start(ZodiacRiddle2Activity.class);
        // A submit before any box has been tapped only shows a toast and opens no panel.
        submit(riddle);
        assertEquals("Please Select at Least 1 Box to Submit !", ShadowToast.getTextOfLatestToast());
        assertPanel(riddle, 0);

        TextView first = box(riddle, 1);
        // Box 1 starts at 1: eleven taps walk it from 2 to 12, and the twelfth tap wraps it back
        // to 1.
        for (int expected = 2; expected <= 12; expected++) {
            tap(first);
            assertEquals(String.valueOf(expected), first.getText().toString());
        }
        tap(first);
        assertEquals("1", first.getText().toString());

        // Box 2 is set right and box 3 wrong. Box 1 sits at 1 after wrapping, and its solution is
        // 11, so it stays unsolved. Box 11 is never touched, but its solution is 1, so it counts
        // as solved. That makes two solved, which gives the panel for fewer than 3.
        solve(riddle, 2);
        setBox(riddle, 3, 4);
        submit(riddle);
        assertPanel(riddle, LESS_THAN_3);
        assertSolved(riddle, 2, true);
        assertSolved(riddle, 11, true);
        assertSolved(riddle, 1, false);
        assertSolved(riddle, 3, false);
        tap(riddle.findViewById(LESS_THAN_3));
        assertPanel(riddle, 0);

        // No box has been tapped since the last submit, so this submit only raises the second
        // toast and opens no panel.
        submit(riddle);
        assertEquals(2, ShadowToast.shownToastCount());
        assertPanel(riddle, 0);

        // Tapping box 3 enables reset. Reset returns unsolved boxes to 1 and disables itself,
        // while the solved box 2 keeps its 5 and stays solved.
        setBox(riddle, 3, 7);
        View reset = riddle.findViewById(R.id.riddle_2_reset_text_view);
        assertTrue(reset.isEnabled());
        tap(reset);
        assertFalse(reset.isEnabled());
        assertEquals("1", box(riddle, 3).getText().toString());
        assertSolved(riddle, 3, false);
        assertEquals("5", box(riddle, 2).getText().toString());
        assertSolved(riddle, 2, true);
        assertSolved(riddle, 11, true);
        // Reset does not count as a tap, so this submit raises the third toast.
        submit(riddle);
        assertEquals(3, ShadowToast.shownToastCount());

        // Any new tap on a box enables reset again.
        setBox(riddle, 3, 2);
        assertTrue(reset.isEnabled());
    }

    /** Submits 1-3 show the panel for 0-2, 3-7 or 8-11 solved; from the fourth, the wrong-4-times panel, and 12 moves on unscored. */
    @Test
    public void panelDependsOnSolvedCountAndFourthSubmitChangesOutcome() {
        // The score starts at 70 and is still 70 at the end, even though the riddle is finally
        // solved.
        setScore(70);
        ZodiacRiddle2Activity riddle = start(ZodiacRiddle2Activity.class);
        // Box 2 plus the untouched box 11 make two solved, which gives the panel for fewer than 3.
        solve(riddle, 2);
        submit(riddle);
        assertPanel(riddle, LESS_THAN_3);
        tap(riddle.findViewById(R.id.close_riddle_2_answer_less_than_3_button_next_image_view));

        // Adding box 1 makes three solved, which gives the middle panel. Adding boxes 3, 4 and 5
        // makes six, which still gives the middle panel.
        solve(riddle, 1);
        submit(riddle);
        assertPanel(riddle, MORE_THAN_4);
        tap(riddle.findViewById(MORE_THAN_4));
        solve(riddle, 3, 4, 5);
        submit(riddle);
        assertPanel(riddle, MORE_THAN_4);
        tap(riddle.findViewById(R.id.close_riddle_2_response_correct_more_than_4_image_view));
        assertPanel(riddle, 0);

        // A fresh activity starts the submit count again. Boxes 1 to 7 plus box 11 make eight
        // solved, which gives the top panel; adding boxes 8, 9 and 10 makes eleven.
        riddle = start(ZodiacRiddle2Activity.class);
        solve(riddle, 1, 2, 3, 4, 5, 6, 7);
        submit(riddle);
        assertPanel(riddle, MORE_THAN_8);
        tap(riddle.findViewById(MORE_THAN_8));
        solve(riddle, 8, 9, 10);
        submit(riddle);
        assertPanel(riddle, MORE_THAN_8);
        tap(riddle.findViewById(R.id.close_riddle_2_response_correct_more_than_8_image_view));
        // The solution for box 12 is 3, so 4 is wrong, and the third submit still shows the panel
        // for 8 to 11.
        setBox(riddle, 12, 4);
        submit(riddle);
        assertPanel(riddle, MORE_THAN_8);
        tap(riddle.findViewById(MORE_THAN_8));

        // Changing box 12 to 5 allows a fourth submit. That submit shows the wrong-4-times panel
        // instead of a panel based on the count.
        setBox(riddle, 12, 5);
        submit(riddle);
        assertPanel(riddle, WRONG_4_TIMES);
        tap(riddle.findViewById(WRONG_4_TIMES));
        assertPanel(riddle, 0);
        // No box is tapped before this fifth submit, yet the panel appears again instead of the
        // no-tap toast seen in the earlier test.
        submit(riddle);
        assertPanel(riddle, WRONG_4_TIMES);
        tap(riddle.findViewById(R.id.close_riddle_2_wrong_response_4_times_image_view));
        assertPanel(riddle, 0);
        assertEquals(null, nextStarted(riddle));

        // Box 12 set to 3 makes all twelve solved. Coming after four submits, this still opens
        // narrative 3, but adds nothing: the score stays at 70.
        solve(riddle, 12);
        submit(riddle);
        assertEquals(ZodiacNarrative3Activity.class.getName(), nextStarted(riddle));
        assertTrue(riddle.isFinishing());
        assertEquals(70, score());
    }

    /** The hint icon opens riddle 2's hint screen, whose keep trying returns to the riddle. */
    @Test
    public void hintIconOpensHintScreen() {
        ZodiacRiddle2Activity riddle = start(ZodiacRiddle2Activity.class);
        tap(riddle.findViewById(R.id.zodiac_riddle_2_hint_image_view));
        assertEquals(ZodiacRiddle2HintActivity.class.getName(), nextStarted(riddle));
        // The hint screen opens on top of the riddle, which stays open so that "keep trying" can
        // return to it.
        assertFalse(riddle.isFinishing());

        ZodiacRiddle2HintActivity hint = start(ZodiacRiddle2HintActivity.class);
        tap(hint.findViewById(R.id.hints));
        assertEquals(View.VISIBLE, hint.findViewById(R.id.hints_layout).getVisibility());
        assertEquals(View.GONE, hint.findViewById(R.id.tips_layout).getVisibility());
        tap(hint.findViewById(R.id.give_up));
        tap(hint.findViewById(R.id.btn_keep_trying));
        assertTrue(hint.isFinishing());
    }
}

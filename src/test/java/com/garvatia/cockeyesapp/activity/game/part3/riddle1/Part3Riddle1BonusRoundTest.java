package com.garvatia.cockeyesapp.activity.game.part3.riddle1;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3EarlyRiddlesKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.Part3EarlyRiddlesKit.BonusRound;
import com.garvatia.cockeyesapp.activity.game.part3.riddle2.Part3Riddle2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Part3Riddle1BonusRoundTest {

    static final BonusRound ROUND_1A = new BonusRound(Part3Riddle1BonusRound1AActivity.class,
            R.id.part_3_riddle_1_user_response_edit_text, R.id.part_3_riddle_1_submit_arrow_image_view,
            R.id.part_3_riddle_1_bonus_show_answer_response, R.id.part_3_riddle_1_bonus_give_up_image_view,
            "thirty", Part3Riddle1BonusRound1BActivity.class, Part3Riddle2Activity.class);

    /** Job: round 1A is won with "30" and its Next leads on to round 1B. */
    @Test
    public void round1A_rightAnswerScoresAndNextOpensRound1B() {
        setUser("ann", "avatar_owl");
        setScore(1000);
        Activity activity = ROUND_1A.start();
        ROUND_1A.submit(activity, "30");
        assertEquals(1100, score());
        assertEquals(1, ROUND_1A.blocks(activity));
        View block = ((ViewGroup) activity.findViewById(ROUND_1A.responses)).getChildAt(0);
        assertTrue(showsText(block, "ann"));
        assertTrue(showsText(block, "30"));
        assertTrue(showsText(block, str(R.string.part3_riddle_1_bonus_round_1_correct_response)));
        ROUND_1A.nextButton(activity).performClick();
        assertNext(activity, Part3Riddle1BonusRound1BActivity.class);
        assertTrue(activity.isFinishing());
    }

    /** A right answer on try 1 to 4 earns 100, 50, 20, 0; later ones nothing. */
    @Test
    public void round1A_scoreDependsOnTheTryThatIsRight() {
        int[] earned = {100, 50, 20, 0, 0};
        for (int tries = 1; tries <= earned.length; tries++) {
            setScore(1000);
            Activity activity = ROUND_1A.start();
            for (int wrong = 1; wrong < tries; wrong++) {
                ROUND_1A.submit(activity, "29");
            }
            assertEquals(1000, score());
            assertEquals(tries - 1, ROUND_1A.blocks(activity));
            ROUND_1A.submit(activity, " Thirty ");
            assertEquals("right on try " + tries, 1000 + earned[tries - 1], score());
            assertEquals(tries, ROUND_1A.blocks(activity));
            // once right, further submits are ignored
            ROUND_1A.submit(activity, "30");
            assertEquals(1000 + earned[tries - 1], score());
            assertEquals(tries, ROUND_1A.blocks(activity));
        }
    }

    /** Empty input only shows a toast and does not count as a try; a wrong one adds the wrong block. */
    @Test
    public void round1A_emptyShowsToastAndWrongAddsWrongBlock() {
        setUser("ann", "");
        setScore(0);
        Activity activity = ROUND_1A.start();
        ROUND_1A.submit(activity, "");
        assertEquals("Please Enter Your Answer !", toast());
        assertEquals(0, ROUND_1A.blocks(activity));
        ROUND_1A.submit(activity, "31");
        assertEquals(1, ROUND_1A.blocks(activity));
        View block = ((ViewGroup) activity.findViewById(ROUND_1A.responses)).getChildAt(0);
        assertTrue(showsText(block, "31"));
        assertTrue(showsText(block, str(R.string.part3_riddle_1_bonus_round_1_wrong_response)));
        assertEquals("", ((android.widget.EditText) activity.findViewById(ROUND_1A.edit)).getText().toString());
        // the empty submit was not counted: right now is the second try
        ROUND_1A.submit(activity, "30");
        assertEquals(50, score());
        assertNull(next(activity));
    }

    /** Give up: No closes the option, Yes goes to riddle 2 with no score. */
    @Test
    public void round1A_giveUpNoClosesOptionYesOpensRiddle2() {
        setScore(300);
        Activity activity = ROUND_1A.start();
        ViewGroup main = activity.findViewById(R.id.part_3_riddle_1_bonus_1_A_main_layout);
        int children = main.getChildCount();
        click(activity, ROUND_1A.giveUp);
        assertEquals(children + 1, main.getChildCount());
        click(activity, R.id.standard_no_bonus_round_pop_up);
        assertEquals(children, main.getChildCount());
        assertNull(next(activity));
        assertFalse(activity.isFinishing());

        click(activity, ROUND_1A.giveUp);
        click(activity, R.id.standard_yes_bonus_round_pop_up);
        assertNext(activity, Part3Riddle2Activity.class);
        assertTrue(activity.isFinishing());
        assertEquals(300, score());
    }

    /** Rounds 1B to 1E: their answers, their blocks, and where Next and give up lead. */
    @Test
    public void rounds1BTo1E_playThrough() {
        setUser("ann", "avatar_girl");
        BonusRound[] rounds = {
                new BonusRound(Part3Riddle1BonusRound1BActivity.class, R.id.part_3_riddle_1_b_user_response_edit_text,
                        R.id.part_3_riddle_1_b_submit_arrow_image_view, R.id.part_3_riddle_1_b_bonus_show_response_answer,
                        R.id.part_3_riddle_1_b_bonus_give_up_image_view, "a dozen",
                        Part3Riddle1BonusRound1CActivity.class, Part3Riddle2Activity.class),
                new BonusRound(Part3Riddle1BonusRound1CActivity.class, R.id.part_3_riddle_1_c_user_response_edit_text,
                        R.id.part_3_riddle_1_c_submit_arrow_image_view, R.id.part_3_riddle_1_c_bonus_show_response_answer,
                        R.id.part_3_riddle_1_c_bonus_give_up_image_view, "rubbing his sword on it",
                        Part3Riddle1BonusRound1DActivity.class, Part3Riddle2Activity.class),
                new BonusRound(Part3Riddle1BonusRound1DActivity.class, R.id.part_3_riddle_1_d_user_response_edit_text,
                        R.id.part_3_riddle_1_d_submit_arrow_image_view, R.id.part_3_riddle_1_d_bonus_show_response_answer,
                        R.id.part_3_riddle_1_d_bonus_give_up_image_view, "sandy",
                        Part3Riddle1BonusRound1EActivity.class, Part3Riddle2Activity.class),
                new BonusRound(Part3Riddle1BonusRound1EActivity.class, R.id.part_3_riddle_1_e_user_response_edit_text,
                        R.id.part_3_riddle_1_e_submit_arrow_image_view, R.id.part_3_riddle_1_e_bonus_show_response_answer,
                        R.id.part_3_riddle_1_e_bonus_give_up_image_view, "8:04",
                        Part3Riddle2Activity.class, Part3Riddle2Activity.class),
        };
        for (BonusRound round : rounds) {
            round.playThrough();
        }
    }
}

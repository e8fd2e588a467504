/*
 * Robolectric tests for riddle 1 of part 3, covering its riddle screen, help screen, tip and hint
 * pop-ups, give-up path and bonus rounds 1A to 1E. Most checks go through the static helpers of
 * Part3Kit, which receive a Riddle descriptor (R1) or a Round descriptor naming the activity
 * classes, view ids, expected answer and the screens that come next. The score is state shared
 * between screens: each test sets it with setScore before starting an activity and reads it back
 * with score(), so scoring checks reset it first. Each round names the round it leads to and, as
 * its last argument, riddle 2, the screen that giving up opens.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle1;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.Riddle;
import com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.Round;
import com.garvatia.cockeyesapp.activity.game.part3.StandardTipPopUp;
import com.garvatia.cockeyesapp.activity.game.part3.riddle2.Part3Riddle2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Part3Riddle1Test {

    /**
     * Passes the riddle number, riddle screen, help screen, first bonus round and next riddle; the
     * chained helpBackKeeps() returns the descriptor that is stored, adding an option read by the
     * kit helpers that take R1.
     */
    private static final Riddle R1 = new Riddle(1, Part3Riddle1.class, Part3Riddle1Help.class,
            Part3Riddle1BonusRound1AActivity.class, Part3Riddle2Activity.class).helpBackKeeps();

    /**
     * Round 1A is built with literal ids because they break the pattern used by round(): its
     * show-answer id ends "bonus_show_answer_response", not "bonus_show_response_answer", and it
     * has no letter in it.
     */
    private static Round round1A() {
        return new Round(Part3Riddle1BonusRound1AActivity.class, R.id.part_3_riddle_1_user_response_edit_text,
                R.id.part_3_riddle_1_submit_arrow_image_view, R.id.part_3_riddle_1_bonus_show_answer_response,
                R.id.part_3_riddle_1_bonus_give_up_image_view, "thirty", Part3Riddle1BonusRound1BActivity.class,
                Part3Riddle2Activity.class).texts("part3_riddle_1_bonus_round_1_", 0);
    }

    /**
     * Builds ids by naming convention: for letter 'c', p is "part_3_riddle_1_c_" and the input id
     * is id("part_3_riddle_1_c_user_response_edit_text"); every round built here gives up to
     * riddle 2.
     */
    private static Round round(Class<? extends Activity> type, char letter, String answer, Class<?> next) {
        String p = "part_3_riddle_1_" + letter + "_";
        return new Round(type, id(p + "user_response_edit_text"), id(p + "submit_arrow_image_view"),
                id(p + "bonus_show_response_answer"), id(p + "bonus_give_up_image_view"), answer, next,
                Part3Riddle2Activity.class);
    }

    /** Job: right answer scores 500, its pop-up opens round 1A or riddle 2; blank, wrong, icons. */
    @Test
    public void riddleScreenAndCorrectPopUp() {
        // "red" is the accepted answer given to the shared pop-up riddle check, along with the
        // correct and wrong pop-up classes.
        popUpRiddle(R1, "red", Part3Riddle1CorrectPopUp.class, Part3Riddle1WrongPopUp.class);
    }

    /** Every accepted answer passes; the pop-up greets the user by the capitalised name and avatar. */
    @Test
    public void acceptedAnswersAndPopUpGreeting() {
        // Variants cover upper case, padding, "&" for "and" and the colours in either order; all
        // of them must score.
        String[] answers = {"RED", " Red And White ", "red & WHITE", "White & Red", "white and red  "};
        // Starting from 0, each accepted answer on the same screen adds 500, so after answer index
        // i the total is 500 * (i + 1): 500 after "RED", 2500 after the fifth.
        setScore(0);
        Part3Riddle1 riddle = start(Part3Riddle1.class);
        for (int i = 0; i < answers.length; i++) {
            R1.answer(riddle, answers[i]);
            // The answer is the assertion message, so a failure names the variant that was
            // rejected.
            assertEquals(answers[i], 500 * (i + 1), score());
            forResult(riddle, Part3Riddle1CorrectPopUp.class, 1);
        }
        // "jOHN" must come out as "John": the first letter in upper case, the rest in lower case.
        setUser("jOHN", "avatar_right_mask");
        Activity popUp = start(Part3Riddle1CorrectPopUp.class);
        assertEquals(String.format(str(R.string.part3_riddle_1_correct_answer_chat_4), "John"),
                text(popUp, R.id.part_3_riddle_1_replace_username_text_view_1));
        assertEquals(String.format(str(R.string.part3_riddle_1_correct_answer_chat_7), "John", "John"),
                text(popUp, R.id.part_3_riddle_1_replace_username_text_view_2));
        // The stored avatar name "avatar_right_mask" must show as the mipmap avatar_mask_right.
        assertEquals(R.mipmap.avatar_mask_right, drawableRes(popUp, R.id.user_confirm_profile_image_view));
    }

    @Test
    public void helpScreenHintLinesAndClose() {
        helpScreen(R1);
    }

    /** Riddle 1's tips and hint pop-ups put in its own texts and the capitalised name. */
    @Test
    public void tipAndHintPopUpTexts() {
        // The tip pop-up shows one of three texts, so the check accepts any of them rather than a
        // fixed one.
        Activity tip = start(StandardTipPopUp.class);
        assertTrue(Arrays.asList(str(R.string.part3_riddle_1_tip_text_1), str(R.string.part3_riddle_1_tip_text_2),
                str(R.string.part3_riddle_1_tip_text_3)).contains(text(tip, R.id.random_text_standard_tip_text_view)));
        click(tip, R.id.close_riddle_1_image_view);
        assertTrue(tip.isFinishing());
        // The avatar is left empty because only the name substitution is checked here.
        setUser("mARY", "");
        assertEquals(String.format(str(R.string.part3_riddle_hint_3_text_6), "Mary"),
                text(start(Part3Riddle1HintLine3PopUpActivity.class), R.id.part_3_hint_line_3_text_view));
        assertEquals(String.format(str(R.string.part3_riddle_1_hint_4_text_9), "Mary"),
                text(start(Part3Riddle1HintLine4PopUpActivity.class), R.id.replace_user_name_text_view_1));
    }

    @Test
    public void giveUpCostsAndChatLeadsOn() {
        // null is passed where riddle 12's test passes its epilogue class.
        giveUp(R1, null);
    }

    /** Round 1A with its texts and per-try scoring; an empty submit is not a try. */
    @Test
    public void bonusRound1A() {
        Round r = round1A();
        // scoresByTry receives a padded, capitalised form of "thirty" to show that case and spaces
        // are ignored.
        bonusRound(r);
        scoresByTry(r, " Thirty ");
        // Trace: "" is ignored, "31" is the first wrong try and "30" is right on the second try,
        // which scores 50; digits are accepted as well as the word.
        setScore(0);
        Activity a = start(r.type);
        r.submit(a, "");
        r.submit(a, "31");
        r.submit(a, "30");
        assertEquals(50, score());
    }

    @Test
    public void rounds1BTo1E() {
        // Rounds B to D lead to the next letter, E leads to riddle 2, and every round gives up to
        // riddle 2.
        Round[] rounds = {
                round(Part3Riddle1BonusRound1BActivity.class, 'b', "a dozen", Part3Riddle1BonusRound1CActivity.class),
                round(Part3Riddle1BonusRound1CActivity.class, 'c', "rubbing his sword on it",
                        Part3Riddle1BonusRound1DActivity.class),
                round(Part3Riddle1BonusRound1DActivity.class, 'd', "sandy", Part3Riddle1BonusRound1EActivity.class),
                round(Part3Riddle1BonusRound1EActivity.class, 'e', "8:04", Part3Riddle2Activity.class),
        };
        // Each round goes through the same shared bonus-round check.
        for (Round r : rounds) {
            bonusRound(r);
        }
    }
}

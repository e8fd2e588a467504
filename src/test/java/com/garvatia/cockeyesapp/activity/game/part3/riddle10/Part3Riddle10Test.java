/*
 * Tests riddle 10, whose single screen asks two questions in turn, each right answer adding 250;
 * it also covers its pop-ups, help screen, give-up chat and bonus rounds 10A to 10E leading to
 * riddle 11. The main test drives the flow by hand: answer, check the score, take the intent of
 * the started pop-up, then hand a result back through shadowOf(r).receiveResult so the riddle
 * reacts as if the pop-up had closed. Hint state is dirtied with dirtyHints() beforehand, and
 * assertHintsReset() checks that finishing the riddle cleared it.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle10;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.Riddle;
import com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.Round;
import com.garvatia.cockeyesapp.activity.game.part3.riddle11.Part3Riddle11Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Part3Riddle10Test {

    private static final Riddle R10 = new Riddle(10, Part3Riddle10Activity.class, Part3Riddle10HintActivity.class,
            Part3Riddle10BonusRound10AActivity.class, Part3Riddle11Activity.class);

    @Test
    public void riddleScreenBasics() {
        // Only the wrong pop-up is given; null stands where riddle 12 passes the screen its right
        // answer opens.
        riddleBasics(R10, Part3Riddle10WrongPopUp.class, null);
    }

    @Test
    public void twoQuestionsEachAdd250ThenRiddle11() {
        // Starting from 1000 makes each 250 step visible: 1000, then 1250, then 1500.
        setScore(1000);
        dirtyHints();
        Part3Riddle10Activity r = start(Part3Riddle10Activity.class);
        // Question 1's text is kept so the test can later prove that the screen changed.
        String q1 = text(r, R.id.text1);
        assertEquals(str(R.string.part3_riddle_10_question_1), q1);

        // question 2's answer is not accepted for question 1
        R10.answer(r, "5th");
        // A wrong answer opens the first wrong pop-up and leaves the score at 1000.
        assertNext(r, Part3Riddle10WrongPopUp.class);
        assertEquals(1000, score());

        // Padding and mixed case are accepted.
        R10.answer(r, "  KsitiGarbha ");
        assertEquals(1250, score());
        // The pop-up intent is kept both to open the pop-up and to return a result for it.
        Intent pop = forResult(r, Part3Riddle10CorrectPopUp.class, 1);

        // the first correct pop-up's Next returns to the riddle, which now shows question 2
        Activity p = open(pop);
        click(p, R.id.button_next_image_view);
        assertTrue(p.isFinishing());
        // A cancelled result is what the riddle gets back after Next; the riddle must stay open
        // and switch to question 2.
        shadowOf(r).receiveResult(pop, Activity.RESULT_CANCELED, null);
        assertFalse(r.isFinishing());
        assertEquals(str(R.string.part3_riddle_10_question_2), text(r, R.id.text1));
        assertNotEquals(q1, text(r, R.id.text1));

        // question 1's answer is now wrong, with the second wrong pop-up
        R10.answer(r, "ksitigarbha");
        // On question 2 a wrong answer opens the second wrong pop-up and clears the input field.
        assertNext(r, Part3Riddle10WrongPopUp2.class);
        assertEquals("", text(r, R.id.edit_text_answer));
        assertEquals(1250, score());

        // 1250 plus 250 gives 1500.
        R10.answer(r, " The Fifth Court of Hell ");
        assertEquals(1500, score());
        Intent pop2 = forResult(r, Part3Riddle10CorrectPopUp2.class, 1);
        // A cancelled result from the second correct pop-up opens riddle 11, resets hints and
        // finishes the riddle.
        shadowOf(r).receiveResult(pop2, Activity.RESULT_CANCELED, null);
        assertNext(r, Part3Riddle11Activity.class);
        assertHintsReset();
        assertTrue(r.isFinishing());

        // the second pop-up's No opens riddle 11 itself, so the riddle then only finishes
        r = start(Part3Riddle10Activity.class);
        R10.answer(r, "ksitigarbha");
        // This returns a cancelled result from the first pop-up at once, to reach question 2 on
        // the new screen.
        shadowOf(r).receiveResult(forResult(r, Part3Riddle10CorrectPopUp.class, 1), Activity.RESULT_CANCELED, null);
        // "5th" is accepted as a short form of the second answer.
        R10.answer(r, "5th");
        pop2 = forResult(r, Part3Riddle10CorrectPopUp2.class, 1);
        Activity no = open(pop2);
        click(no, R.id.user_confirm_no_button);
        assertNext(no, Part3Riddle11Activity.class);
        // The riddle receives the result code that No actually set; since the pop-up already
        // opened riddle 11, the riddle must start nothing itself.
        shadowOf(r).receiveResult(pop2, shadowOf(no).getResultCode(), null);
        assertNothingStarted(r);
        assertTrue(r.isFinishing());
    }

    /** The first correct pop-up and the second wrong one close; the second correct one greets and leads on. */
    @Test
    public void popUps() {
        // Both pop-ups close through the same view id, close_riddle_1_image_view.
        for (Class<? extends Activity> c : new Class[]{Part3Riddle10CorrectPopUp.class, Part3Riddle10WrongPopUp2.class}) {
            Activity w = start(c);
            click(w, R.id.close_riddle_1_image_view);
            assertTrue(w.isFinishing());
        }
        correctPopUp(Part3Riddle10CorrectPopUp2.class, Part3Riddle10BonusRound10AActivity.class,
                Part3Riddle11Activity.class, false);
        // CAP comes from the kit; the chat line must contain it.
        assertTrue(text(start(Part3Riddle10CorrectPopUp2.class), R.id.part3_riddle_10_correct_answer_2_chat_4)
                .contains(CAP));
    }

    @Test
    public void helpScreenHintLines() {
        helpScreen(R10);
    }

    @Test
    public void giveUpOpensChatWhoseYesOrNoLeadsOn() {
        // giveUp returns the chat intent; the user is set before the chat is opened, so the chat
        // reads the new name.
        Intent chat = giveUp(R10, null);
        setUser("bob", "avatar_owl");
        // The check looks for "bob" in lower case, so this chat line uses the name as stored.
        assertTrue(text(open(chat), R.id.part3_riddle_10_give_up_chat_10).contains("bob"));
    }

    @Test
    public void bonusRounds10AtoE() {
        // Each row holds the round class, its answer and the class it leads to.
        Object[][] rounds = {
                {Part3Riddle10BonusRound10AActivity.class, "a bird", Part3Riddle10BonusRound10BActivity.class},
                {Part3Riddle10BonusRound10BActivity.class, "an ox", Part3Riddle10BonusRound10CActivity.class},
                {Part3Riddle10BonusRound10CActivity.class, "3", Part3Riddle10BonusRound10DActivity.class},
                {Part3Riddle10BonusRound10DActivity.class, "ram", Part3Riddle10BonusRound10EActivity.class},
                {Part3Riddle10BonusRound10EActivity.class, "four times", Part3Riddle11Activity.class},
        };
        // The index picks the id letter: i = 2 gives 'c', so the prefix is
        // "part_3_riddle_10_bonus_10_c_"; every round gives up to riddle 11.
        for (int i = 0; i < rounds.length; i++) {
            bonusRound(new Round(((Class<?>) rounds[i][0]).asSubclass(Activity.class),
                    "part_3_riddle_10_bonus_10_" + (char) ('a' + i) + "_", (String) rounds[i][1],
                    (Class<?>) rounds[i][2], Part3Riddle11Activity.class));
        }
    }
}

/*
 * Plays the seven multiple-choice screens through the Question helper, which finds each screen's
 * views by resource names built from its number. Wrong picks must show that answer's response,
 * disable only that answer and leave the score unchanged. The right pick shows Next, the status
 * image and the correct label, locks all four answers and adds 100, 50, 20 or 0 points, depending
 * on whether it came on try one, two, three or four. The last question leads to the second
 * prologue, which greets the stored player and has a profile drawer.
 */
package com.garvatia.cockeyesapp.activity.game;

import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.imageRes;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.nextStarted;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.prefs;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.score;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.setScore;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.start;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.fullmap.FullMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class McqActivityTest {

    /**
     * Index n - 1 holds question n's screen.
     */
    private static final Class<?>[] QUESTIONS = {Mcq1Activity.class, Mcq2Activity.class, Mcq3Activity.class,
            Mcq4Activity.class, Mcq5Activity.class, Mcq6Activity.class, Mcq7Activity.class};
    /**
     * Character n - 1 is the right letter of question n.
     */
    private static final String RIGHT = "abcbcad";
    /**
     * TRY_IMAGES and TRY_SCORES are both indexed by try number minus 1.
     */
    private static final int[] TRY_IMAGES = {R.mipmap.prologue_narrative_mcq_answer_first_try,
            R.mipmap.prologue_narrative_mcq_answer_second_try, R.mipmap.prologue_narrative_mcq_answer_third_try,
            R.mipmap.prologue_narrative_mcq_answer_fourth_try};
    /**
     * With four answers, the right one can only come on try 1 to 4.
     */
    private static final int[] TRY_SCORES = {100, 50, 20, 0};

    /** One question screen and the views the tests look at. */
    private static final class Question {
        final int number;
        final Activity activity;

        Question(int number) {
            this.number = number;
            // Each Question starts a new screen instance, so tests that loop finish it themselves.
            this.activity = start(QUESTIONS[number - 1].asSubclass(Activity.class));
        }

        View view(String name) {
            // Ids are looked up by name, so one helper serves all seven layouts, whose ids differ
            // only by number.
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            return activity.findViewById(id);
        }

        TextView answer(char letter) {
            // Answer ids keep the mc1_ prefix for every question; only the middle number changes,
            // e.g. mc1_3_answer_a_text_view.
            return (TextView) view("mc1_" + number + "_answer_" + letter + "_text_view");
        }

        TextView response() {
            return (TextView) view("mcq_" + number + "_response_answer_1");
        }

        View correctLabel() {
            return view("mcq_" + number + "_correct");
        }

        View next() {
            return activity.findViewById(R.id.mcq_next_image_view);
        }

        ImageView status() {
            return (ImageView) activity.findViewById(R.id.mcq_answer_status_image_view);
        }

        char right() {
            return RIGHT.charAt(number - 1);
        }

        /**
         * The three wrong letters in order, e.g. question 4 (right b) gives "acd"; callers use the
         * order to pick their first wrong tries.
         */
        String wrongLetters() {
            return "abcd".replace(String.valueOf(right()), "");
        }

        String responseText(char letter) {
            // Question 1's response text takes a different form; e.g. question 3, letter a expects
            // "Mcq 3 response a 1".
            return number == 1 ? "Mcq 1 answer " + letter + " response" : "Mcq " + number + " response " + letter + " 1";
        }

        /** Picks a wrong answer and checks it is answered and locked while the question stays open. */
        void pickWrong(char letter) {
            // Score read first so the test can show a wrong pick adds nothing.
            int before = score();
            tap(answer(letter));
            assertTrue("question " + number + letter + " response shown", response().isShown());
            assertEquals(responseText(letter), response().getText().toString());
            assertFalse("question " + number + letter + " disabled", answer(letter).isEnabled());
            // The right answer must stay open after a wrong pick.
            assertTrue(answer(right()).isEnabled());
            assertFalse(next().isShown());
            assertFalse(status().isShown());
            assertFalse(correctLabel().isShown());
            assertEquals(before, score());
        }

        /** Picks the right answer on the given try and checks the result shown and the score added. */
        void pickRight(int tryNumber) {
            // Score read first so only this pick's reward is measured.
            int before = score();
            tap(answer(right()));
            assertTrue(next().isShown());
            assertTrue(status().isShown());
            assertTrue(correctLabel().isShown());
            // The status image must match the try, e.g. try 2 shows the second-try image.
            assertEquals("question " + number + " try " + tryNumber, TRY_IMAGES[tryNumber - 1], imageRes(status()));
            for (char letter : "abcd".toCharArray()) {
                assertFalse(answer(letter).isEnabled());
            }
            // The stored total grows by the try's reward, e.g. 1000 plus 20 on try 3.
            assertEquals("question " + number + " try " + tryNumber, before + TRY_SCORES[tryNumber - 1], score());
        }
    }

    /** The first question as played: a wrong pick, the right one on the second try, Next. */
    @Test
    public void firstQuestionWrongThenRightThenNext() {
        // Starting at 300 makes the second-try reward visible as 350.
        setScore(300);
        Question q = new Question(1);
        q.pickWrong('c');
        assertTrue(q.answer('b').isEnabled());
        assertTrue(q.answer('d').isEnabled());
        q.pickRight(2);
        assertEquals(350, score());
        tap(q.next());
        assertEquals(Mcq2Activity.class.getName(), nextStarted(q.activity));
        assertTrue(q.activity.isFinishing());
    }

    /** The reward falls with each try: 100, 50, 20, then 0, added to the stored total. */
    @Test
    public void rewardDependsOnTheTryOfTheRightAnswer() {
        // tries - 1 wrong picks come before the right one, covering rewards 100, 50, 20 and 0.
        for (int tries = 1; tries <= 4; tries++) {
            setScore(1000);
            Question q = new Question(4);
            for (int i = 0; i < tries - 1; i++) {
                q.pickWrong(q.wrongLetters().charAt(i));
            }
            q.pickRight(tries);
            // Finishing ends this instance before the next loop starts a fresh one.
            q.activity.finish();
        }
    }

    /** Every question: each wrong answer shows its response and locks itself; the right one then scores 0. */
    @Test
    public void everyWrongAnswerShowsItsResponseAndDisablesItself() {
        // All three wrong letters first, so the right one lands on try 4 and scores 0.
        for (int n = 1; n <= 7; n++) {
            Question q = new Question(n);
            for (char letter : q.wrongLetters().toCharArray()) {
                q.pickWrong(letter);
            }
            q.pickRight(4);
            q.activity.finish();
        }
    }

    /** Every question's right answer (1 A, 2 B, 3 C, 4 B, 5 C, 6 A, 7 D) scores by try, and Next opens the following screen. */
    @Test
    public void everyRightAnswerScoresAndNextOpensTheFollowingScreen() {
        setScore(0);
        int expected = 0;
        for (int n = 1; n <= 7; n++) {
            Question q = new Question(n);
            // Tries cycle 1, 2, 3, 1, 2, 3, 1 over questions 1 to 7.
            int tries = (n - 1) % 3 + 1;
            for (int i = 0; i < tries - 1; i++) {
                q.pickWrong(q.wrongLetters().charAt(i));
            }
            q.pickRight(tries);
            expected += TRY_SCORES[tries - 1];
            tap(q.next());
            // After question 7 comes the second prologue instead of another question.
            String following = n < 7 ? QUESTIONS[n].getName() : PrologueNarrative2Activity.class.getName();
            assertEquals(following, nextStarted(q.activity));
            assertTrue(q.activity.isFinishing());
        }
        // The sum is 440, which the stored score must equal after starting from 0.
        assertEquals(100 + 50 + 20 + 100 + 50 + 20 + 100, expected);
        assertEquals(expected, score());
    }

    /** After the questions, the second prologue greets the player, has a drawer that closes, and leads to the part 2 introduction. */
    @Test
    public void secondPrologueGreetsPlayerAndLeadsToPartTwo() {
        // The mixed-case name shows the greeting renders it as "Kim", while the drawer shows "kIM"
        // as stored.
        prefs().edit().putString("nameKey", "kIM").putString("imageAvatar", "avatar_owl").commit();
        PrologueNarrative2Activity activity = start(PrologueNarrative2Activity.class);
        assertTrue(((TextView) activity.findViewById(R.id.prologue_narrative_chat_blue_1_text_1_1)).getText()
                .toString().endsWith(" Kim?”"));
        tap(activity.findViewById(R.id.part1_note2_button_next_image_view));
        assertEquals(IntroductionPart2Activity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());

        activity = start(PrologueNarrative2Activity.class);
        tap(activity.findViewById(R.id.profile_drawer_open_image_view));
        assertEquals("kIM", ((TextView) activity.findViewById(R.id.profile_name_text_view)).getText().toString());
        assertEquals(R.mipmap.avatar_owl, imageRes((ImageView) activity.findViewById(R.id.profile_image_image_view)));
        tap(activity.findViewById(R.id.drawer_close_profile_image_view));
        // Closing the drawer removes its content, so the map button can no longer be found.
        assertEquals(null, activity.findViewById(R.id.profile_map_image_view));
        tap(activity.findViewById(R.id.profile_drawer_open_image_view));
        // The drawer must be reopened before its map button can be tapped.
        tap(activity.findViewById(R.id.profile_map_image_view));
        assertEquals(FullMapActivity.class.getName(), nextStarted(activity));
    }
}

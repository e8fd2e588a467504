/*
 * Robolectric tests for riddle 7 of part 3, covering the riddle screen, its help screen, giving
 * up, bonus rounds 7A to 7E and two round-specific cases. Most tests hand a Riddle or Round
 * description to shared helpers from Part3Kit, which drive the screens. The Riddle R7 ties
 * together the riddle screen, its hint screen, the first bonus round and riddle 8. Each Round
 * carries the id prefix its views share, its right answer, the screen it leads to and riddle 8.
 * The last test drives the activity controller directly to rotate a round mid-play.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle7;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.*;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.Configuration;

import com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.Riddle;
import com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.Round;
import com.garvatia.cockeyesapp.activity.game.part3.riddle8.Part3Riddle8Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Part3Riddle7Test {

    /**
     * Unlike R8 and R9, this declaration adds helpBackKeeps; the comment on R8 says riddle 7's
     * help screen does not close on Back.
     */
    private static final Riddle R7 = new Riddle(7, Part3Riddle7Activity.class, Part3Riddle7HintActivity.class,
            Part3Riddle7BonusRound7AActivity.class, Part3Riddle8Activity.class).helpBackKeeps();

    /** Only an empty field is refused here (spaces are judged). */
    @Test
    public void riddleScreenJudgesAnswersAndLeadsOn() {
        // The right answer is given in title case, and the empty string is the one input the
        // Javadoc says is refused.
        panelRiddle(R7, "Half Past Three", "");
    }

    @Test
    public void helpScreenTipsHintLinesAndClose() {
        helpScreen(R7);
    }

    @Test
    public void giveUpCostsAndChatLeadsToBonusOrRiddle8() {
        giveUp(R7, null);
    }

    @Test
    public void bonusRounds7AToE() {
        // Each row holds the round's activity, its right answer and the screen a right answer
        // leads to; the last row points at riddle 8, which ends the chain.
        Object[][] rounds = {
                {Part3Riddle7BonusRound7AActivity.class, "thirty minutes", Part3Riddle7BonusRound7BActivity.class},
                {Part3Riddle7BonusRound7BActivity.class, "two", Part3Riddle7BonusRound7CActivity.class},
                {Part3Riddle7BonusRound7CActivity.class, "four", Part3Riddle7BonusRound7DActivity.class},
                {Part3Riddle7BonusRound7DActivity.class, "broken mirror", Part3Riddle7BonusRound7EActivity.class},
                {Part3Riddle7BonusRound7EActivity.class, "self-preservation", Part3Riddle8Activity.class},
        };
        for (int i = 0; i < rounds.length; i++) {
            // The prefix letter comes from the row index: i = 0 gives "part_3_riddle_7_bonus_7_a_"
            // and i = 4 gives "..._e_", so the rows must stay in A to E order to match their view
            // ids.
            bonusRound(new Round(((Class<?>) rounds[i][0]).asSubclass(Activity.class),
                    "part_3_riddle_7_bonus_7_" + (char) ('a' + i) + "_", (String) rounds[i][1],
                    (Class<?>) rounds[i][2], Part3Riddle8Activity.class));
        }
    }

    /** Round 7D tests the answer the other way round from the other rounds: the wrong branch comes first. */
    @Test
    public void round7DScoresByTry() {
        // Round 7D is checked with its right answer, plus "Glass Shards" as the extra input
        // scoresByTry takes.
        scoresByTry(new Round(Part3Riddle7BonusRound7DActivity.class, "part_3_riddle_7_bonus_7_d_", "broken mirror",
                Part3Riddle7BonusRound7EActivity.class, Part3Riddle8Activity.class), "Glass Shards");
    }

    /** Turning the device after a right answer keeps the round as it is: no second score, Next still there. */
    @Test
    public void round7BKeepsItsRightAnswerWhenTurned() {
        Round r = new Round(Part3Riddle7BonusRound7BActivity.class, "part_3_riddle_7_bonus_7_b_", "two",
                Part3Riddle7BonusRound7CActivity.class, Part3Riddle8Activity.class);
        // Starting from 1000 makes a single award show as 1100; a second award on the repeated
        // submit would push it to 1200.
        setScore(1000);
        ActivityController<Part3Riddle7BonusRound7BActivity> round =
                Robolectric.buildActivity(Part3Riddle7BonusRound7BActivity.class).setup();
        r.submit(round.get(), "two");
        // Copies the current configuration and switches only the orientation, so the change the
        // controller applies is just the turn.
        Configuration turned = new Configuration(round.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // After configurationChange, round.get() returns whatever instance the controller now
        // holds, so the later submit and child count check the turned screen.
        round.configurationChange(turned).visible();
        r.submit(round.get(), "two");
        assertEquals(1100, score());
        // Exactly one child means the turn neither dropped the Next block nor added a second one.
        assertEquals(1, r.blocks(round.get()).getChildCount());
    }
}

/*
 * Checks the three introduction screens' timed hand-off. Each one must stay put through 2.9
 * seconds of main-looper time, then open its part's first screen and finish once 3.1 seconds have
 * passed. If a screen is destroyed after one second, it must open nothing even after four seconds
 * have gone by in total.
 */
package com.garvatia.cockeyesapp.activity.game;

import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.idleFor;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.nextStarted;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Arrays;

import com.garvatia.cockeyesapp.activity.game.part3.NarrativePart3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IntroductionsTest {

    /** Each introduction waits its three seconds, then opens its part's first screen and closes itself. */
    @Test
    public void eachIntroductionMovesOnByItselfAfterItsDelay() {
        // Each row pairs an introduction with the screen it must open.
        Class<?>[][] chain = {
                {IntroductionPart1Activity.class, Part1Activity.class},
                {IntroductionPart2Activity.class, ZodiacNarrative1.class},
                {IntroductionPart3Activity.class, NarrativePart3.class},
        };
        for (Class<?>[] step : chain) {
            Activity intro = start(step[0].asSubclass(Activity.class));
            // 2900 ms stops just short of the three-second delay.
            idleFor(2900);
            assertNull(step[0].getSimpleName() + " moved on too early", nextStarted(intro));
            assertFalse(intro.isFinishing());
            // 200 more ms makes 3100 in total, past the delay.
            idleFor(200);
            assertEquals(step[1].getName(), nextStarted(intro));
            assertTrue(intro.isFinishing());
        }
    }

    /** An introduction closed (or turned) before its delay is over opens nothing afterwards. */
    @Test
    public void anIntroductionClosedEarlyOpensNothing() {
        for (Class<? extends Activity> type : Arrays.asList(IntroductionPart1Activity.class,
                IntroductionPart2Activity.class, IntroductionPart3Activity.class)) {
            // Built without an explicit intent, since only the timer's effect is checked.
            ActivityController<? extends Activity> intro = Robolectric.buildActivity(type).setup();
            idleFor(1000);
            intro.pause().stop().destroy();
            // 3000 more ms makes 4000 in total, well past the delay, so a task still queued would
            // have run by now.
            idleFor(3000);
            assertNull(type.getSimpleName(), nextStarted(intro.get()));
        }
    }
}

/*
 * Shows that answering the first question stores a resume step that a later start screen follows
 * at once, with no tap.
 */
package com.garvatia.cockeyesapp.activity;

import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.Mcq1Activity;
import com.garvatia.cockeyesapp.activity.game.Mcq2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new start of the app resumes at the step the first question saved, and the start screen finishes. */
@RunWith(RobolectricTestRunner.class)
public class ResumeStepTest {

    /**
     * A new start screen finishes during setup() and opens the saved step itself.
     */
    private static String screenOpenedByNewStart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue("the start screen leaves the back stack", main.isFinishing());
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void wrongAnswerResumesAtQuestion1AndRightAnswerAtQuestion2() {
        Mcq1Activity mcq1 = Robolectric.buildActivity(Mcq1Activity.class).setup().get();

        // b is wrong on question 1, so the saved step stays at question 1.
        tap(mcq1.findViewById(R.id.mc1_1_answer_b_text_view));
        assertEquals(Mcq1Activity.class.getName(), screenOpenedByNewStart());

        // The same screen is tapped again; a is right and moves the saved step to question 2.
        tap(mcq1.findViewById(R.id.mc1_1_answer_a_text_view));
        assertEquals(Mcq2Activity.class.getName(), screenOpenedByNewStart());
    }
}

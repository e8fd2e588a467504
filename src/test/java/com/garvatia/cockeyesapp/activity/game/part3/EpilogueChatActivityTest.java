/*
 * Robolectric test, pinned to API level 35, that follows the end of part 3. A right answer to
 * riddle 12 must start the epilogue chat for a result with request code 1. The epilogue's Next
 * must start the closing congratulations screen and finish. That closing screen must stay open,
 * with a single RelativeLayout as its content root.
 */
package com.garvatia.cockeyesapp.activity.game.part3;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.Congrat;
import com.garvatia.cockeyesapp.activity.game.part3.riddle12.Part3Riddle12Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EpilogueChatActivityTest {

    /** From riddle 12's right answer through the epilogue to the closing screen. */
    @Test
    public void rightAnswerLeadsThroughEpilogueToCongrat() {
        Activity r = start(Part3Riddle12Activity.class);
        type(r, R.id.edit_text_answer, "sutras");
        click(r, R.id.click_submit_answer_image_view);
        // The intent that riddle 12 fired is the one used to open the epilogue, so the test
        // follows the real hand-off instead of a fresh launch.
        Intent epilogueIntent = forResult(r, EpilogueChatActivity.class, 1);

        Activity epilogue = open(epilogueIntent);
        click(epilogue, R.id.button_next_image_view);
        Intent congratIntent = assertNext(epilogue, Congrat.class);
        assertTrue(epilogue.isFinishing());

        Activity congrat = open(congratIntent);
        assertFalse(congrat.isFinishing());
        // android.R.id.content is the frame that holds the view passed to setContentView, so one
        // child there means exactly one layout was set.
        ViewGroup content = (ViewGroup) congrat.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof RelativeLayout);
    }
}

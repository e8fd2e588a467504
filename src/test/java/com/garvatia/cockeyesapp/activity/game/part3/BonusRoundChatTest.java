/*
 * Robolectric test of how bonus round 1A of the first part 3 riddle lays out its chat replies. It
 * sends a wrong answer and then a right one, then walks the reply container, which holds one block
 * per answer. Each block is made of chat groups in order, possibly followed by the Next image.
 * Every group's texts must match the expected speaker name and line, and each group must have an
 * animation that starts later than the group above it. The start, type, click, str and texts
 * helpers come from Part3Kit.
 */
package com.garvatia.cockeyesapp.activity.game.part3;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3Kit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle1.Part3Riddle1BonusRound1AActivity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle1.Part3Riddle1BonusRound1BActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BonusRoundChatTest {

    /**
     * A wrong then a right answer in bonus round 1A: each reply block is its chat groups (and Next)
     * top to bottom, each group holds its speaker's line and fades in after the one above it.
     */
    @Test
    public void replyBlocksFadeInLineByLine() {
        setUser(NAME, "avatar_girl");
        Part3Riddle1BonusRound1AActivity a = start(Part3Riddle1BonusRound1AActivity.class);
        type(a, R.id.part_3_riddle_1_user_response_edit_text, "twenty");
        click(a, R.id.part_3_riddle_1_submit_arrow_image_view);
        type(a, R.id.part_3_riddle_1_user_response_edit_text, "thirty");
        click(a, R.id.part_3_riddle_1_submit_arrow_image_view);

        ViewGroup blocks = a.findViewById(R.id.part_3_riddle_1_bonus_show_answer_response);
        // Two submits produce exactly two blocks, in the order the answers were sent.
        assertEquals(2, blocks.getChildCount());
        // lines[b][g] lists the texts expected in group g of block b: first the user's name with
        // their answer, then the riddle's response line.
        String[][][] lines = {
                {{NAME, "twenty"}, {str(R.string.part3_riddle_1_bonus_round_1_wrong_response)}},
                {{NAME, "thirty"}, {str(R.string.part3_riddle_1_bonus_round_1_correct_response)}}};
        for (int b = 0; b < lines.length; b++) {
            ViewGroup block = (ViewGroup) blocks.getChildAt(b);
            // This starts at -1 so that the first group passes the strictly-greater check even if
            // its offset is 0.
            long lastStart = -1;
            int groups = 0;
            for (int i = 0; i < block.getChildCount(); i++) {
                View child = block.getChildAt(i);
                // The Next image sits among the groups but is neither counted nor checked for an
                // animation.
                if (child.getId() == R.id.form_1_response_correct_next_image_view) {
                    continue;
                }
                assertTrue("only chat groups in the block", child instanceof LinearLayout);
                assertEquals(Arrays.asList(lines[b][groups++]), texts(child));
                assertNotNull("group fades in", child.getAnimation());
                assertTrue("after the group above", child.getAnimation().getStartOffset() > lastStart);
                lastStart = child.getAnimation().getStartOffset();
            }
            // Every expected group must be found, so an extra or a missing group fails the test.
            assertEquals(lines[b].length, groups);
        }
        // The user's avatar is looked up under a different view id in the wrong-answer block and
        // in the right-answer block.
        assertNotNull(blocks.getChildAt(0).findViewById(R.id.user_image));
        assertNotNull(blocks.getChildAt(1).findViewById(R.id.form_1_user_response_correct_user_profile_image_view));

        click(a, R.id.form_1_response_correct_next_image_view);
        assertNext(a, Part3Riddle1BonusRound1BActivity.class);
    }
}

package com.garvatia.cockeyesapp.activity.game.part3.riddle3;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3EarlyRiddlesKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garvatia.cockeyesapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Riddle 3's help screen; the shared hint rules are tested through riddle 1's help screen. */
@RunWith(RobolectricTestRunner.class)
public class Part3Riddle3HelpTest {

    @Test
    public void hintLinesOpenTheirPopUpsAndGiveUpNamesRiddle3() {
        playHelpScreen(Part3Riddle3Help.class, 3,
                new int[]{R.id.part_3_riddle_3_hint_line_1, R.id.part_3_riddle_3_hint_line_2,
                        R.id.part_3_riddle_3_hint_line_3, R.id.part_3_riddle_3_hint_line_4},
                R.id.part3_riddle3_hint_confirm_yes_button,
                new Class<?>[]{Part3Riddle3HintLine1PopUpActivity.class, Part3Riddle3HintLine2PopUpActivity.class,
                        Part3Riddle3HintLine3PopUpActivity.class, Part3Riddle3HintLine4PopUpActivity.class});
    }

    @Test
    public void hintPopUpsShowNameAndClose() {
        setUser("eVE", "");
        Activity line1 = start(Part3Riddle3HintLine1PopUpActivity.class);
        assertEquals(String.format(str(R.string.part3_riddle_3_hint_1_text_4), "Eve"), text(line1, R.id.replace_user_name_text_view_1));
        Activity[] popUps = {line1, start(Part3Riddle3HintLine2PopUpActivity.class),
                start(Part3Riddle3HintLine3PopUpActivity.class), start(Part3Riddle3HintLine4PopUpActivity.class)};
        int[] closes = {R.id.part_3_riddle_3_hint_line_1_close_image_view, R.id.part_3_riddle_3_hint_line_3_close_image_view,
                R.id.part_3_riddle_3_hint_line_3_close_image_view, R.id.part_3_riddle_3_hint_line_4_close_image_view};
        for (int i = 0; i < 4; i++) {
            click(popUps[i], closes[i]);
            assertTrue(popUps[i].isFinishing());
        }
    }
}

package com.garvatia.cockeyesapp.activity.game.part3.riddle2;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3EarlyRiddlesKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garvatia.cockeyesapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Riddle 2's hint screen; the shared hint rules are tested through riddle 1's help screen. */
@RunWith(RobolectricTestRunner.class)
public class Part3Riddle2HintActivityTest {

    @Test
    public void hintLinesOpenTheirPopUpsAndGiveUpNamesRiddle2() {
        playHelpScreen(Part3Riddle2HintActivity.class, 2,
                new int[]{R.id.part_3_riddle_2_hint_line_1, R.id.part_3_riddle_2_hint_line_2,
                        R.id.part_3_riddle_2_hint_line_3, R.id.part_3_riddle_2_hint_line_4},
                R.id.part3_riddle2_hint_confirm_yes_button,
                new Class<?>[]{Part3Riddle2HintLine1PopUpActivity.class, Part3Riddle2HintLine2PopUpActivity.class,
                        Part3Riddle2HintLine3PopUpActivity.class, Part3Riddle2HintLine4PopUpActivity.class});
    }

    @Test
    public void hintPopUpsShowNameAndClose() {
        setUser("dAN", "");
        Activity line1 = start(Part3Riddle2HintLine1PopUpActivity.class);
        assertEquals(String.format(str(R.string.part3_riddle_2_hint_1_text_6), "Dan"), text(line1, R.id.replace_user_name_text_view_1));
        Activity line3 = start(Part3Riddle2HintLine3PopUpActivity.class);
        assertEquals(String.format(str(R.string.part3_riddle_2_hint_3_text_2), "Dan"), text(line3, R.id.replace_user_name_text_view_1));
        Activity line4 = start(Part3Riddle2HintLine4PopUpActivity.class);
        assertEquals(String.format(str(R.string.part3_riddle_2_hint_4_text_2), "Dan"), text(line4, R.id.replace_user_name_text_view_1));
        Activity line2 = start(Part3Riddle2HintLine2PopUpActivity.class);
        Activity[] popUps = {line1, line2, line3, line4};
        int[] closes = {R.id.part_3_riddle_2_hint_line_1_close_image_view, R.id.part_3_riddle_2_hint_line_2_close_image_view,
                R.id.part_3_riddle_2_hint_line_3_close_image_view, R.id.part_3_riddle_2_hint_line_4_close_image_view};
        for (int i = 0; i < 4; i++) {
            click(popUps[i], closes[i]);
            assertTrue(popUps[i].isFinishing());
        }
    }
}

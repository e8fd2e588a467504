package com.garvatia.cockeyesapp.activity.game.part3.riddle1;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3EarlyRiddlesKit.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.GiveUpChatActivity;
import com.garvatia.cockeyesapp.activity.game.part3.StandardTipPopUp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.Arrays;

/**
 * Riddle 1's help screen, and through it the hint rules every riddle's help screen shares
 * (ChangeHintIcon and the hint-status methods of CockEyeUserSharedPref).
 */
@RunWith(RobolectricTestRunner.class)
public class Part3Riddle1HelpTest {

    private static final int[] LINES = {R.id.part_3_riddle_1_hint_line_1, R.id.part_3_riddle_1_hint_line_2,
            R.id.part_3_riddle_1_hint_line_3, R.id.part_3_riddle_1_hint_line_4};
    private static final int[] ICONS = {R.id.part_3_riddle_1_hint_line_1_image_view,
            R.id.part_3_riddle_1_hint_line_2_image_view, R.id.part_3_riddle_1_hint_line_3_image_view,
            R.id.part_3_riddle_1_hint_line_4_image_view};
    private static final Class<?>[] POP_UPS = {Part3Riddle1HintLine1PopUpActivity.class,
            Part3Riddle1HintLine2PopUpActivity.class, Part3Riddle1HintLine3PopUpActivity.class,
            Part3Riddle1HintLine4PopUpActivity.class};

    private static String none() {
        return str(R.string.not_yet_use);
    }

    private static String focus() {
        return str(R.string.focus);
    }

    private static String used() {
        return str(R.string.used);
    }

    private static int[] icons(Activity help) {
        int[] res = new int[4];
        for (int i = 0; i < 4; i++) {
            res[i] = drawableRes((ImageView) help.findViewById(ICONS[i]));
        }
        return res;
    }

    private static boolean linesShown(Activity help) {
        for (int line : LINES) {
            if (help.findViewById(line).getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /** Job: riddle 1 -> help -> give up costs 500, the chat's Yes opens round 1A, help and riddle close. */
    @Test
    public void giveUpChargesOpensChatAndClosesHelpAndRiddle() {
        setScore(1000);
        Part3Riddle1 riddle = start(Part3Riddle1.class);
        click(riddle, R.id.help);
        IntentForResult helpIntent = nextForResult(riddle);
        Part3Riddle1Help help = start(Part3Riddle1Help.class, helpIntent.intent);

        click(help, R.id.give_up);
        click(help, R.id.btn_give_up);
        assertEquals(500, score());
        IntentForResult chatIntent = nextForResult(help);
        assertEquals(GiveUpChatActivity.class.getName(), chatIntent.intent.getComponent().getClassName());
        assertEquals(1, chatIntent.intent.getIntExtra("riddle", 0));

        Activity chat = start(GiveUpChatActivity.class, chatIntent.intent);
        click(chat, R.id.yes);
        assertNext(chat, Part3Riddle1BonusRound1AActivity.class);
        assertTrue(chat.isFinishing());

        shadowOf(help).receiveResult(chatIntent.intent, Activity.RESULT_CANCELED, null);
        assertTrue(help.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(help).getResultCode());
        shadowOf(riddle).receiveResult(helpIntent.intent, shadowOf(help).getResultCode(), null);
        assertTrue(riddle.isFinishing());
    }

    /** Each tab shows only its panel; the tip panel opens a random standard tip. */
    @Test
    public void tabsShowTheirPanelAndTipPanelOpensStandardTip() {
        Part3Riddle1Help help = start(Part3Riddle1Help.class);
        int[] tabs = {R.id.tips, R.id.hints, R.id.give_up};
        int[] panels = {R.id.tips_layout, R.id.hints_layout, R.id.give_up_layout};
        for (int t = 0; t < tabs.length; t++) {
            click(help, tabs[t]);
            for (int p = 0; p < panels.length; p++) {
                assertEquals(p == t ? View.VISIBLE : View.GONE, help.findViewById(panels[p]).getVisibility());
            }
        }
        click(help, R.id.tips);
        click(help, R.id.tips_layout);
        assertNext(help, StandardTipPopUp.class);
        assertFalse(help.isFinishing());

        Activity tip = start(StandardTipPopUp.class);
        assertTrue(Arrays.asList(str(R.string.part3_riddle_1_tip_text_1), str(R.string.part3_riddle_1_tip_text_2),
                str(R.string.part3_riddle_1_tip_text_3)).contains(text(tip, R.id.random_text_standard_tip_text_view)));
        click(tip, R.id.close_riddle_1_image_view);
        assertTrue(tip.isFinishing());
    }

    /**
     * First tap focuses a line (another focused line goes back, a used one stays), second tap asks,
     * No hides the question, Yes opens the line's pop-up, costs 100 and marks it used, and a used
     * line reopens for free.
     */
    @Test
    public void hintLineFocusConfirmUnlockAndReopen() {
        setScore(1000);
        Part3Riddle1Help help = start(Part3Riddle1Help.class);
        View confirm = help.findViewById(R.id.part3_riddle1_hint_yes_no_confirm);

        click(help, LINES[1]);
        assertArrayEquals(new String[]{none(), focus(), none(), none()}, hintStatuses());
        click(help, LINES[2]);
        assertArrayEquals(new String[]{none(), none(), focus(), none()}, hintStatuses());
        assertArrayEquals(new int[]{R.mipmap.hint_button_line_not_yet_selected, R.mipmap.hint_button_line_not_yet_selected,
                R.mipmap.hint_button_line_choice, R.mipmap.hint_button_line_not_yet_selected}, icons(help));
        assertEquals(View.GONE, confirm.getVisibility());

        click(help, LINES[2]);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        assertFalse(linesShown(help));
        assertEquals(str(R.string.hint_line_number_3), text(help, R.id.part3_riddle1_hint_line_number_text_view));
        click(help, R.id.part3_riddle1_hint_confirm_no_button);
        assertEquals(View.GONE, confirm.getVisibility());
        assertTrue(linesShown(help));
        assertEquals(focus(), hintStatuses()[2]);
        assertNull(next(help));
        assertEquals(1000, score());

        click(help, LINES[2]);
        click(help, R.id.part3_riddle1_hint_confirm_yes_button);
        assertNext(help, Part3Riddle1HintLine3PopUpActivity.class);
        assertEquals(900, score());
        assertEquals(used(), hintStatuses()[2]);
        assertEquals(R.mipmap.hint_button_line_selected, icons(help)[2]);
        assertEquals(View.GONE, confirm.getVisibility());
        assertTrue(linesShown(help));

        click(help, LINES[2]);
        assertNext(help, Part3Riddle1HintLine3PopUpActivity.class);
        assertEquals(900, score());

        // focusing another line leaves the used one used
        click(help, LINES[0]);
        assertArrayEquals(new String[]{focus(), none(), used(), none()}, hintStatuses());

        // every line unlocks its own pop-up
        for (int i = 0; i < 4; i++) {
            if (i == 2) {
                continue;
            }
            click(help, LINES[i]);
            click(help, LINES[i]);
            click(help, R.id.part3_riddle1_hint_confirm_yes_button);
            assertNext(help, POP_UPS[i]);
        }
        assertArrayEquals(new String[]{used(), used(), used(), used()}, hintStatuses());
        assertEquals(600, score());
    }

    /** Icons show the stored statuses when the screen opens. */
    @Test
    public void iconsShowStoredStatusesOnOpen() {
        setHintStatuses(used(), focus(), none(), used());
        Part3Riddle1Help help = start(Part3Riddle1Help.class);
        assertArrayEquals(new int[]{R.mipmap.hint_button_line_selected, R.mipmap.hint_button_line_choice,
                R.mipmap.hint_button_line_not_yet_selected, R.mipmap.hint_button_line_selected}, icons(help));
        // the line focused on an earlier visit goes straight to the question
        click(help, LINES[1]);
        assertEquals(View.VISIBLE, help.findViewById(R.id.part3_riddle1_hint_yes_no_confirm).getVisibility());
    }

    /** Close and keep trying return cancelled, so the riddle stays. */
    @Test
    public void closeAndKeepTryingReturnCancelled() {
        for (int button : new int[]{R.id.close_image, R.id.btn_keep_trying}) {
            Part3Riddle1Help help = start(Part3Riddle1Help.class);
            click(help, button);
            assertTrue(help.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(help).getResultCode());
        }
    }

    /** The hint pop-ups put the user's name into their text, and close returns to help. */
    @Test
    public void hintLinePopUpsShowNameAndClose() {
        setUser("mARY", "");
        Activity line3 = start(Part3Riddle1HintLine3PopUpActivity.class);
        assertEquals(String.format(str(R.string.part3_riddle_hint_3_text_6), "Mary"), text(line3, R.id.part_3_hint_line_3_text_view));
        Activity line4 = start(Part3Riddle1HintLine4PopUpActivity.class);
        assertEquals(String.format(str(R.string.part3_riddle_1_hint_4_text_9), "Mary"), text(line4, R.id.replace_user_name_text_view_1));
        int[] closes = {R.id.part_3_riddle_1_hint_line_1_close_image_view, R.id.part_3_riddle_1_hint_line_2_close_image_view,
                R.id.part_3_riddle_1_hint_line_3_close_image_view, R.id.part_3_riddle_1_hint_line_4_close_image_view};
        for (int i = 0; i < 4; i++) {
            @SuppressWarnings("unchecked")
            Activity popUp = start((Class<Activity>) POP_UPS[i]);
            click(popUp, closes[i]);
            assertTrue(popUp.isFinishing());
        }
    }
}

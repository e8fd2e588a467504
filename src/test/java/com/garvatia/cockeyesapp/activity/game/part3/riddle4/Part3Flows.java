package com.garvatia.cockeyesapp.activity.game.part3.riddle4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.GiveUpChatActivity;
import com.garvatia.cockeyesapp.activity.game.part3.StandardTipPopUp;
import com.garvatia.cockeyesapp.activity.profile.ProfileLanscapeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Shared walks through the part 3 screens of riddles 4 to 6 (each test gets fresh preferences). */
public final class Part3Flows {

    public static final String NAME = "Tester";

    private Part3Flows() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        return app().getSharedPreferences("MyCockEye", 0);
    }

    /** A named player with a built-in avatar and 1000 points. */
    public static void setUser() {
        prefs().edit().putString("nameKey", NAME).putString("imageAvatar", "avatar_owl")
                .putInt("UserCockEyeScores", 1000).apply();
    }

    public static int score() {
        return prefs().getInt("UserCockEyeScores", 0);
    }

    public static String status(int line) {
        return prefs().getString("HintLine" + line + "TagStatusKey", null);
    }

    public static void setStatus(int line, int statusRes) {
        prefs().edit().putString("HintLine" + line + "TagStatusKey", app().getString(statusRes)).apply();
    }

    public static void assertAllHintsReset() {
        for (int k = 1; k <= 4; k++) {
            assertEquals("hint line " + k, app().getString(R.string.not_yet_use), status(k));
        }
    }

    public static int id(String name) {
        int id = app().getResources().getIdentifier(name, "id", app().getPackageName());
        assertTrue("no id " + name, id != 0);
        return id;
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("missing view " + app().getResources().getResourceEntryName(id), view);
        assertTrue(view.performClick());
    }

    public static Intent assertStarted(Activity activity, Class<?> cls) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    public static ShadowActivity.IntentForResult assertStartedForResult(Activity activity, Class<?> cls, int request) {
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), next);
        assertEquals(cls.getName(), next.intent.getComponent().getClassName());
        assertEquals(request, next.requestCode);
        return next;
    }

    public static void assertNothingStarted(Activity activity) {
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The string resource {@code base} itself if it exists, then base_text_1, base_text_2, ... */
    static List<String> strings(String base) {
        List<String> out = new ArrayList<>();
        String pkg = app().getPackageName();
        int single = app().getResources().getIdentifier(base, "string", pkg);
        if (single != 0) {
            out.add(app().getString(single));
        }
        for (int k = 1; ; k++) {
            int res = app().getResources().getIdentifier(base + "_text_" + k, "string", pkg);
            if (res == 0) {
                break;
            }
            out.add(app().getString(res));
        }
        assertTrue("no strings " + base, !out.isEmpty());
        return out;
    }

    /**
     * Riddle screens 4 and 6 (same ids): empty input toasts, a wrong answer clears the field and
     * opens the wrong pop-up, a right one (any case, spaces trimmed) adds scores_500 and opens the
     * correct pop-up for request 1, whose return opens the next riddle; the profile icon opens the
     * profile; a cancelled help keeps the screen, any other help result closes it.
     */
    public static void checkRiddleScreen(Class<? extends Activity> cls, String answer, Class<?> correct,
                                         Class<?> wrong, Class<?> help, Class<?> nextRiddle) {
        setUser();
        Activity riddle = start(cls);
        EditText edit = riddle.findViewById(R.id.edit_text_answer);

        edit.setText("   ");
        click(riddle, R.id.click_submit_answer_image_view);
        assertEquals("Please Input Text", ShadowToast.getTextOfLatestToast());
        assertEquals("", edit.getText().toString());
        assertNothingStarted(riddle);

        edit.setText("certainly not this");
        click(riddle, R.id.click_submit_answer_image_view);
        assertEquals("", edit.getText().toString());
        assertStarted(riddle, wrong);
        assertEquals(1000, score());

        edit.setText("  " + answer.toUpperCase() + " ");
        click(riddle, R.id.click_submit_answer_image_view);
        assertEquals(1500, score());
        ShadowActivity.IntentForResult popUp = assertStartedForResult(riddle, correct, 1);

        click(riddle, R.id.drawer_profile_image_view);
        assertStarted(riddle, ProfileLanscapeActivity.class);

        click(riddle, R.id.help);
        ShadowActivity.IntentForResult helpIntent = assertStartedForResult(riddle, help, 2);
        shadowOf(riddle).receiveResult(helpIntent.intent, Activity.RESULT_CANCELED, null);
        assertTrue(!riddle.isFinishing());

        // The correct pop-up closing (whatever its result) moves on to the next riddle.
        shadowOf(riddle).receiveResult(popUp.intent, Activity.RESULT_CANCELED, null);
        assertStarted(riddle, nextRiddle);
        assertTrue(riddle.isFinishing());
    }

    /**
     * Correct pop-ups of riddles 4 and 6: the player's avatar shows; Yes opens the first bonus
     * round, No the next riddle, close only finishes; each resets the four hint lines.
     */
    public static void checkCorrectPopUp(Class<? extends Activity> cls, Class<?> bonus, Class<?> nextRiddle) {
        setUser();
        Class<?>[] targets = {bonus, nextRiddle, null};
        int[] buttons = {R.id.user_confirm_yes_button, R.id.user_confirm_no_button, R.id.close_riddle_1_image_view};
        for (int i = 0; i < buttons.length; i++) {
            setStatus(2, R.string.used);
            Activity popUp = start(cls);
            assertNotNull(((ImageView) popUp.findViewById(R.id.user_confirm_profile_image_view)).getDrawable());
            click(popUp, buttons[i]);
            if (targets[i] == null) {
                assertNothingStarted(popUp);
            } else {
                assertStarted(popUp, targets[i]);
            }
            assertTrue(popUp.isFinishing());
            assertAllHintsReset();
        }
    }

    /**
     * A help screen, from its start: tabs, tip pop-up, the focus / confirm / unlock flow of the four
     * hint lines (each Yes opens that line's pop-up and costs scores_100), a used line reopening its
     * pop-up for free, and close / keep trying returning cancelled.
     */
    public static void checkHelpScreen(Class<? extends Activity> cls, int riddle, Class<?>... popUps) {
        setUser();
        String line = "part_3_riddle_" + riddle + "_hint_line_";
        String confirm = "part3_riddle" + riddle + "_hint_";
        Activity help = start(cls);
        View tips = help.findViewById(R.id.tips_layout);
        View hints = help.findViewById(R.id.hints_layout);
        View giveUp = help.findViewById(R.id.give_up_layout);
        int[][] tabs = {{R.id.hints, 1}, {R.id.give_up, 2}, {R.id.tips, 0}};
        for (int[] tab : tabs) {
            click(help, tab[0]);
            assertEquals(tab[1] == 0 ? View.VISIBLE : View.GONE, tips.getVisibility());
            assertEquals(tab[1] == 1 ? View.VISIBLE : View.GONE, hints.getVisibility());
            assertEquals(tab[1] == 2 ? View.VISIBLE : View.GONE, giveUp.getVisibility());
        }
        click(help, R.id.tips_layout);
        assertStarted(help, StandardTipPopUp.class);

        String focus = app().getString(R.string.focus);
        View panel = help.findViewById(id(confirm + "yes_no_confirm"));
        click(help, id(line + "2"));
        assertEquals(focus, status(2));
        click(help, id(line + "1"));
        assertEquals(focus, status(1));
        assertEquals(app().getString(R.string.not_yet_use), status(2));
        assertEquals(View.GONE, panel.getVisibility());
        assertNothingStarted(help);

        click(help, id(line + "1"));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(app().getString(R.string.hint_line_number_1),
                ((TextView) help.findViewById(id(confirm + "line_number_text_view"))).getText().toString());
        for (int k = 1; k <= 4; k++) {
            assertEquals(View.GONE, help.findViewById(id(line + k)).getVisibility());
        }
        click(help, id(confirm + "confirm_no_button"));
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, help.findViewById(id(line + "1")).getVisibility());
        assertEquals(focus, status(1));
        assertEquals(1000, score());
        assertNothingStarted(help);

        for (int k = 1; k <= 4; k++) {
            if (!focus.equals(status(k))) {
                click(help, id(line + k));
            }
            click(help, id(line + k));
            click(help, id(confirm + "confirm_yes_button"));
            assertStarted(help, popUps[k - 1]);
            assertEquals(app().getString(R.string.used), status(k));
            assertEquals(1000 - 100 * k, score());
            assertEquals(View.GONE, panel.getVisibility());
            assertEquals(View.VISIBLE, help.findViewById(id(line + k)).getVisibility());
        }
        click(help, id(line + "1"));
        assertStarted(help, popUps[0]);
        assertEquals(600, score());

        click(help, R.id.close_image);
        assertTrue(help.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(help).getResultCode());
        Activity again = start(cls);
        click(again, R.id.btn_keep_trying);
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    /**
     * Give up from the riddle's help icon: costs scores_500 and opens the give-up chat of that
     * riddle (request 3); the chat's Yes opens the bonus round and No the next riddle, both
     * resetting hints; the chat's return closes the help screen with RESULT_OK, which closes the
     * riddle.
     */
    public static void checkGiveUp(Class<? extends Activity> riddleCls, int helpIcon, Class<? extends Activity> helpCls,
                                   int riddle, Class<?> bonus, Class<?> nextRiddle) {
        setUser();
        Activity riddleScreen = start(riddleCls);
        click(riddleScreen, helpIcon);
        ShadowActivity.IntentForResult helpIntent = assertStartedForResult(riddleScreen, helpCls, 2);
        Activity help = start(helpCls, helpIntent.intent);
        click(help, R.id.give_up);
        assertEquals(View.VISIBLE, help.findViewById(R.id.give_up_layout).getVisibility());
        click(help, R.id.btn_give_up);
        assertEquals(500, score());
        assertEquals(View.GONE, help.findViewById(R.id.give_up_layout).getVisibility());
        ShadowActivity.IntentForResult chatIntent = assertStartedForResult(help, GiveUpChatActivity.class, 3);
        assertEquals(riddle, chatIntent.intent.getIntExtra("riddle", -1));

        Class<?>[] targets = {bonus, nextRiddle};
        int[] buttons = {R.id.yes, R.id.no};
        for (int i = 0; i < 2; i++) {
            setStatus(3, R.string.used);
            Activity chat = start(GiveUpChatActivity.class, chatIntent.intent);
            assertNotNull(((ImageView) chat.findViewById(R.id.user_image)).getDrawable());
            click(chat, buttons[i]);
            assertStarted(chat, targets[i]);
            assertTrue(chat.isFinishing());
            assertAllHintsReset();
        }

        shadowOf(help).receiveResult(chatIntent.intent, Activity.RESULT_CANCELED, null);
        assertTrue(help.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(help).getResultCode());
        shadowOf(riddleScreen).receiveResult(helpIntent.intent, Activity.RESULT_OK, null);
        assertTrue(riddleScreen.isFinishing());
        assertEquals(500, score());
    }

    /**
     * One bonus round: empty input toasts; a wrong answer adds the wrong chat block (with the
     * player's name, answer and the round's wrong texts) and no points; the give-up option's No
     * removes it and Yes opens {@code giveUpNext}; on a fresh round a right first answer adds
     * scores_100 and the correct block (form {@code form}) whose Next opens {@code next}.
     *
     * @param p     id prefix of the round, e.g. "part_3_riddle_4_bonus_4_a_"
     * @param texts string prefix of the round's chat texts, e.g. "part3_riddle_4_bonus_round_1_"
     */
    public static void checkBonusRound(Class<? extends Activity> cls, String p, String answer, String texts,
                                       int form, Class<?> next, Class<?> giveUpNext) {
        setUser();
        Activity round = start(cls);
        LinearLayout shown = round.findViewById(id(p + "show_wrong_answer_response"));
        EditText edit = round.findViewById(id(p + "user_response_edit_text"));
        int submit = id(p + "submit_arrow_image_view");

        click(round, submit);
        assertEquals("Please Enter Your Answer !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shown.getChildCount());

        edit.setText("surely wrong");
        click(round, submit);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown.getChildCount());
        List<String> wrongBlock = texts(shown.getChildAt(0));
        assertTrue(wrongBlock.toString(), wrongBlock.contains(NAME));
        assertTrue(wrongBlock.toString(), wrongBlock.contains("surely wrong"));
        assertTrue(wrongBlock.toString(), wrongBlock.containsAll(strings(texts + "wrong_response")));
        assertEquals("", edit.getText().toString());
        assertEquals(1000, score());

        ViewGroup main = round.findViewById(id(p + "main_layout"));
        int before = main.getChildCount();
        click(round, id(p + "give_up_image_view"));
        assertEquals(before + 1, main.getChildCount());
        click(round, R.id.standard_no_bonus_round_pop_up);
        assertEquals(before, main.getChildCount());
        assertTrue(!round.isFinishing());
        click(round, id(p + "give_up_image_view"));
        click(round, R.id.standard_yes_bonus_round_pop_up);
        assertStarted(round, giveUpNext);
        assertTrue(round.isFinishing());
        assertEquals(1000, score());

        Activity fresh = start(cls);
        shown = fresh.findViewById(id(p + "show_wrong_answer_response"));
        String typed = " " + answer.toUpperCase() + " ";
        ((EditText) fresh.findViewById(id(p + "user_response_edit_text"))).setText(typed);
        click(fresh, submit);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1100, score());
        assertEquals(1, shown.getChildCount());
        List<String> rightBlock = texts(shown.getChildAt(0));
        assertTrue(rightBlock.toString(), rightBlock.contains(NAME));
        assertTrue(rightBlock.toString(), rightBlock.contains(typed));
        assertTrue(rightBlock.toString(), rightBlock.containsAll(strings(texts + "correct_response")));
        assertNothingStarted(fresh);
        View nextButton = shown.getChildAt(0).findViewById(id("form_" + form + "_response_correct_next_image_view"));
        assertTrue(nextButton.performClick());
        assertStarted(fresh, next);
        assertTrue(fresh.isFinishing());
    }
}

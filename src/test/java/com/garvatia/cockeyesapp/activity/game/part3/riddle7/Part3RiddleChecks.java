package com.garvatia.cockeyesapp.activity.game.part3.riddle7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

/**
 * Shared walks through the riddle 7 to 9 screens (riddle screen, help screen, give up, bonus
 * rounds). Ids are looked up by the names the code uses, built from the riddle number.
 */
public final class Part3RiddleChecks {

    private static final String[] HINT_KEYS = {
            "HintLine1TagStatusKey", "HintLine2TagStatusKey", "HintLine3TagStatusKey", "HintLine4TagStatusKey"};

    private Part3RiddleChecks() {
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyCockEye", 0);
    }

    public static int score() {
        return prefs().getInt("UserCockEyeScores", 0);
    }

    public static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    public static String status(int line) {
        return prefs().getString(HINT_KEYS[line - 1], str(R.string.not_yet_use));
    }

    public static void setUser(int score, String name, String avatar) {
        prefs().edit().putInt("UserCockEyeScores", score).putString("nameKey", name)
                .putString("imageAvatar", avatar).commit();
    }

    /** Puts every hint line in a non-reset state, to see a later reset. */
    public static void dirtyHints() {
        SharedPreferences.Editor e = prefs().edit();
        for (String key : HINT_KEYS) {
            e.putString(key, str(R.string.used));
        }
        e.commit();
    }

    public static void assertHintsReset() {
        for (int line = 1; line <= 4; line++) {
            assertEquals(str(R.string.not_yet_use), status(line));
        }
    }

    public static int id(String name) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        assertTrue("no id " + name, id != 0);
        return id;
    }

    public static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static View view(Activity a, String idName) {
        View v = a.findViewById(id(idName));
        assertNotNull(idName, v);
        return v;
    }

    public static void click(Activity a, String idName) {
        view(a, idName).performClick();
    }

    public static void type(Activity a, String idName, String text) {
        ((EditText) view(a, idName)).setText(text);
    }

    /** Takes the latest started activity, checks its class and empties the list of started ones. */
    public static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        drain(a);
        return i;
    }

    public static void drain(Activity a) {
        while (shadowOf(a).getNextStartedActivity() != null) {
            // the list is shared by the whole application
        }
    }

    public static void assertNothingStarted(Activity a) {
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    public static int drawableRes(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    // ------------------------------------------------------------------ riddle screen

    /**
     * Empty, wrong and right answers, the correct panel's avatar, Yes/No/close and the profile icon.
     * Returns the activity of the first right answer, for riddle-specific checks of its panel.
     */
    public static Activity riddleScreen(int n, Class<? extends Activity> riddle, String rightAnswer,
                                    Class<?> bonus, Class<?> nextRiddle) {
        String p = "part_3_riddle_" + n + "_";
        setUser(1000, "aNNA", "avatar_tiger");
        Activity a = start(riddle);

        int toasts = ShadowToast.shownToastCount();
        click(a, p + "submit_answer_image_view");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Please Enter Your Answer !", ShadowToast.getTextOfLatestToast());
        assertNull(a.findViewById(id(p + "response_incorrect_close_image_view")));

        type(a, p + "submit_answer_edit_text", "not it");
        click(a, p + "submit_answer_image_view");
        assertEquals("", ((EditText) view(a, p + "submit_answer_edit_text")).getText().toString());
        click(a, p + "response_incorrect_close_image_view");
        assertNull("wrong panel closes", a.findViewById(id(p + "response_incorrect_close_image_view")));
        assertNull(a.findViewById(id(p + "response_correct_close_image_view")));
        assertEquals(1000, score());

        click(a, p + "drawer_profile_image_view");
        next(a, ProfileLanscapeActivity.class);
        assertFalse(a.isFinishing());

        dirtyHints();
        type(a, p + "submit_answer_edit_text", "  " + rightAnswer + " ");
        click(a, p + "submit_answer_image_view");
        assertEquals(1500, score());
        assertEquals(R.mipmap.avatar_tiger, drawableRes((ImageView) view(a, "user_confirm_profile_image_view")));
        click(a, "user_confirm_yes_button");
        next(a, bonus);
        assertTrue(a.isFinishing());
        assertHintsReset();

        for (String exit : new String[]{"user_confirm_no_button", p + "response_correct_close_image_view"}) {
            Activity b = start(riddle);
            dirtyHints();
            type(b, p + "submit_answer_edit_text", rightAnswer.toUpperCase());
            click(b, p + "submit_answer_image_view");
            click(b, exit);
            next(b, nextRiddle);
            assertTrue(b.isFinishing());
            assertHintsReset();
        }
        assertEquals(2500, score());
        return a;
    }

    // ------------------------------------------------------------------ help screen

    /** Tabs, tip pop-up, the focus / confirm / no / yes / used flow of one hint line, and close. */
    public static void helpScreen(int n, Class<? extends Activity> riddle, Class<? extends Activity> help,
                                  Class<?>[] popUps) {
        Activity r = start(riddle);
        click(r, "part_3_riddle_" + n + "_hint_image_view");
        ShadowActivity.IntentForResult forHelp = shadowOf(r).getNextStartedActivityForResult();
        assertEquals(help.getName(), forHelp.intent.getComponent().getClassName());
        drain(r);

        setUser(1000, "aNNA", "");
        Activity h = start(help, forHelp.intent);
        String[] panels = {"tips_layout", "hints_layout", "give_up_layout"};
        String[] tabs = {"tips", "hints", "give_up"};
        for (int t = 0; t < 3; t++) {
            click(h, tabs[t]);
            for (int q = 0; q < 3; q++) {
                assertEquals(tabs[t] + "/" + panels[q], t == q ? View.VISIBLE : View.GONE,
                        view(h, panels[q]).getVisibility());
            }
        }
        click(h, "tips_layout");
        next(h, StandardTipPopUp.class);

        String line = "part_3_riddle_" + n + "_hint_line_";
        String confirm = "part3_riddle" + n + "_hint_";
        click(h, line + "1");
        assertEquals(str(R.string.focus), status(1));
        assertEquals(R.mipmap.hint_button_line_choice, drawableRes((ImageView) view(h, line + "1_image_view")));
        click(h, line + "3");
        assertEquals(str(R.string.not_yet_use), status(1));
        assertEquals(str(R.string.focus), status(3));
        assertNothingStarted(h);

        click(h, line + "3");
        assertEquals(View.VISIBLE, view(h, confirm + "yes_no_confirm").getVisibility());
        assertEquals(str(R.string.hint_line_number_3), ((TextView) view(h, confirm + "line_number_text_view")).getText().toString());
        assertEquals(View.GONE, view(h, line + "3").getVisibility());
        click(h, confirm + "confirm_no_button");
        assertEquals(View.GONE, view(h, confirm + "yes_no_confirm").getVisibility());
        assertEquals(View.VISIBLE, view(h, line + "3").getVisibility());
        assertEquals(1000, score());
        assertNothingStarted(h);

        click(h, line + "3");
        click(h, confirm + "confirm_yes_button");
        next(h, popUps[2]);
        assertEquals(900, score());
        assertEquals(str(R.string.used), status(3));
        assertEquals(R.mipmap.hint_button_line_selected, drawableRes((ImageView) view(h, line + "3_image_view")));
        assertEquals(View.GONE, view(h, confirm + "yes_no_confirm").getVisibility());
        assertEquals(View.VISIBLE, view(h, line + "1").getVisibility());

        click(h, line + "3");
        next(h, popUps[2]);
        assertEquals(900, score());

        // A reopened help screen draws the stored statuses.
        Activity again = start(help);
        assertEquals(R.mipmap.hint_button_line_selected, drawableRes((ImageView) view(again, line + "3_image_view")));

        for (int k = 1; k <= 4; k++) {
            @SuppressWarnings("unchecked")
            Activity pop = start((Class<? extends Activity>) popUps[k - 1]);
            click(pop, line + k + "_close_image_view");
            assertTrue(pop.isFinishing());
        }

        click(h, "close_image");
        assertTrue(h.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(h).getResultCode());
        shadowOf(r).receiveResult(forHelp.intent, shadowOf(h).getResultCode(), null);
        assertFalse("the riddle stays after close", r.isFinishing());

        Activity k = start(help);
        click(k, "btn_keep_trying");
        assertTrue(k.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(k).getResultCode());
    }

    // ------------------------------------------------------------------ give up

    public static void giveUp(int n, Class<? extends Activity> riddle, Class<? extends Activity> help,
                              Class<?> bonus, Class<?> nextRiddle) {
        Activity r = start(riddle);
        click(r, "part_3_riddle_" + n + "_hint_image_view");
        ShadowActivity.IntentForResult forHelp = shadowOf(r).getNextStartedActivityForResult();
        assertEquals(2, forHelp.requestCode);
        drain(r);
        Activity h = start(help, forHelp.intent);

        setUser(1000, "aNNA", "avatar_owl");
        click(h, "give_up");
        click(h, "btn_give_up");
        assertEquals(500, score());
        ShadowActivity.IntentForResult forChat = shadowOf(h).getNextStartedActivityForResult();
        assertEquals(GiveUpChatActivity.class.getName(), forChat.intent.getComponent().getClassName());
        assertEquals(n, forChat.intent.getIntExtra("riddle", 0));
        assertEquals(3, forChat.requestCode);
        drain(h);

        Class<?>[] targets = {bonus, nextRiddle};
        String[] buttons = {"yes", "no"};
        for (int i = 0; i < 2; i++) {
            dirtyHints();
            Activity chat = start(GiveUpChatActivity.class, forChat.intent);
            assertEquals(R.mipmap.avatar_owl, drawableRes((ImageView) view(chat, "user_image")));
            click(chat, buttons[i]);
            next(chat, targets[i]);
            assertTrue(chat.isFinishing());
            assertHintsReset();
            if (i == 0) {
                // The chat ends without a result; the help screen and then the riddle close.
                shadowOf(h).receiveResult(forChat.intent, shadowOf(chat).getResultCode(), null);
                assertTrue(h.isFinishing());
                assertEquals(Activity.RESULT_OK, shadowOf(h).getResultCode());
                shadowOf(r).receiveResult(forHelp.intent, shadowOf(h).getResultCode(), null);
                assertTrue(r.isFinishing());
            }
        }
        assertEquals(500, score());
    }

    // ------------------------------------------------------------------ bonus rounds

    /**
     * One bonus round: empty answer, wrong answer block, right answer block with scores_100 on the
     * first right try, Next to the following screen, and the give-up pop-up (No closes it, Yes
     * opens the next riddle). {@code p} is the round's id prefix, e.g. "part_3_riddle_7_bonus_7_a_".
     */
    public static void bonusRound(Class<? extends Activity> round, String p, String giveUpIcon,
                                  String right, String wrong, Class<?> next, Class<?> nextRiddle) {
        String name = round.getSimpleName();
        setUser(0, "aNNA", "avatar_girl");
        Activity a = start(round);
        LinearLayout chat = (LinearLayout) view(a, p + "show_wrong_answer_response");

        int toasts = ShadowToast.shownToastCount();
        click(a, p + "submit_arrow_image_view");
        assertEquals(name, toasts + 1, ShadowToast.shownToastCount());
        assertEquals(name, "Please Enter Your Answer !", ShadowToast.getTextOfLatestToast());
        assertEquals(name, 0, chat.getChildCount());

        type(a, p + "user_response_edit_text", wrong);
        click(a, p + "submit_arrow_image_view");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name, 1, chat.getChildCount());
        assertTrue(name + " wrong block shows the answer", containsText(chat.getChildAt(0), wrong));
        assertEquals(name, 0, score());

        // A fresh screen so that the right answer is the first try.
        a = start(round);
        chat = (LinearLayout) view(a, p + "show_wrong_answer_response");
        type(a, p + "user_response_edit_text", " " + right.toUpperCase() + " ");
        click(a, p + "submit_arrow_image_view");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name, 100, score());
        assertEquals(name, 1, chat.getChildCount());
        assertTrue(name + " right block shows the name", containsText(chat.getChildAt(0), "aNNA"));
        assertTrue(name + " right block shows the answer", containsText(chat.getChildAt(0), right.toUpperCase()));
        assertEquals(name, "", ((EditText) view(a, p + "user_response_edit_text")).getText().toString());
        type(a, p + "user_response_edit_text", right);
        click(a, p + "submit_arrow_image_view");
        assertEquals(name + " no second block after a right answer", 1, chat.getChildCount());
        assertEquals(name, 100, score());
        View nextButton = clickable(chat.getChildAt(0));
        assertNotNull(name + " Next button", nextButton);
        nextButton.performClick();
        next(a, next);
        assertTrue(name, a.isFinishing());

        Activity g = start(round);
        ViewGroup main = (ViewGroup) view(g, p + "main_layout");
        int before = main.getChildCount();
        click(g, giveUpIcon);
        assertEquals(name, before + 1, main.getChildCount());
        click(g, "standard_no_bonus_round_pop_up");
        assertEquals(name, before, main.getChildCount());
        assertNothingStarted(g);
        click(g, giveUpIcon);
        click(g, "standard_yes_bonus_round_pop_up");
        next(g, nextRiddle);
        assertTrue(name, g.isFinishing());
        assertEquals(name, 100, score());
    }

    private static boolean containsText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (containsText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

package com.garvatia.cockeyesapp.activity.game.part3.riddle10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.GiveUpChatActivity;
import com.garvatia.cockeyesapp.activity.game.part3.StandardTipPopUp;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Shared steps for the part 3 riddle 10 to 12 tests. */
public final class P3Support {

    private P3Support() {
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyCockEye", 0);
    }

    public static int score() {
        return prefs().getInt("UserCockEyeScores", 0);
    }

    public static void setScore(int s) {
        prefs().edit().putInt("UserCockEyeScores", s).commit();
    }

    public static void setUser(String name, String avatar) {
        prefs().edit().putString("nameKey", name).putString("imageAvatar", avatar).commit();
    }

    public static CockEyeUserSharedPref pref() {
        return new CockEyeUserSharedPref(RuntimeEnvironment.getApplication());
    }

    public static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Marks hint line 1 used, so a later reset of all lines can be seen. */
    public static void dirtyHints() {
        pref().onSaveTagHintLine1(str(R.string.used));
    }

    public static void assertHintsReset() {
        String n = str(R.string.not_yet_use);
        CockEyeUserSharedPref p = pref();
        assertEquals(n, p.onGetHintLine1Status());
        assertEquals(n, p.onGetHintLine2Status());
        assertEquals(n, p.onGetHintLine3Status());
        assertEquals(n, p.onGetHintLine4Status());
    }

    public static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    public static <T extends Activity> T start(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Starts the activity an intent names, as the app would. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> c =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Pops the next started intent and checks it targets c. */
    public static Intent assertStarted(Activity from, Class<?> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + c.getSimpleName(), i);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Checks c was started for a result with this request code, and returns its intent. */
    public static Intent assertStartedForResult(Activity from, Class<?> c, int requestCode) {
        ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started, expected " + c.getSimpleName(), r);
        assertEquals(c.getName(), r.intent.getComponent().getClassName());
        assertEquals(requestCode, r.requestCode);
        return r.intent;
    }

    public static void assertNothingStarted(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(null, i);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        assertTrue(v.performClick());
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static int vis(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Finds the first view with a click listener inside root (the Next of a chat block). */
    public static View findClickable(View root) {
        if (root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int k = 0; k < g.getChildCount(); k++) {
                View f = findClickable(g.getChildAt(k));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Riddle screen start: empty answer toasts, a wrong one clears the field and opens the wrong
     * pop-up, the profile icon opens the profile and help opens the hint screen for result 2.
     */
    public static void checkRiddleBasics(Activity r, Class<?> wrongPopUp, Class<?> hint, Class<?> profile) {
        int before = score();
        type(r, R.id.edit_text_answer, "   ");
        click(r, R.id.click_submit_answer_image_view);
        assertEquals("Please Input Text", lastToast());
        assertNothingStarted(r);

        type(r, R.id.edit_text_answer, "nonsense");
        click(r, R.id.click_submit_answer_image_view);
        assertEquals("", text(r, R.id.edit_text_answer));
        assertStarted(r, wrongPopUp);
        assertEquals(before, score());

        click(r, R.id.drawer_profile_image_view);
        assertStarted(r, profile);
        click(r, R.id.help);
        assertStartedForResult(r, hint, 2);
    }

    /** Ids of one riddle's hint screen. */
    public static final class HintIds {
        final int[] lines;
        final int confirm, yes, no, lineNumber;
        final Class<?>[] popUps;

        public HintIds(int[] lines, int confirm, int yes, int no, int lineNumber, Class<?>... popUps) {
            this.lines = lines;
            this.confirm = confirm;
            this.yes = yes;
            this.no = no;
            this.lineNumber = lineNumber;
            this.popUps = popUps;
        }
    }

    private static String status(int line) {
        CockEyeUserSharedPref p = pref();
        switch (line) {
            case 0: return p.onGetHintLine1Status();
            case 1: return p.onGetHintLine2Status();
            case 2: return p.onGetHintLine3Status();
            default: return p.onGetHintLine4Status();
        }
    }

    /**
     * Help screen from its start: tabs, tip pop-up, the hint-line flow on lines 1 and 2 (focus,
     * refocus, confirm, No, Yes, reopen free), each line's pop-up, and close.
     */
    public static void checkHintScreen(Class<? extends Activity> hintClass, HintIds ids) {
        setScore(1000);
        setUser("aNNA", "avatar_girl");
        Activity h = start(hintClass);
        String focus = str(R.string.focus), notYet = str(R.string.not_yet_use), used = str(R.string.used);

        click(h, R.id.tips);
        assertEquals(View.VISIBLE, vis(h, R.id.tips_layout));
        assertEquals(View.GONE, vis(h, R.id.hints_layout));
        assertEquals(View.GONE, vis(h, R.id.give_up_layout));
        click(h, R.id.hints);
        assertEquals(View.GONE, vis(h, R.id.tips_layout));
        assertEquals(View.VISIBLE, vis(h, R.id.hints_layout));
        assertEquals(View.GONE, vis(h, R.id.give_up_layout));
        click(h, R.id.give_up);
        assertEquals(View.GONE, vis(h, R.id.tips_layout));
        assertEquals(View.GONE, vis(h, R.id.hints_layout));
        assertEquals(View.VISIBLE, vis(h, R.id.give_up_layout));
        click(h, R.id.tips_layout);
        assertStarted(h, StandardTipPopUp.class);

        // first tap focuses, a tap on another line moves the focus there
        click(h, ids.lines[0]);
        assertEquals(focus, status(0));
        click(h, ids.lines[1]);
        assertEquals(notYet, status(0));
        assertEquals(focus, status(1));
        assertNothingStarted(h);
        assertEquals(View.GONE, vis(h, ids.confirm));

        // second tap asks; No hides the question at no cost
        click(h, ids.lines[1]);
        assertEquals(View.VISIBLE, vis(h, ids.confirm));
        assertEquals(str(R.string.hint_line_number_2), text(h, ids.lineNumber));
        for (int l : ids.lines) {
            assertEquals(View.GONE, vis(h, l));
        }
        click(h, ids.no);
        assertEquals(View.GONE, vis(h, ids.confirm));
        for (int l : ids.lines) {
            assertEquals(View.VISIBLE, vis(h, l));
        }
        assertEquals(1000, score());
        assertNothingStarted(h);

        // Yes opens line 2's pop-up, costs scores_100 and marks it used
        click(h, ids.lines[1]);
        click(h, ids.yes);
        assertStarted(h, ids.popUps[1]);
        assertEquals(900, score());
        assertEquals(used, status(1));
        assertEquals(View.GONE, vis(h, ids.confirm));
        assertEquals(View.VISIBLE, vis(h, ids.lines[1]));

        // a used line reopens its pop-up for free
        click(h, ids.lines[1]);
        assertStarted(h, ids.popUps[1]);
        assertEquals(900, score());

        // every line's pop-up shows and closes
        for (Class<?> p : ids.popUps) {
            Activity pop = open(new Intent(h, p));
            View close = findClickable(pop.findViewById(android.R.id.content));
            assertNotNull(close);
            close.performClick();
            assertTrue(p.getSimpleName(), pop.isFinishing());
        }

        click(h, R.id.btn_keep_trying);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(h).getResultCode());
        assertTrue(h.isFinishing());
        Activity h2 = start(hintClass);
        click(h2, R.id.close_image);
        assertTrue(h2.isFinishing());
    }

    /**
     * Give up from the help screen: costs scores_500, opens GiveUpChatActivity with the riddle
     * number for result 3, and whatever comes back closes the help screen with RESULT_OK.
     * Returns the chat intent.
     */
    public static Intent checkHintGiveUp(Class<? extends Activity> hintClass, int riddle) {
        setScore(700);
        Activity h = start(hintClass);
        click(h, R.id.give_up);
        click(h, R.id.btn_give_up);
        assertEquals(200, score());
        assertEquals(View.GONE, vis(h, R.id.give_up_layout));
        Intent chat = assertStartedForResult(h, GiveUpChatActivity.class, 3);
        assertEquals(riddle, chat.getIntExtra("riddle", -1));
        shadowOf(h).receiveResult(chat, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_OK, shadowOf(h).getResultCode());
        assertTrue(h.isFinishing());
        return chat;
    }

    /** One bonus round's ids and answers. */
    public static final class Round {
        final Class<? extends Activity> round;
        final int edit, submit, responses, giveUp;
        final String right;
        final Class<?> next, giveUpNext;

        public Round(Class<? extends Activity> round, int edit, int submit, int responses, int giveUp,
                     String right, Class<?> next, Class<?> giveUpNext) {
            this.round = round;
            this.edit = edit;
            this.submit = submit;
            this.responses = responses;
            this.giveUp = giveUp;
            this.right = right;
            this.next = next;
            this.giveUpNext = giveUpNext;
        }
    }

    /**
     * One bonus round: empty answer toasts, a wrong one adds a chat block and no score, a right
     * one on the first try adds a block and scores_100 and its Next opens the following screen;
     * the give-up option's No closes it and Yes opens the next riddle.
     */
    public static void checkRound(Round r) {
        String name = r.round.getSimpleName();
        setUser("aNNA", "avatar_tiger");
        setScore(1000);
        Activity a = start(r.round);
        LinearLayout responses = (LinearLayout) a.findViewById(r.responses);

        click(a, r.submit);
        assertEquals(name, "Please Enter Your Answer !", lastToast());
        assertEquals(name, 0, responses.getChildCount());

        type(a, r.edit, "surely not this");
        click(a, r.submit);
        assertEquals(name, 1, responses.getChildCount());
        assertEquals(name, 1000, score());
        assertEquals(name, "", text(a, r.edit));
        assertNothingStarted(a);

        // give-up option: No removes it, Yes leaves for the next riddle
        click(a, r.giveUp);
        assertNotNull(name, a.findViewById(R.id.standard_no_bonus_round_pop_up));
        click(a, R.id.standard_no_bonus_round_pop_up);
        assertEquals(name, null, a.findViewById(R.id.standard_no_bonus_round_pop_up));
        click(a, r.giveUp);
        click(a, R.id.standard_yes_bonus_round_pop_up);
        assertStarted(a, r.giveUpNext);
        assertTrue(name, a.isFinishing());

        Activity b = start(r.round);
        responses = (LinearLayout) b.findViewById(r.responses);
        type(b, r.edit, "  " + r.right.toUpperCase() + " ");
        click(b, r.submit);
        assertEquals(name, 1100, score());
        assertEquals(name, 1, responses.getChildCount());
        View next = findClickable(responses.getChildAt(0));
        assertNotNull(name + " has no Next", next);
        next.performClick();
        assertStarted(b, r.next);
        assertTrue(name, b.isFinishing());
    }
}

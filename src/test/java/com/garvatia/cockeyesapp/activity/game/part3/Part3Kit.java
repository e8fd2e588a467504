package com.garvatia.cockeyesapp.activity.game.part3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.GameTestSupport;
import com.garvatia.cockeyesapp.activity.profile.ProfileLanscapeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared steps for the part 3 tests: preferences, screen helpers, and the walks every riddle
 * repeats in its own code (riddle screen, correct pop-up, help screen, give up, bonus round).
 * Ids are built from the riddle number where the layouts name them so.
 */
public final class Part3Kit {

    /** The stored player name; screens show it as {@link #CAP}. */
    public static final String NAME = "aNNA";
    public static final String CAP = "Anna";
    private static final String PKG = "com.garvatia.cockeyesapp.activity.game.part3.riddle";

    private Part3Kit() {
    }

    // ------------------------------------------------------------------ preferences

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyCockEye", 0);
    }

    public static int score() {
        return prefs().getInt("UserCockEyeScores", 0);
    }

    public static void setScore(int score) {
        prefs().edit().putInt("UserCockEyeScores", score).commit();
    }

    public static void setUser(String name, String avatar) {
        prefs().edit().putString("nameKey", name).putString("imageAvatar", avatar).commit();
    }

    public static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    public static int id(String name) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        assertTrue("no id " + name, id != 0);
        return id;
    }

    /** The four hint-line statuses as stored, e.g. [used, focus, not_yet_use, not_yet_use]. */
    public static String[] hintStatuses() {
        String[] out = new String[4];
        for (int k = 0; k < 4; k++) {
            out[k] = prefs().getString("HintLine" + (k + 1) + "TagStatusKey", str(R.string.not_yet_use));
        }
        return out;
    }

    public static void setHintStatuses(String... statuses) {
        SharedPreferences.Editor e = prefs().edit();
        for (int k = 0; k < 4; k++) {
            e.putString("HintLine" + (k + 1) + "TagStatusKey", statuses[k]);
        }
        e.commit();
    }

    /** Puts every hint line in a non-reset state (used or focus), to see a later reset. */
    public static void dirtyHints() {
        String used = str(R.string.used);
        setHintStatuses(used, str(R.string.focus), used, used);
    }

    public static void assertHintsReset() {
        String none = str(R.string.not_yet_use);
        assertArrayEquals(new String[]{none, none, none, none}, hintStatuses());
    }

    // ------------------------------------------------------------------ screens

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity an intent names, as the app would. */
    public static Activity open(Intent intent) {
        return start(cls(intent.getComponent().getClassName()), intent);
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> cls(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks a view as a player can (see {@link GameTestSupport#tap}), then runs what the click posted. */
    public static void click(Activity activity, int id) {
        String name = activity.getResources().getResourceEntryName(id);
        View view = activity.findViewById(id);
        assertNotNull("no view " + name, view);
        GameTestSupport.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, String idName) {
        click(activity, id(idName));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static int vis(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static int drawableRes(Activity activity, int imageViewId) {
        ImageView view = activity.findViewById(imageViewId);
        assertNotNull("no image", view.getDrawable());
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Class name of the next activity started from {@code activity}, or null when none was. */
    public static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Pops the next started intent and checks it targets {@code expected}. */
    public static Intent assertNext(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static void assertNothingStarted(Activity activity) {
        assertNull(next(activity));
    }

    /** Checks {@code expected} was started for a result with {@code request}; pops it from both lists. */
    public static Intent forResult(Activity activity, Class<?> expected, int request) {
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result, expected " + expected.getSimpleName(), started);
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        assertEquals(request, started.requestCode);
        assertSame(started.intent, shadowOf(activity).getNextStartedActivity());
        return started.intent;
    }

    /** Texts of every TextView under {@code root}. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** True when some TextView under {@code root} shows a text containing {@code part}. */
    public static boolean showsText(View root, String part) {
        for (String t : texts(root)) {
            if (t.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** The first view with a click listener under {@code root} (a chat block's Next, a pop-up's close). */
    public static View clickable(View root) {
        if (root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ one riddle

    /**
     * One riddle: its number, screen, help screen, bonus round and next riddle. Riddles 2, 5, 7,
     * 8 and 9 show their verdicts as panels and name their views "part_3_riddle_N_..."; the others
     * open pop-up screens from views with plain ids.
     */
    public static final class Riddle {
        public final int n;
        public final Class<? extends Activity> screen;
        public final Class<? extends Activity> help;
        public final Class<?> bonus;
        public final Class<?> next;
        final boolean panels;
        /** Which line's close id each hint pop-up uses (riddle 3's line 2 reuses line 3's). */
        int[] closeLines = {1, 2, 3, 4};
        /** Where the correct pop-up's No leads, when not to {@link #next} (riddle 11: its intro). */
        Class<?> popUpNo;
        /** Back on the help screen closes it as a cancel, unless the riddle's code keeps the screen. */
        boolean helpBackCancels = true;

        public Riddle(int n, Class<? extends Activity> screen, Class<? extends Activity> help, Class<?> bonus,
                      Class<?> next) {
            this.n = n;
            this.screen = screen;
            this.help = help;
            this.bonus = bonus;
            this.next = next;
            this.panels = n == 2 || n == 5 || n == 7 || n == 8 || n == 9;
        }

        public Riddle closeLines(int... lines) {
            closeLines = lines;
            return this;
        }

        public Riddle popUpNo(Class<?> target) {
            popUpNo = target;
            return this;
        }

        public Riddle helpBackKeeps() {
            helpBackCancels = false;
            return this;
        }

        String p() {
            return "part_3_riddle_" + n + "_";
        }

        public int edit() {
            return panels ? id(p() + "submit_answer_edit_text") : R.id.edit_text_answer;
        }

        public int submit() {
            return panels ? id(p() + "submit_answer_image_view") : R.id.click_submit_answer_image_view;
        }

        public int profile() {
            return panels ? id(p() + "drawer_profile_image_view") : R.id.drawer_profile_image_view;
        }

        public int helpIcon() {
            return panels ? id(p() + "hint_image_view") : R.id.help;
        }

        public Class<? extends Activity> hintPopUp(int line) {
            return cls(PKG + n + ".Part3Riddle" + n + "HintLine" + line + "PopUpActivity");
        }

        public void answer(Activity screen, String text) {
            type(screen, edit(), text);
            click(screen, submit());
        }

        /** Opens the help screen from the riddle's icon; returns its intent (request 2). */
        public Intent openHelp(Activity screen) {
            click(screen, helpIcon());
            return forResult(screen, help, 2);
        }
    }

    /**
     * The riddle's profile icon opens the profile; its help icon opens the help screen, a
     * cancelled return keeps the riddle and any other closes it (after opening {@code afterOk}
     * when not null).
     */
    public static void iconsAndHelpResult(Riddle r, Class<?> afterOk) {
        Activity screen = start(r.screen);
        click(screen, r.profile());
        assertNext(screen, ProfileLanscapeActivity.class);
        assertFalse(screen.isFinishing());
        Intent help = r.openHelp(screen);
        shadowOf(screen).receiveResult(help, Activity.RESULT_CANCELED, null);
        assertFalse(screen.isFinishing());
        assertNothingStarted(screen);
        shadowOf(screen).receiveResult(help, Activity.RESULT_OK, null);
        if (afterOk != null) {
            assertNext(screen, afterOk);
        }
        assertTrue(screen.isFinishing());
    }

    /**
     * A pop-up-style riddle before a right answer: blank input toasts and is cleared, a wrong one
     * clears the field and opens the wrong pop-up (which closes) at no cost; the icons as in
     * {@link #iconsAndHelpResult}.
     */
    public static void riddleBasics(Riddle r, Class<? extends Activity> wrong, Class<?> afterHelpOk) {
        setScore(1000);
        Activity screen = start(r.screen);
        r.answer(screen, "   ");
        assertEquals("Please Input Text", toast());
        assertEquals("", text(screen, r.edit()));
        assertNothingStarted(screen);
        r.answer(screen, "surely not this");
        assertEquals("", text(screen, r.edit()));
        assertNext(screen, wrong);
        assertEquals(1000, score());
        assertFalse(screen.isFinishing());
        Activity popUp = start(wrong);
        click(popUp, R.id.close_riddle_1_image_view);
        assertTrue(popUp.isFinishing());
        iconsAndHelpResult(r, afterHelpOk);
    }

    /**
     * Riddles 1, 3, 4, 6, 11: {@link #riddleBasics}; a right answer (any case, spaces trimmed)
     * adds scores_500 and opens the correct pop-up for request 1, whose cancelled return opens the
     * next riddle, while its No, which opens that itself, only finishes the riddle; then the pop-up
     * itself ({@link #correctPopUp}, No to {@code r.popUpNo} when set).
     */
    public static void popUpRiddle(Riddle r, String answer, Class<? extends Activity> correct,
                                   Class<? extends Activity> wrong) {
        riddleBasics(r, wrong, null);
        setScore(1000);
        Activity screen = start(r.screen);
        r.answer(screen, "  " + answer.toUpperCase() + " ");
        assertEquals(1500, score());
        Intent popUp = forResult(screen, correct, 1);
        assertFalse(screen.isFinishing());
        shadowOf(screen).receiveResult(popUp, Activity.RESULT_CANCELED, null);
        assertNext(screen, r.next);
        assertTrue(screen.isFinishing());
        Activity again = start(r.screen);
        r.answer(again, answer);
        popUp = forResult(again, correct, 1);
        Activity no = open(popUp);
        click(no, R.id.user_confirm_no_button);
        assertNext(no, r.popUpNo != null ? r.popUpNo : r.next);
        shadowOf(again).receiveResult(popUp, shadowOf(no).getResultCode(), null);
        assertNothingStarted(again);
        assertTrue(again.isFinishing());
        correctPopUp(correct, r.bonus, r.popUpNo != null ? r.popUpNo : r.next, true);
    }

    /**
     * A correct pop-up: shows the player's avatar; Yes opens the bonus round, No the next
     * riddle, close only finishes; each resets the four hint lines (close only if
     * {@code closeResets}: riddle 10's second pop-up leaves that to its riddle).
     */
    public static void correctPopUp(Class<? extends Activity> popUpType, Class<?> bonus, Class<?> next,
                                    boolean closeResets) {
        setUser(NAME, "avatar_tiger");
        int[] buttons = {R.id.user_confirm_yes_button, R.id.user_confirm_no_button, R.id.close_riddle_1_image_view};
        Class<?>[] targets = {bonus, next, null};
        for (int i = 0; i < 3; i++) {
            dirtyHints();
            Activity popUp = start(popUpType);
            assertEquals(R.mipmap.avatar_tiger, drawableRes(popUp, R.id.user_confirm_profile_image_view));
            click(popUp, buttons[i]);
            if (targets[i] == null) {
                assertNothingStarted(popUp);
            } else {
                assertNext(popUp, targets[i]);
            }
            assertTrue(popUp.isFinishing());
            if (targets[i] != null || closeResets) {
                assertHintsReset();
            }
        }
    }

    /**
     * Riddles 2, 5, 7, 8, 9 judge on the screen itself: {@code blank} toasts; a wrong answer
     * clears the field and shows the wrong panel, which closes, at no cost; the profile icon; a
     * right answer (any case, spaces trimmed) adds scores_500 and shows the correct panel with the
     * avatar, whose Yes opens the bonus round and No / close the next riddle, each resetting the
     * hints; the help icon's results. Returns the screen of the first right answer.
     */
    public static Activity panelRiddle(Riddle r, String answer, String blank) {
        String p = r.p();
        setUser(NAME, "avatar_tiger");
        setScore(1000);
        Activity a = start(r.screen);
        r.answer(a, blank);
        assertEquals("Please Enter Your Answer !", toast());
        assertEquals("", text(a, r.edit()));
        assertNull(a.findViewById(id(p + "response_incorrect_close_image_view")));

        r.answer(a, "surely not this");
        assertEquals("", text(a, r.edit()));
        assertNull(a.findViewById(R.id.user_confirm_yes_button));
        click(a, p + "response_incorrect_close_image_view");
        assertNull("wrong panel closes", a.findViewById(id(p + "response_incorrect_close_image_view")));
        assertEquals(1000, score());
        assertNothingStarted(a);

        dirtyHints();
        r.answer(a, "  " + answer + " ");
        assertEquals(1500, score());
        assertEquals(R.mipmap.avatar_tiger, drawableRes(a, R.id.user_confirm_profile_image_view));
        click(a, R.id.user_confirm_yes_button);
        assertNext(a, r.bonus);
        assertTrue(a.isFinishing());
        assertHintsReset();

        for (String exit : new String[]{"user_confirm_no_button", p + "response_correct_close_image_view"}) {
            Activity b = start(r.screen);
            dirtyHints();
            r.answer(b, answer.toUpperCase());
            click(b, exit);
            assertNext(b, r.next);
            assertTrue(b.isFinishing());
            assertHintsReset();
        }
        assertEquals(2500, score());
        iconsAndHelpResult(r, null);
        return a;
    }

    // ------------------------------------------------------------------ help screen

    private static int[] icons(Activity help, int n) {
        int[] res = new int[4];
        for (int k = 0; k < 4; k++) {
            res[k] = drawableRes(help, id("part_3_riddle_" + n + "_hint_line_" + (k + 1) + "_image_view"));
        }
        return res;
    }

    private static void assertLines(Activity help, int n, int visibility) {
        for (int k = 1; k <= 4; k++) {
            assertEquals("line " + k, visibility, vis(help, id("part_3_riddle_" + n + "_hint_line_" + k)));
        }
    }

    /**
     * A help screen opened from its riddle: no Yes shows before a line is chosen; each tab shows
     * only its panel; the tip panel opens a tip. Hint lines: a first tap focuses a line (a focused one goes back, a used one stays), a
     * second asks with the line's number and hides the lines; No hides the question at no cost;
     * Yes opens that line's pop-up, costs scores_100 and marks it used; a used line reopens for
     * free. The icons follow the statuses, also when the screen opens; a line focused before
     * goes straight to the question; a line of unknown status is left alone. Each hint pop-up
     * closes; close and keep trying return cancelled (the riddle stays); Back cancels or keeps the
     * screen as the riddle's code does.
     */
    public static void helpScreen(Riddle r) {
        int n = r.n;
        String line = "part_3_riddle_" + n + "_hint_line_";
        String ask = "part3_riddle" + n + "_hint_";
        String none = str(R.string.not_yet_use), focus = str(R.string.focus), used = str(R.string.used);
        int notYet = R.mipmap.hint_button_line_not_yet_selected, choice = R.mipmap.hint_button_line_choice;
        int selected = R.mipmap.hint_button_line_selected;
        setUser(NAME, "");
        setScore(1000);
        Activity riddle = start(r.screen);
        Intent helpIntent = r.openHelp(riddle);
        Activity h = start(r.help, helpIntent);
        assertFalse("no Yes before a line is chosen", h.findViewById(id(ask + "confirm_yes_button")).isShown());

        int[] tabs = {R.id.hints, R.id.give_up, R.id.tips};
        int[] panels = {R.id.hints_layout, R.id.give_up_layout, R.id.tips_layout};
        for (int t = 0; t < 3; t++) {
            click(h, tabs[t]);
            for (int q = 0; q < 3; q++) {
                assertEquals(t + "/" + q, t == q ? View.VISIBLE : View.GONE, vis(h, panels[q]));
            }
            assertEquals("lines with hints " + t, t == 0, h.findViewById(id(line + "1")).isShown());
            assertEquals("give up with its tab " + t, t == 1, h.findViewById(R.id.btn_give_up).isShown());
        }
        click(h, R.id.tips_layout);
        assertNext(h, StandardTipPopUp.class);
        assertFalse(h.isFinishing());
        click(h, R.id.hints);

        int confirm = id(ask + "yes_no_confirm");
        click(h, line + "2");
        assertArrayEquals(new String[]{none, focus, none, none}, hintStatuses());
        click(h, line + "3");
        assertArrayEquals(new String[]{none, none, focus, none}, hintStatuses());
        assertArrayEquals(new int[]{notYet, notYet, choice, notYet}, icons(h, n));
        assertEquals(View.GONE, vis(h, confirm));
        assertNothingStarted(h);

        click(h, line + "3");
        assertEquals(View.VISIBLE, vis(h, confirm));
        assertEquals(str(R.string.hint_line_number_3), text(h, id(ask + "line_number_text_view")));
        assertLines(h, n, View.GONE);
        click(h, ask + "confirm_no_button");
        assertEquals(View.GONE, vis(h, confirm));
        assertLines(h, n, View.VISIBLE);
        assertEquals(focus, hintStatuses()[2]);
        assertEquals(1000, score());
        assertNothingStarted(h);

        click(h, line + "3");
        click(h, ask + "confirm_yes_button");
        assertNext(h, r.hintPopUp(3));
        assertEquals(900, score());
        assertEquals(used, hintStatuses()[2]);
        assertEquals(selected, icons(h, n)[2]);
        assertEquals(View.GONE, vis(h, confirm));
        assertLines(h, n, View.VISIBLE);
        click(h, line + "3");
        assertNext(h, r.hintPopUp(3));
        assertEquals(900, score());

        click(h, line + "1");
        assertArrayEquals(new String[]{focus, none, used, none}, hintStatuses());
        int cost = 900;
        for (int k : new int[]{1, 2, 4}) {
            if (!focus.equals(hintStatuses()[k - 1])) {
                click(h, line + k);
            }
            click(h, line + k);
            click(h, ask + "confirm_yes_button");
            assertNext(h, r.hintPopUp(k));
            cost -= 100;
            assertEquals(cost, score());
            assertEquals(used, hintStatuses()[k - 1]);
            assertEquals(View.GONE, vis(h, confirm));
            assertLines(h, n, View.VISIBLE);
        }
        assertArrayEquals(new String[]{used, used, used, used}, hintStatuses());

        setHintStatuses(used, focus, none, used);
        Activity again = start(r.help);
        assertArrayEquals(new int[]{selected, choice, notYet, selected}, icons(again, n));
        click(again, line + "2");
        assertEquals(View.VISIBLE, vis(again, confirm));

        setHintStatuses("?", "?", "?", "?");
        Activity unknown = start(r.help);
        for (int k = 1; k <= 4; k++) {
            click(unknown, line + k);
        }
        assertArrayEquals("a line of unknown status is left alone", new String[]{"?", "?", "?", "?"}, hintStatuses());
        assertEquals(View.GONE, vis(unknown, confirm));
        assertNothingStarted(unknown);

        for (int k = 1; k <= 4; k++) {
            Activity popUp = start(r.hintPopUp(k));
            click(popUp, line + r.closeLines[k - 1] + "_close_image_view");
            assertTrue(popUp.isFinishing());
        }

        click(h, R.id.close_image);
        assertTrue(h.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(h).getResultCode());
        shadowOf(riddle).receiveResult(helpIntent, shadowOf(h).getResultCode(), null);
        assertFalse("the riddle stays after close", riddle.isFinishing());
        Activity k = start(r.help);
        click(k, R.id.give_up);
        click(k, R.id.btn_keep_trying);
        assertTrue(k.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(k).getResultCode());
        Activity b = start(r.help);
        b.onBackPressed();
        assertEquals("Back on help " + n, r.helpBackCancels, b.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(b).getResultCode());
    }

    /**
     * Give up from the riddle's help: costs scores_500 and opens the give-up chat of that riddle
     * (request 3); the chat shows the avatar, its Yes opens the bonus round and No the next
     * riddle, both resetting hints (skipped when {@code r.bonus} is null); the chat's return
     * closes the help screen with RESULT_OK, which closes the riddle (after opening
     * {@code afterOk} when not null). Returns the chat intent.
     */
    public static Intent giveUp(Riddle r, Class<?> afterOk) {
        setUser(NAME, "avatar_owl");
        setScore(1000);
        Activity riddle = start(r.screen);
        Intent helpIntent = r.openHelp(riddle);
        Activity h = start(r.help, helpIntent);
        click(h, R.id.give_up);
        assertEquals(View.VISIBLE, vis(h, R.id.give_up_layout));
        click(h, R.id.btn_give_up);
        assertEquals(500, score());
        assertEquals(View.GONE, vis(h, R.id.give_up_layout));
        Intent chatIntent = forResult(h, GiveUpChatActivity.class, 3);
        assertEquals(r.n, chatIntent.getIntExtra("riddle", -1));

        Class<?>[] targets = {r.bonus, r.next};
        int[] buttons = {R.id.yes, R.id.no};
        for (int i = 0; r.bonus != null && i < 2; i++) {
            dirtyHints();
            Activity chat = start(GiveUpChatActivity.class, new Intent(chatIntent));
            assertEquals(R.mipmap.avatar_owl, drawableRes(chat, R.id.user_image));
            click(chat, buttons[i]);
            assertNext(chat, targets[i]);
            assertTrue(chat.isFinishing());
            assertHintsReset();
        }

        shadowOf(h).receiveResult(chatIntent, Activity.RESULT_CANCELED, null);
        assertTrue(h.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(h).getResultCode());
        shadowOf(riddle).receiveResult(helpIntent, shadowOf(h).getResultCode(), null);
        if (afterOk != null) {
            assertNext(riddle, afterOk);
        }
        assertTrue(riddle.isFinishing());
        assertEquals(500, score());
        return chatIntent;
    }

    // ------------------------------------------------------------------ bonus rounds

    /** One bonus-round screen: its views, an accepted answer, and where Next and give-up Yes lead. */
    public static final class Round {
        public final Class<? extends Activity> type;
        public final int edit, submit, responses, giveUp;
        public final String answer;
        public final Class<?> next, giveUpNext;
        /** Prefix of the round's chat strings, e.g. "part3_riddle_4_bonus_round_1_", or null. */
        String texts;
        /** Form number of the correct block whose Next button is checked by id, or 0. */
        int form;

        public Round(Class<? extends Activity> type, int edit, int submit, int responses, int giveUp, String answer,
                     Class<?> next, Class<?> giveUpNext) {
            this.type = type;
            this.edit = edit;
            this.submit = submit;
            this.responses = responses;
            this.giveUp = giveUp;
            this.answer = answer;
            this.next = next;
            this.giveUpNext = giveUpNext;
        }

        /** A round whose views are named {@code p + "user_response_edit_text"} and so on. */
        public Round(Class<? extends Activity> type, String p, String answer, Class<?> next, Class<?> giveUpNext) {
            this(type, id(p + "user_response_edit_text"), id(p + "submit_arrow_image_view"),
                    id(p + "show_wrong_answer_response"), id(p + "give_up_image_view"), answer, next, giveUpNext);
        }

        public Round texts(String prefix, int form) {
            this.texts = prefix;
            this.form = form;
            return this;
        }

        public void submit(Activity activity, String text) {
            type(activity, edit, text);
            click(activity, submit);
        }

        public ViewGroup blocks(Activity activity) {
            return activity.findViewById(responses);
        }
    }

    /** The string resource {@code base} itself if it exists, then base_text_1, base_text_2, ... */
    private static List<String> strings(String base) {
        List<String> out = new ArrayList<>();
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        int single = res.getIdentifier(base, "string", pkg);
        if (single != 0) {
            out.add(res.getString(single));
        }
        for (int k = 1; res.getIdentifier(base + "_text_" + k, "string", pkg) != 0; k++) {
            out.add(res.getString(res.getIdentifier(base + "_text_" + k, "string", pkg)));
        }
        assertFalse("no strings " + base, out.isEmpty());
        return out;
    }

    /**
     * One bonus round: empty or spaces-only input toasts; a wrong answer adds a block with the
     * player's name and the answer (and the round's wrong texts), clears the field and adds
     * nothing; the give-up option's No removes it and Yes opens the next riddle; on a fresh screen
     * a right first answer (any case, spaces trimmed) adds scores_100 and one block (with the
     * round's correct texts), later submits are ignored, and the block's Next opens the following
     * screen.
     */
    public static void bonusRound(Round r) {
        String name = r.type.getSimpleName();
        setUser(NAME, "avatar_girl");
        setScore(1000);
        Activity a = start(r.type);
        ViewGroup blocks = r.blocks(a);
        r.submit(a, "");
        assertEquals(name, "Please Enter Your Answer !", toast());
        assertEquals(name, 0, blocks.getChildCount());
        r.submit(a, "   ");
        assertEquals(name + " spaces only", 0, blocks.getChildCount());

        r.submit(a, "surely not this");
        assertEquals(name, 1, blocks.getChildCount());
        List<String> wrong = texts(blocks.getChildAt(0));
        assertTrue(name + wrong, wrong.contains(NAME) && wrong.contains("surely not this"));
        if (r.texts != null) {
            assertTrue(name + wrong, wrong.containsAll(strings(r.texts + "wrong_response")));
        }
        assertEquals(name, "", text(a, r.edit));
        assertEquals(name, 1000, score());
        assertNothingStarted(a);

        click(a, r.giveUp);
        assertNotNull(name, a.findViewById(R.id.standard_no_bonus_round_pop_up));
        click(a, R.id.standard_no_bonus_round_pop_up);
        assertNull(name, a.findViewById(R.id.standard_no_bonus_round_pop_up));
        assertFalse(name, a.isFinishing());
        assertNothingStarted(a);
        click(a, r.giveUp);
        click(a, R.id.standard_yes_bonus_round_pop_up);
        assertEquals(name + " give up", r.giveUpNext.getName(), next(a));
        assertTrue(name, a.isFinishing());
        assertEquals(name, 1000, score());

        Activity b = start(r.type);
        blocks = r.blocks(b);
        String typed = "  " + r.answer.toUpperCase() + " ";
        r.submit(b, typed);
        assertEquals(name, 1100, score());
        assertEquals(name, 1, blocks.getChildCount());
        List<String> right = texts(blocks.getChildAt(0));
        assertTrue(name + right, right.contains(NAME) && right.contains(typed));
        if (r.texts != null) {
            assertTrue(name + right, right.containsAll(strings(r.texts + "correct_response")));
        }
        assertEquals(name, "", text(b, r.edit));
        r.submit(b, r.answer);
        assertEquals(name + " a right answer ends the round", 1, blocks.getChildCount());
        assertEquals(name, 1100, score());
        assertNothingStarted(b);
        View next = r.form > 0
                ? blocks.getChildAt(0).findViewById(id("form_" + r.form + "_response_correct_next_image_view"))
                : clickable(blocks.getChildAt(0));
        assertNotNull(name + " Next", next);
        GameTestSupport.tap(next);
        assertEquals(name + " Next", r.next.getName(), next(b));
        assertTrue(name, b.isFinishing());
    }

    /** A right answer on try 1 to 4 earns 100, 50, 20, 0; on later tries nothing; later submits count for nothing. */
    public static void scoresByTry(Round r, String right) {
        int[] earned = {100, 50, 20, 0, 0};
        for (int tries = 1; tries <= earned.length; tries++) {
            setScore(1000);
            Activity a = start(r.type);
            for (int wrong = 1; wrong < tries; wrong++) {
                r.submit(a, "wrong " + wrong);
            }
            assertEquals(1000, score());
            r.submit(a, right);
            assertEquals("right on try " + tries, 1000 + earned[tries - 1], score());
            assertEquals(tries, r.blocks(a).getChildCount());
            r.submit(a, right);
            assertEquals(1000 + earned[tries - 1], score());
            assertEquals(tries, r.blocks(a).getChildCount());
        }
    }
}

package com.garvatia.cockeyesapp.activity.game.part3;

import static org.junit.Assert.assertEquals;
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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared helpers for the tests of part 3 riddles 1 to 3, their help screens, give-up chats and bonus rounds. */
public final class Part3EarlyRiddlesKit {

    private Part3EarlyRiddlesKit() {
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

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

    /** The four hint-line statuses as stored, e.g. [used, focus, not_yet_use, not_yet_use]. */
    public static String[] hintStatuses() {
        String none = str(R.string.not_yet_use);
        SharedPreferences p = prefs();
        return new String[]{p.getString("HintLine1TagStatusKey", none), p.getString("HintLine2TagStatusKey", none),
                p.getString("HintLine3TagStatusKey", none), p.getString("HintLine4TagStatusKey", none)};
    }

    public static void setHintStatuses(String s1, String s2, String s3, String s4) {
        prefs().edit().putString("HintLine1TagStatusKey", s1).putString("HintLine2TagStatusKey", s2)
                .putString("HintLine3TagStatusKey", s3).putString("HintLine4TagStatusKey", s4).commit();
    }

    public static void assertAllHintsUnused() {
        String none = str(R.string.not_yet_use);
        for (String status : hintStatuses()) {
            assertEquals(none, status);
        }
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("clickable view " + activity.getResources().getResourceEntryName(id), view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int editTextId, String text) {
        ((EditText) activity.findViewById(editTextId)).setText(text);
    }

    public static String text(Activity activity, int textViewId) {
        return ((TextView) activity.findViewById(textViewId)).getText().toString();
    }

    /** Class name of the next activity started from {@code activity}, or null when none was. */
    public static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The next activity started for a result from {@code activity}; fails when there is none. */
    public static org.robolectric.shadows.ShadowActivity.IntentForResult nextForResult(Activity activity) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue("an activity was started for a result", started != null);
        // the same start is also listed among the plain started activities: drop it there too
        assertEquals(started.intent, shadowOf(activity).getNextStartedActivity());
        return started;
    }

    public static void assertNext(Activity activity, Class<?> expected) {
        assertEquals(expected.getName(), next(activity));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static int drawableRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** True when some TextView under {@code root} shows a text containing {@code part}. */
    public static boolean showsText(View root, String part) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * One bonus-round screen: its answer field, submit arrow, the layout that collects the chat
     * blocks, its give-up icon, an accepted answer, and where Next and give-up Yes lead.
     */
    public static final class BonusRound {
        public final Class<? extends Activity> type;
        public final int edit;
        public final int submit;
        public final int responses;
        public final int giveUp;
        public final String answer;
        public final Class<? extends Activity> next;
        public final Class<? extends Activity> giveUpTo;

        public BonusRound(Class<? extends Activity> type, int edit, int submit, int responses, int giveUp,
                          String answer, Class<? extends Activity> next, Class<? extends Activity> giveUpTo) {
            this.type = type;
            this.edit = edit;
            this.submit = submit;
            this.responses = responses;
            this.giveUp = giveUp;
            this.answer = answer;
            this.next = next;
            this.giveUpTo = giveUpTo;
        }

        public Activity start() {
            return Part3EarlyRiddlesKit.start(type);
        }

        public void submit(Activity activity, String text) {
            type(activity, edit, text);
            click(activity, submit);
        }

        public int blocks(Activity activity) {
            return ((ViewGroup) activity.findViewById(responses)).getChildCount();
        }

        /** The last chat block's Next button: the clickable ImageView in the block just added. */
        public View nextButton(Activity activity) {
            ViewGroup list = activity.findViewById(responses);
            return findClickableImage(list.getChildAt(list.getChildCount() - 1));
        }

        /**
         * Checks what every round shares for this round's own values: a wrong answer adds a
         * block and clears the field; the right one adds a block whose Next opens the following
         * screen; give-up Yes opens the next riddle.
         */
        public void playThrough() {
            Activity activity = start();
            String name = type.getSimpleName();
            submit(activity, "surely not this");
            assertEquals(name + " wrong block", 1, blocks(activity));
            assertEquals(name, "", ((EditText) activity.findViewById(edit)).getText().toString());
            assertTrue(name, showsText(activity.findViewById(responses), "surely not this"));
            submit(activity, "  " + answer.toUpperCase() + " ");
            assertEquals(name + " right block", 2, blocks(activity));
            nextButton(activity).performClick();
            assertEquals(name + " Next", next.getName(), next(activity));
            assertTrue(name, activity.isFinishing());

            activity = start();
            click(activity, giveUp);
            click(activity, R.id.standard_yes_bonus_round_pop_up);
            assertEquals(name + " give up", giveUpTo.getName(), next(activity));
            assertTrue(name, activity.isFinishing());
        }
    }

    private static View findClickableImage(View view) {
        if (view instanceof ImageView && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findClickableImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Plays a riddle's help screen once through what differs between riddles: each hint line,
     * tapped twice and confirmed, opens its own pop-up for 100; close returns cancelled; give up
     * costs 500, names the riddle to the chat, and passes the chat's return up as RESULT_OK.
     */
    public static void playHelpScreen(Class<? extends Activity> helpType, int riddle, int[] lines, int confirmYes,
                                      Class<?>[] popUps) {
        setScore(1000);
        Activity help = start(helpType);
        for (int i = 0; i < lines.length; i++) {
            click(help, lines[i]);
            click(help, lines[i]);
            click(help, confirmYes);
            assertEquals("line " + (i + 1), popUps[i].getName(), next(help));
            assertEquals(900 - 100 * i, score());
        }
        String used = str(R.string.used);
        org.junit.Assert.assertArrayEquals(new String[]{used, used, used, used}, hintStatuses());
        click(help, R.id.close_image);
        assertTrue(help.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(help).getResultCode());

        help = start(helpType);
        click(help, R.id.give_up);
        assertEquals(View.VISIBLE, help.findViewById(R.id.give_up_layout).getVisibility());
        click(help, R.id.btn_give_up);
        assertEquals(100, score());
        org.robolectric.shadows.ShadowActivity.IntentForResult chat = nextForResult(help);
        assertEquals(GiveUpChatActivity.class.getName(), chat.intent.getComponent().getClassName());
        assertEquals(riddle, chat.intent.getIntExtra("riddle", 0));
        shadowOf(help).receiveResult(chat.intent, Activity.RESULT_CANCELED, null);
        assertTrue(help.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(help).getResultCode());
    }
}

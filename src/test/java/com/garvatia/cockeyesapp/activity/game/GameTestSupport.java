package com.garvatia.cockeyesapp.activity.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Assert;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Small helpers shared by the game screen tests. */
public final class GameTestSupport {

    private GameTestSupport() {
    }

    /** Starts a screen the way the app does: an explicit intent, then create/start/resume. */
    public static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
    }

    /** Class name of the next activity the given one started, or null when none. */
    public static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Taps a view as a player can: only when it is shown and enabled and, once laid out and
     * scrolled to as a player would, has a size inside the window.
     */
    public static void tap(View view) {
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        Assert.assertTrue(name + " is on screen", view.isShown());
        Assert.assertTrue(name + " is enabled", view.isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        Assert.assertTrue(name + " has a size inside the window", view.getWidth() > 0 && view.getHeight() > 0
                && at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= window.getWidth()
                && at[1] + view.getHeight() <= window.getHeight());
        Assert.assertTrue(name + " is clickable", view.performClick());
    }

    /** Checks that each view is (or is not) shown to the player. */
    public static void assertShown(boolean shown, Activity activity, int... ids) {
        for (int id : ids) {
            Assert.assertEquals(activity.getResources().getResourceEntryName(id), shown, activity.findViewById(id).isShown());
        }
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

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Resource the image view's drawable was loaded from (0 when none). */
    public static int imageRes(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}

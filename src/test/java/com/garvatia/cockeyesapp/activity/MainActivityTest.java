/*
 * Starts the app the way a launcher does, by resolving the manifest's launch intent and building
 * that activity, then prints its visible view tree. It checks that the game, map and credits views
 * are shown. It then taps the game image and expects OpeningActivity to be started and the start
 * screen to be finishing.
 */
package com.garvatia.cockeyesapp.activity;

import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Launches what the manifest names as LAUNCHER, as a device would, and prints what it shows. */
    @Test
    public void launcherShowsStartScreenAndGameOpensOpening() throws Exception {
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // so the next line would then throw.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.garvatia.cockeyesapp");
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Start screen of " + activity.getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");

        assertTrue(activity.findViewById(R.id.game_image_view).isShown());
        assertTrue(activity.findViewById(R.id.opening_page_map_image_view).isShown());
        assertTrue(activity.findViewById(R.id.credits_text_view).isShown());
        tap(activity.findViewById(R.id.game_image_view));
        assertEquals(OpeningActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Prints one line per visible view, indented two spaces deeper per level: the class, the id
     * entry name (such as credits_text_view) and, for a TextView, its quoted text.
     */
    private static void print(View view, String indent) {
        // INVISIBLE and GONE both end the walk here, so the children of a hidden group are skipped
        // even if they are VISIBLE themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + name + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

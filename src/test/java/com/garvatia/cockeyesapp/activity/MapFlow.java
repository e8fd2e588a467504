package com.garvatia.cockeyesapp.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.garvatia.cockeyesapp.R;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Test helpers shared by the map and profile tests: follow started activities, wait for Glide. */
public final class MapFlow {
    private MapFlow() {
    }

    /** Starts the activity that {@code from} started last, with that very intent. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Class name of the activity {@code from} started last, or null; pops it. */
    public static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Touches full-map grid cell {@code position}; returns the started class or null. */
    public static String tapCell(Activity map, int position) {
        clickCell(map, position);
        return started(map);
    }

    /**
     * Touches full-map grid cell {@code position} at its centre, where the code sizes the cells: a
     * fortieth of the width by a sixtieth of the height each, row after row (its row scrolled into view).
     */
    public static void clickCell(Activity map, int position) {
        GridView grid = map.findViewById(R.id.gridview);
        DisplayMetrics metrics = map.getResources().getDisplayMetrics();
        grid.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        grid.getLocationInWindow(at);
        int cellHeight = (int) (metrics.heightPixels / 60f);
        int rowTop = grid.getChildAt(0).getTop() + (position / 40 - grid.getFirstVisiblePosition() / 40) * cellHeight;
        touch(grid.getRootView(), at[0] + (position % 40 + 0.5f) * metrics.widthPixels / 40f, at[1] + rowTop + cellHeight / 2f);
    }

    /** Touches the centre of {@code view} where it lies in its window, as a player's finger does. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touch(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** Touches {@code window} at ({@code x}, {@code y}), which must lie inside it. */
    private static void touch(View window, float x, float y) {
        assertTrue("touch inside the window", x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Runs the main looper until Glide has put a decoded image into the view (at most ~10 s); over an
     * image already there, Glide cross-fades, so its image is the last layer of a TransitionDrawable.
     */
    public static void awaitGlide(ImageView view) throws InterruptedException {
        for (int i = 0; i < 500 && !fromGlide(view.getDrawable()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("Glide put no image into the view", fromGlide(view.getDrawable()));
    }

    private static boolean fromGlide(Drawable drawable) {
        if (drawable instanceof TransitionDrawable) {
            TransitionDrawable layers = (TransitionDrawable) drawable;
            drawable = layers.getDrawable(layers.getNumberOfLayers() - 1);
        }
        return drawable instanceof GlideDrawable;
    }
}

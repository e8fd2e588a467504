package com.garvatia.cockeyesapp.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.garvatia.cockeyesapp.R;

import org.robolectric.Robolectric;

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

    /** Taps full-map grid cell {@code position} through its GridView; returns the started class or null. */
    public static String tapCell(Activity map, int position) {
        clickCell(map, position);
        return started(map);
    }

    /** Taps full-map grid cell {@code position} through its GridView. */
    public static void clickCell(Activity map, int position) {
        GridView grid = map.findViewById(R.id.gridview);
        View cell = grid.getAdapter().getView(position, null, grid);
        grid.performItemClick(cell, position, grid.getAdapter().getItemId(position));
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

package com.garvatia.cockeyesapp.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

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

    /** Runs the main looper until Glide has put a drawable into the view (at most ~10 s). */
    public static Drawable awaitDrawable(ImageView view) throws InterruptedException {
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("Glide put no drawable into the view", view.getDrawable());
        return view.getDrawable();
    }

    /** Centre pixel of the placeholder image shipped as assets/images/{@code name}. */
    public static int assetCentre(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("images/" + name)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        }
    }

    /** Centre pixel of a drawable as it draws (needs native graphics). */
    public static int centre(Drawable drawable) {
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(w / 2, h / 2);
    }

    /** Whether two colours match within what RGB_565 decoding loses (8 per channel). */
    public static boolean near(int a, int b) {
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs(((a >> shift) & 0xff) - ((b >> shift) & 0xff)) > 8) {
                return false;
            }
        }
        return true;
    }
}

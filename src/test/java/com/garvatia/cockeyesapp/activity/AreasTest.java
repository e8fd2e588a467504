/*
 * Checks each of the seven map areas end to end. A fresh full map is touched at a cell inside the
 * area, and the screen it starts must be the area's class. Every marker in that screen's layout is
 * checked for visibility, the pink circle drawable and bounds within the screen, then touched to
 * record the article it starts. The recorded names must equal the table's list in order, and the
 * close button must finish the screen.
 */
package com.garvatia.cockeyesapp.activity;

import static com.garvatia.cockeyesapp.activity.MapFlow.next;
import static com.garvatia.cockeyesapp.activity.MapFlow.started;
import static com.garvatia.cockeyesapp.activity.MapFlow.clickCell;
import static com.garvatia.cockeyesapp.activity.MapFlow.touch;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.fullmap.FullMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AreasTest {

    /** Area letter, a full-map cell inside it, its marker layout, its close button, the articles its markers open. */
    private static final Object[][] AREAS = {
            {"a", 1245, R.id.bottom_dark_greeen_area_relative_layout, R.id.bottom_dark_green_area_close_image_view,
                    "A1 A2 A3 A4 A5 A6 A7 A8 A9 A10 A11"},
            {"b", 1619, R.id.bottom_red_area_relative_layout, R.id.bottom_red_area_close_image_view,
                    "B1 B2 B3 B4 B5 B6 B7 B8"},
            {"c", 966, R.id.middle_yellow_area_relative_layout, R.id.middle_yellow_area_close_image_view,
                    "C1 C2 C3 C4 C5 C6 C7 C8 C9"},
            {"d", 808, R.id.middle_green_area_relative_layout, R.id.middle_green_area_close_image_view,
                    "D1 D2 D3 D4 D5 D6 D7"},
            {"e", 859, R.id.middle_blue_area_relative_layout, R.id.middle_blue_area_close_image_view,
                    "E1 E2 E3 E4 E5"},
            {"f", 61, R.id.top_yellow_area_relative_layout, R.id.top_yellow_area_close_image_view,
                    "F1 F2 F3 F4 F5 F6"},
            // G's last two markers both lead to G8.
            {"g", 64, R.id.top_pink_area_relative_layout, R.id.top_pink_area_close_image_view,
                    "G1 G2 G3 G4 G5 G6 G7 G8 G8"},
    };

    /** Each area, opened by a touch on its full-map cell, shows pink markers on screen; a touch on each opens its article; close finishes. */
    @Test
    public void everyAreaMarkerOpensItsArticle() throws Exception {
        for (Object[] area : AREAS) {
            String letter = (String) area[0];
            // A new full map is built for each area, so no started intent from the previous area
            // is left to be popped.
            Activity map = Robolectric.buildActivity(FullMapActivity.class).setup().get();
            clickCell(map, (Integer) area[1]);
            Activity screen = next(map);
            // For "c" this expects com.garvatia.cockeyesapp.activity.c.C.
            assertEquals("com.garvatia.cockeyesapp.activity." + letter + "." + letter.toUpperCase(),
                    screen.getClass().getName());
            DisplayMetrics metrics = screen.getResources().getDisplayMetrics();

            RelativeLayout layout = screen.findViewById((Integer) area[2]);
            List<String> opened = new ArrayList<>();
            // Child order must match the table's article order, and every child must be an
            // ImageView marker or the cast fails.
            for (int i = 0; i < layout.getChildCount(); i++) {
                ImageView marker = (ImageView) layout.getChildAt(i);
                assertTrue(marker.isShown());
                assertEquals(R.mipmap.pink_cycle, shadowOf(marker.getDrawable()).getCreatedFromResId());
                RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) marker.getLayoutParams();
                // The margins are measured from the layout's origin against the full screen; a
                // marker with leftMargin 1000 and width 100 on a 1080-pixel screen fails, since
                // 1100 exceeds 1080.
                assertTrue(letter + i + " off screen", at.leftMargin >= 0 && at.topMargin >= 0
                        && at.leftMargin + at.width <= metrics.widthPixels
                        && at.topMargin + at.height <= metrics.heightPixels);
                touch(marker);
                // started pops the intent, so each marker's check sees only the activity that
                // marker started.
                String article = started(screen);
                opened.add(article.substring(article.lastIndexOf('.') + 1));
                // opened.get(i) is the name just taken from this same string, so this check covers
                // the package and area letter; the list comparison after the loop checks the
                // names.
                assertEquals("com.garvatia.cockeyesapp.activity.mapentryarticle." + letter + "."
                        + opened.get(i), article);
            }
            // Order and count both matter: G's list holds G8 twice, so G's last two markers must
            // each start G8.
            assertEquals(Arrays.asList(((String) area[4]).split(" ")), opened);
            assertFalse(screen.isFinishing());
            tap(screen.findViewById((Integer) area[3]));
            assertTrue(screen.isFinishing());
        }
    }
}

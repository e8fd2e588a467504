/*
 * Robolectric tests of the map-entry article screens. One test reaches article G4 from area G and
 * checks a Glide-loaded image. The other builds all 54 articles by name and, for each one, opens
 * and closes the full-screen pop-up of every numbered image, then closes the article.
 * openAndClosePopUp checks that the pop-up is added as the last child of the article's main
 * layout, has display size, and is removed again when tapped.
 */
package com.garvatia.cockeyesapp.activity.mapentryarticle;

import static com.garvatia.cockeyesapp.activity.MapFlow.awaitGlide;
import static com.garvatia.cockeyesapp.activity.MapFlow.next;
import static com.garvatia.cockeyesapp.activity.MapFlow.touch;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.g.G;
import com.garvatia.cockeyesapp.activity.mapentryarticle.g.G4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    /**
     * 54 names in groups A to G with 11, 8, 9, 7, 5, 6 and 8 entries; each name is also a class in
     * a subpackage named by its lowercase letter.
     */
    private static final String[] ARTICLES = {
            "A1", "A2", "A3", "A4", "A5", "A6", "A7", "A8", "A9", "A10", "A11",
            "B1", "B2", "B3", "B4", "B5", "B6", "B7", "B8",
            "C1", "C2", "C3", "C4", "C5", "C6", "C7", "C8", "C9",
            "D1", "D2", "D3", "D4", "D5", "D6", "D7",
            "E1", "E2", "E3", "E4", "E5",
            "F1", "F2", "F3", "F4", "F5", "F6",
            "G1", "G2", "G3", "G4", "G5", "G6", "G7", "G8",
    };

    /**
     * getIdentifier returns 0 when no id of that name exists, and the image loop below relies on
     * this to know when to stop.
     */
    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * Taps the image (scrolled to), checks a full-screen pop-up lies over the article with its picture
     * filling it, taps it away; returns the pop-up image.
     */
    private static ImageView openAndClosePopUp(Activity article, ViewGroup main, ImageView image, boolean waitForImage)
            throws Exception {
        // The pop-up is expected to be appended, so it is found at the old child count's index.
        int before = main.getChildCount();
        tap(image);
        assertEquals(before + 1, main.getChildCount());
        View popUp = main.getChildAt(before);
        DisplayMetrics metrics = article.getResources().getDisplayMetrics();
        // Layout params must equal the display's pixel size, so the pop-up covers the whole
        // screen.
        assertEquals(metrics.widthPixels, popUp.getLayoutParams().width);
        assertEquals(metrics.heightPixels, popUp.getLayoutParams().height);
        ImageView shown = popUp.findViewById(R.id.pop_up_image_view);
        // Idling the main looper lets layout run, so the measured widths and heights can be
        // compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(popUp.getWidth(), shown.getWidth());
        assertEquals(popUp.getHeight(), shown.getHeight());
        if (waitForImage) {
            awaitGlide(shown);
        }
        // Tapping the pop-up must remove it, bringing the child count back to where it started.
        tap(popUp);
        assertEquals(before, main.getChildCount());
        return shown;
    }

    /** G4 from area G's fourth marker: Glide shows its last picture, scrolled to; tapped, it fills a pop-up; close. */
    @Test
    public void articleLoadsItsImagesAndShowsThemFullScreen() throws Exception {
        Activity area = Robolectric.buildActivity(G.class).setup().get();
        // Touches the child at index 3 of the top pink layout, then expects the started activity
        // to be G4.
        touch(((ViewGroup) area.findViewById(R.id.top_pink_area_relative_layout)).getChildAt(3));
        Activity article = next(area);
        assertTrue(article instanceof G4);
        RelativeLayout main = article.findViewById(R.id.g4_relative_layout);
        ImageView last = article.findViewById(R.id.g4_image_view_35);
        // The last image, id 35, is waited on directly in the article before its pop-up is opened.
        awaitGlide(last);
        openAndClosePopUp(article, main, last, true);

        assertFalse(article.isFinishing());
        tap(article.findViewById(R.id.map_entry_article_close_image_view));
        assertTrue(article.isFinishing());
    }

    /** All 54 articles start, every image (scrolled to) opens and closes its pop-up, and close finishes. */
    @Test
    public void everyArticleStartsPopsUpItsImagesAndCloses() throws Exception {
        for (String name : ARTICLES) {
            String low = name.toLowerCase();
            // Builds the class name from the package, the lowercase letter and the name, so "G4"
            // becomes "...mapentryarticle.g.G4".
            Class<? extends Activity> type = Class.forName(getClass().getPackage().getName() + "."
                    + low.charAt(0) + "." + name).asSubclass(Activity.class);
            Activity article = Robolectric.buildActivity(type).setup().get();
            // The main layout id follows the same pattern, so "G4" gives "g4_relative_layout".
            ViewGroup main = article.findViewById(id(article, low + "_relative_layout"));
            int count = 0;
            // Images are numbered from 1 until an id is missing; count records how many were
            // found, and count > 0 requires at least "..._image_view_1".
            for (int k = 1; id(article, low + "_image_view_" + k) != 0; k++, count++) {
                ImageView image = article.findViewById(id(article, low + "_image_view_" + k));
                assertNotNull(name + " image " + k, image);
                openAndClosePopUp(article, main, image, false);
            }
            assertTrue(name, count > 0);
            tap(article.findViewById(R.id.map_entry_article_close_image_view));
            assertTrue(name, article.isFinishing());
        }
    }
}

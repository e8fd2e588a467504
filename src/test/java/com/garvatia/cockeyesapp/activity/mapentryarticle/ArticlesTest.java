package com.garvatia.cockeyesapp.activity.mapentryarticle;

import static com.garvatia.cockeyesapp.activity.MapFlow.awaitGlide;
import static com.garvatia.cockeyesapp.activity.MapFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.a.A;
import com.garvatia.cockeyesapp.activity.mapentryarticle.a.A1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    private static final String[] ARTICLES = {
            "A1", "A2", "A3", "A4", "A5", "A6", "A7", "A8", "A9", "A10", "A11",
            "B1", "B2", "B3", "B4", "B5", "B6", "B7", "B8",
            "C1", "C2", "C3", "C4", "C5", "C6", "C7", "C8", "C9",
            "D1", "D2", "D3", "D4", "D5", "D6", "D7",
            "E1", "E2", "E3", "E4", "E5",
            "F1", "F2", "F3", "F4", "F5", "F6",
            "G1", "G2", "G3", "G4", "G5", "G6", "G7", "G8",
    };

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** Taps the image, checks a full-screen pop-up lies over the article, taps it away; returns the pop-up image. */
    private static ImageView openAndClosePopUp(Activity article, ViewGroup main, ImageView image, boolean waitForImage)
            throws Exception {
        int before = main.getChildCount();
        image.performClick();
        assertEquals(before + 1, main.getChildCount());
        View popUp = main.getChildAt(before);
        DisplayMetrics metrics = article.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, popUp.getLayoutParams().width);
        assertEquals(metrics.heightPixels, popUp.getLayoutParams().height);
        ImageView shown = popUp.findViewById(R.id.pop_up_image_view);
        assertNotNull(shown);
        if (waitForImage) {
            awaitGlide(shown);
        }
        popUp.performClick();
        assertEquals(before, main.getChildCount());
        return shown;
    }

    /** A1 from area A's first marker: Glide shows each image from its asset; pop-up on tap; close. */
    @Test
    public void articleLoadsItsImagesAndShowsThemFullScreen() throws Exception {
        Activity area = Robolectric.buildActivity(A.class).setup().get();
        ((ViewGroup) area.findViewById(R.id.bottom_dark_greeen_area_relative_layout)).getChildAt(0).performClick();
        Activity article = next(area);
        assertTrue(article instanceof A1);
        RelativeLayout main = article.findViewById(R.id.a1_relative_layout);
        int[] images = {R.id.a1_image_view_1, R.id.a1_image_view_2, R.id.a1_image_view_3};
        for (int image : images) {
            awaitGlide((ImageView) article.findViewById(image));
        }
        openAndClosePopUp(article, main, article.findViewById(R.id.a1_image_view_2), true);

        assertFalse(article.isFinishing());
        article.findViewById(R.id.map_entry_article_close_image_view).performClick();
        assertTrue(article.isFinishing());
    }

    /** All 54 articles start, every image opens and closes its pop-up, and close finishes. */
    @Test
    public void everyArticleStartsPopsUpItsImagesAndCloses() throws Exception {
        for (String name : ARTICLES) {
            String low = name.toLowerCase();
            Class<? extends Activity> type = Class.forName(getClass().getPackage().getName() + "."
                    + low.charAt(0) + "." + name).asSubclass(Activity.class);
            Activity article = Robolectric.buildActivity(type).setup().get();
            ViewGroup main = article.findViewById(id(article, low + "_relative_layout"));
            int count = 0;
            for (int k = 1; id(article, low + "_image_view_" + k) != 0; k++, count++) {
                ImageView image = article.findViewById(id(article, low + "_image_view_" + k));
                assertNotNull(name + " image " + k, image);
                openAndClosePopUp(article, main, image, false);
            }
            assertTrue(name, count > 0);
            article.findViewById(R.id.map_entry_article_close_image_view).performClick();
            assertTrue(name, article.isFinishing());
        }
    }
}

/*
 * Checks that the loading screen shows one of five loading images, then opens introduction part 1
 * and finishes itself after exactly one second. Time is moved forward on Robolectric's main
 * looper, so the delayed start can be observed on each side of the one-second mark.
 */
package com.garvatia.cockeyesapp.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.IntroductionPart1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @Test
    public void showsALoadingImageAndAfterOneSecondOpensIntroductionPart1() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();

        // The test does not pin which image appears, only that it is one of these five.
        List<Integer> images = Arrays.asList(R.mipmap.game_loading_page_image_1, R.mipmap.game_loading_page_image_2,
                R.mipmap.game_loading_page_image_3, R.mipmap.game_loading_page_image_4,
                R.mipmap.game_loading_page_image_5);
        ImageView image = loading.findViewById(R.id.game_loading_image_image_view);
        assertTrue(images.contains(shadowOf(image.getDrawable()).getCreatedFromResId()));

        // At 900 ms, still before the delay ends, nothing has been started and the screen is still
        // open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(loading).getNextStartedActivity());
        assertFalse(loading.isFinishing());

        // The further 100 ms brings the total to 1000 ms, at which point the introduction must
        // have been started and loading be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(IntroductionPart1Activity.class.getName(),
                shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loading.isFinishing());
    }
}

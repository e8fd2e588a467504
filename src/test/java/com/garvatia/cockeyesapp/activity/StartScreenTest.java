/*
 * Covers the start screen's buttons and credits overlay. Each button check builds its own start
 * screen, because a tap finishes it. The overlay check opens the credits from the text and closes
 * them by a tap on the overlay, then by Back. Back with the overlay closed finishes the screen.
 */
package com.garvatia.cockeyesapp.activity;

import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.noticemap.NoticeMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Start screen jobs beside the game button (see MainActivityTest): map button, fades, credits overlay. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void mapAndGameButtonsOpenTheirScreenWithFadeAndFinish() {
        assertOpensWithFade(R.id.opening_page_map_image_view, NoticeMapActivity.class);
        assertOpensWithFade(R.id.game_image_view, OpeningActivity.class);
    }

    /**
     * A new start screen per call, since the previous one finished after its tap.
     */
    private static void assertOpensWithFade(int buttonId, Class<? extends Activity> target) {
        MainActivity main = start();
        tap(main.findViewById(buttonId));
        ShadowActivity shadow = shadowOf(main);
        assertEquals(target.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The shadow records the animations passed to overridePendingTransition, so this checks
        // that the app asked for a fade.
        assertEquals(R.anim.fade_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_out, shadow.getPendingTransitionExitAnimationResourceId());
        assertTrue(main.isFinishing());
    }

    @Test
    public void creditsOverlayOpensFromTextAndClosesOnTapOrBack() {
        MainActivity main = start();
        View overlay = main.findViewById(R.id.credits_relative_layout);
        assertFalse(overlay.isShown());

        tap(main.findViewById(R.id.credits_text_view));
        // Idling runs work posted after the click, such as layout, before visibility and size are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(overlay.isShown());
        // A shown overlay with zero size would still pass isShown, so its measured size is checked
        // as well.
        assertTrue("the overlay covers the screen", overlay.getHeight() > 0 && overlay.getWidth() > 0);
        tap(overlay);
        assertFalse(overlay.isShown());

        tap(main.findViewById(R.id.credits_text_view));
        // First Back while the overlay is open.
        main.onBackPressed();
        assertFalse(overlay.isShown());
        assertFalse("Back with the overlay open only closes it", main.isFinishing());
        // Back opened no other screen.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // Second Back, with the overlay closed, finishes the start screen.
        main.onBackPressed();
        assertTrue("Back with the overlay closed leaves", main.isFinishing());
    }
}

/*
 * Walks a new player through the app by following each intent a screen starts rather than building
 * each screen directly, so any wrong hand-off fails the test. The package's launch intent opens
 * the start screen, whose game button leads to the opening screen and then, with no stored name,
 * to login. After sign-up, the loading screen runs one second of main-looper time before opening
 * the first introduction. A second pass from the launcher then shows that the saved sign-up sends
 * the opening screen to loading instead of login. Each launched screen is kept so tearDown can
 * take it down.
 */
package com.garvatia.cockeyesapp.activity;

import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.IntroductionPart1Activity;
import com.garvatia.cockeyesapp.activity.login.LoadingActivity;
import com.garvatia.cockeyesapp.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** From the launcher through opening, sign-up and loading to the introduction, then a second start. */
@RunWith(RobolectricTestRunner.class)
public class NewPlayerJourneyTest {

    /**
     * Controllers of every screen launch() set up, in start order; tearDown walks this list.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Stops what was started, so the login screen's profile tracker (static in the stand-in) stops too. */
    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : started) {
            // Pause, stop, then destroy, the reverse of what setup() ran, so each screen's
            // shutdown callbacks run as they would on a device.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Builds whatever screen the intent's component names, so the test follows the app's own
     * choice of next screen; asSubclass throws ClassCastException if that class is not an
     * Activity.
     */
    private Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the screen through create, start and resume before it is returned.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Takes the oldest not-yet-read started intent and fails unless it targets the expected class;
     * each call moves on to the next intent, and with none started the null intent makes
     * getComponent throw.
     */
    private static Intent next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Shared front part of both starts: launcher, game image, opening, Next; the opening screen is
     * returned so the caller can check where Next went.
     */
    private Activity openingFromLauncher() throws Exception {
        Activity main = launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.garvatia.cockeyesapp"));
        tap(main.findViewById(R.id.game_image_view));
        Activity opening = launch(next(main, OpeningActivity.class));
        tap(opening.findViewById(R.id.next_button));
        return opening;
    }

    @Test
    public void newPlayerSignsUpAndReachesTheIntroductionAndIsKnownOnTheNextStart() throws Exception {
        // The launcher pass ends on login only because nothing has stored a name yet.
        Activity login = launch(next(openingFromLauncher(), LoginActivity.class));
        // The sign-up image must be tapped first so the name and email fields can be filled.
        tap(login.findViewById(R.id.sign_up_image_view));
        ((EditText) login.findViewById(R.id.sign_up_name_edit_text)).setText("Ann");
        ((EditText) login.findViewById(R.id.sign_up_email_edit_text)).setText("ann@example.com");
        tap(login.findViewById(R.id.sign_up_start_image_view));

        Activity loading = launch(next(login, LoadingActivity.class));
        // Loading moves on from a delayed main-looper task, which runs only when fake time is
        // advanced; one second is enough here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(loading, IntroductionPart1Activity.class);

        // Second start: the name saved by sign-up now sends the opening screen to loading.
        next(openingFromLauncher(), LoadingActivity.class);
    }
}

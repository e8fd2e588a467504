/*
 * Robolectric tests of the login screen's two ways in: the sign-up form and Facebook sign-in.
 * Every success path must write the player's details to the "MyCockEye" preferences, start
 * LoadingActivity and finish the login screen. Every refused or cancelled path must leave the
 * preferences empty and keep the login screen open. The current Facebook Profile is cleared before
 * and after each test, and the activity controller is torn down afterwards, so no profile or
 * tracker carries over into the next test.
 */
package com.garvatia.cockeyesapp.activity.login;

import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ImageView;

import com.facebook.Profile;
import com.garvatia.cockeyesapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Sign-up form and Facebook sign-in (through the stand-in in stubs/) on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * These four arrays run in parallel: index i names the same avatar's view, plain image,
     * selected image and stored name.
     */
    private static final int[] AVATAR_VIEWS = {R.id.avatar_owl_image_view, R.id.avatar_girl_image_view,
            R.id.avatar_tiger_image_view, R.id.avatar_mask_left_image_view, R.id.avatar_mask_right_image_view};
    private static final int[] AVATAR_IMAGES = {R.mipmap.avatar_owl, R.mipmap.avatar_girl,
            R.mipmap.avatar_tiger, R.mipmap.avatar_mask_left, R.mipmap.avatar_mask_right};
    private static final int[] AVATAR_SELECTED_IMAGES = {R.mipmap.avatar_owl_selected, R.mipmap.avatar_girl_selected,
            R.mipmap.avatar_tiger_selected, R.mipmap.avatar_mask_left_selected, R.mipmap.avatar_mask_right_selected};
    /** The names the profile and game screens compare imageAvatar with. */
    private static final String[] AVATAR_NAMES = {"avatar_owl", "avatar_girl", "avatar_tiger",
            "avatar_left_mask", "avatar_right_mask"};

    /**
     * Kept in a field so tearDown can pause, stop and destroy whatever activity the test left
     * running.
     */
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    @Before
    public void setUp() {
        // Clears any profile left by another test, so a login does not happen before the test
        // drives it.
        Profile.setCurrentProfile(null);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy(); // stops its profile tracker
        }
        Profile.setCurrentProfile(null);
    }

    /**
     * Builds the login activity through setup, so it is created, started and resumed before any
     * tap.
     */
    private void startLogin() {
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
    }

    private void openForm() {
        tap(login.findViewById(R.id.sign_up_image_view));
    }

    /**
     * Fills both fields, then taps Start; it is used for both valid and refused input.
     */
    private void fillAndStart(String name, String email) {
        ((EditText) login.findViewById(R.id.sign_up_name_edit_text)).setText(name);
        ((EditText) login.findViewById(R.id.sign_up_email_edit_text)).setText(email);
        tap(login.findViewById(R.id.sign_up_start_image_view));
    }

    private static SharedPreferences prefs() {
        // Reads the same preferences file the app writes to; Robolectric gives each test fresh
        // preferences, so an empty file means this test stored nothing.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
    }

    private void assertOpenedLoading() {
        // Only the first queued start is taken, and it must target LoadingActivity, with the login
        // screen finishing.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    private void assertStaysWithNothingStored() {
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // Checks that the whole file is empty, not just the known keys, so any stray write fails
        // the test.
        assertTrue(prefs().getAll().isEmpty());
    }

    /**
     * Returns the resource id the view's drawable was created from, which shows which avatar image
     * is on screen.
     */
    private static int imageOf(Activity activity, int viewId) {
        return shadowOf(((ImageView) activity.findViewById(viewId)).getDrawable()).getCreatedFromResId();
    }

    // ---------------------------------------------------------------- sign-up form

    @Test
    public void signUpWithNameAndValidEmailStoresOwlByDefaultAndOpensLoading() {
        startLogin();
        openForm();
        // The name field being shown proves the tap on the sign-up image opened the form.
        assertTrue(login.findViewById(R.id.sign_up_name_edit_text).isShown());

        fillAndStart("Ann", "ann@example.com");

        assertEquals("Ann", prefs().getString("nameKey", null));
        assertEquals("ann@example.com", prefs().getString("emailKey", null));
        // No avatar was tapped, so the stored avatar is the owl.
        assertEquals("avatar_owl", prefs().getString("imageAvatar", null));
        assertOpenedLoading();
    }

    @Test
    public void eachAvatarTapSelectsOnlyItselfAndIsStored() {
        // Each avatar gets a fresh activity, which is destroyed at the end of its pass so trackers
        // from earlier passes do not linger.
        for (int chosen = 0; chosen < AVATAR_VIEWS.length; chosen++) {
            startLogin();
            openForm();
            tap(login.findViewById(AVATAR_VIEWS[chosen]));
            for (int i = 0; i < AVATAR_VIEWS.length; i++) {
                // Only the tapped avatar shows its selected image, and every other avatar keeps
                // its plain one.
                assertEquals("avatar " + i + " after tapping " + chosen,
                        i == chosen ? AVATAR_SELECTED_IMAGES[i] : AVATAR_IMAGES[i], imageOf(login, AVATAR_VIEWS[i]));
            }
            fillAndStart("Ann", "ann@example.com");
            assertEquals(AVATAR_NAMES[chosen], prefs().getString("imageAvatar", null));
            assertOpenedLoading();
            controller.pause().stop().destroy();
        }
        // Set to null because the last activity is already destroyed, so tearDown must not destroy
        // it again.
        controller = null;
    }

    @Test
    public void emptyNameOrEmailAsksForBothAndStays() {
        startLogin();
        openForm();
        // Covers a missing name, a missing email, and both missing; all three give the same
        // message.
        for (String[] input : new String[][] {{"", "ann@example.com"}, {"Ann", ""}, {"", ""}}) {
            // Resets the toasts so the latest one comes from this attempt and not an earlier one.
            ShadowToast.reset();
            fillAndStart(input[0], input[1]);
            assertEquals("Please Input Your Name and Email !", ShadowToast.getTextOfLatestToast());
            assertStaysWithNothingStored();
            assertNotNull("the form stays open", login.findViewById(R.id.sign_up_start_image_view));
        }
    }

    @Test
    public void rejectedEmailAsksForAValidOneAndStays() {
        startLogin();
        openForm();
        // The rejected cases are: no "@", no dot after "@", no "@" with dots, a doubled "@", and a
        // space in the name part.
        for (String email : new String[] {"ann", "ann@example", "ann.example.com", "ann@@example.com", "an n@example.com"}) {
            ShadowToast.reset();
            fillAndStart("Ann", email);
            assertEquals(email, "Please Input a Valid Email !", ShadowToast.getTextOfLatestToast());
            assertStaysWithNothingStored();
            assertNotNull("the form stays open", login.findViewById(R.id.sign_up_start_image_view));
        }
    }

    @Test
    public void closeRemovesTheFormAndStoresNothing() {
        startLogin();
        openForm();
        ((EditText) login.findViewById(R.id.sign_up_name_edit_text)).setText("Ann");
        ((EditText) login.findViewById(R.id.sign_up_email_edit_text)).setText("ann@example.com");
        tap(login.findViewById(R.id.sign_up_close_image_view));

        // The form's views are gone from the layout (findViewById returns null), not merely
        // hidden.
        assertNull(login.findViewById(R.id.sign_up_start_image_view));
        assertNull(login.findViewById(R.id.sign_up_name_edit_text));
        assertStaysWithNothingStored();
        assertTrue(login.findViewById(R.id.sign_up_image_view).isShown());
    }

    // ---------------------------------------------------------------- Facebook sign-in

    private void assertFacebookProfileStored(String id, String name) {
        assertEquals(name, prefs().getString("nameKey", null));
        assertEquals("http://graph.facebook.com/" + id + "/picture?type=large",
                prefs().getString("facebookImageKey", null));
    }

    @Test
    public void profileArrivingWhileTrackingStoresItAndOpensLoading() {
        startLogin();
        // The profile is set after the screen starts, so the screen must react to the change while
        // it is running.
        Profile.setCurrentProfile(new Profile("1234", "Ann Lee"));
        assertFacebookProfileStored("1234", "Ann Lee");
        assertOpenedLoading();
    }

    @Test
    public void successfulLoginWithCurrentProfileStoresItAndOpensLoading() {
        // Here the profile already exists before the screen starts, so the successful result alone
        // must finish the login.
        Profile.setCurrentProfile(new Profile("77", "Bo"));
        startLogin();
        // Delivers a successful sign-in result to the activity under the request code these tests
        // use.
        shadowOf(login).callOnActivityResult(64206, Activity.RESULT_OK, new Intent());
        assertFacebookProfileStored("77", "Bo");
        assertOpenedLoading();
    }

    @Test
    public void successfulLoginBeforeTheProfileOpensLoadingOnceWhenItArrives() {
        startLogin();
        // Success without a profile must not store or start anything yet.
        shadowOf(login).callOnActivityResult(64206, Activity.RESULT_OK, new Intent());
        assertStaysWithNothingStored();

        Profile.setCurrentProfile(new Profile("5", "Cy"));
        assertFacebookProfileStored("5", "Cy");
        assertOpenedLoading();
        // The start queue is now empty, so the profile's arrival started LoadingActivity a single
        // time.
        assertNull("loading opens only once", shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void cancelAndErrorLeaveTheUserOnLoginWithNothingStored() {
        Profile.setCurrentProfile(new Profile("77", "Bo"));
        startLogin();
        // A cancelled result stores nothing, even though a current profile exists.
        shadowOf(login).callOnActivityResult(64206, Activity.RESULT_CANCELED, new Intent());
        assertStaysWithNothingStored();

        // Tapping the Facebook sign-in button in the test environment must also leave nothing
        // stored and start nothing.
        tap(login.findViewById(R.id.sign_up_with_fb_image_view));
        assertStaysWithNothingStored();
        // The controller still holds the same activity, so no screen replaced the login screen.
        assertSame(login, controller.get());
    }
}

/*
 * Robolectric tests of the landscape profile screen, opened from riddle 1's profile icon. Values
 * are committed to the "MyCockEye" preferences before the profile is opened, so the screen reads
 * them on creation. The first test checks the shown name, score, counts and avatar, that the map
 * button opens the full map, and that close finishes the screen. The second stores a Facebook
 * image address and waits for Glide to load it into the avatar view.
 */
package com.garvatia.cockeyesapp.activity.profile;

import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.tap;
import static com.garvatia.cockeyesapp.activity.MapFlow.awaitGlide;
import static com.garvatia.cockeyesapp.activity.MapFlow.next;
import static com.garvatia.cockeyesapp.activity.MapFlow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.fullmap.FullMapActivity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle1.Part3Riddle1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileLanscapeActivityTest {

    /**
     * Starts a fresh riddle 1 and taps its profile icon; the next started activity must be the
     * profile screen.
     */
    private static Activity fromRiddleProfileIcon() throws Exception {
        Activity riddle = Robolectric.buildActivity(Part3Riddle1.class).setup().get();
        tap(riddle.findViewById(R.id.drawer_profile_image_view));
        Activity profile = next(riddle);
        assertTrue(profile instanceof ProfileLanscapeActivity);
        return profile;
    }

    /**
     * Reads a text view's content as a plain String for comparison.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The riddle's profile icon: stored name, avatar and score; map opens the full map; close finishes. */
    @Test
    public void showsStoredProfileAndOpensMap() throws Exception {
        // commit writes synchronously, so the values are in place before the profile screen reads
        // them.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyCockEye", 0).edit()
                .putString("nameKey", "Mia").putString("imageAvatar", "avatar_left_mask")
                .putInt("UserCockEyeScores", 1270).commit();
        Activity profile = fromRiddleProfileIcon();
        assertEquals("Mia", text(profile, R.id.profile_name_text_view));
        assertEquals("1270", text(profile, R.id.profile_score_value_text_view));
        // These two lines are expected as fixed texts; nothing this test stores feeds them.
        assertEquals("2 Riddles Solved", text(profile, R.id.profile_score_riddle_text_view));
        assertEquals("4 Hint Used", text(profile, R.id.profile_score_hint_text_view));
        ImageView avatar = profile.findViewById(R.id.profile_image_image_view);
        // The stored name "avatar_left_mask" must show the avatar_mask_left image; the name and
        // the resource order their words differently.
        assertEquals(R.mipmap.avatar_mask_left, shadowOf(avatar.getDrawable()).getCreatedFromResId());

        tap(profile.findViewById(R.id.profile_map_image_view));
        assertEquals(FullMapActivity.class.getName(), started(profile));
        assertTrue(profile.isFinishing());

        // A second, fresh profile screen is opened to check close, since the first one has already
        // finished through the map button.
        Activity again = fromRiddleProfileIcon();
        assertFalse(again.isFinishing());
        tap(again.findViewById(R.id.close_image));
        assertTrue(again.isFinishing());
    }

    /** A stored Facebook image is loaded over the stored avatar. */
    @Test
    public void facebookImageReplacesAvatar() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyCockEye", 0).edit()
                .putString("imageAvatar", "avatar_owl")
                .putString("facebookImageKey", "file:///android_asset/images/a1_image_1.png").commit();
        Activity profile = fromRiddleProfileIcon();
        ImageView avatar = profile.findViewById(R.id.profile_image_image_view);
        // The test's only check is that awaitGlide completes on the avatar view.
        awaitGlide(avatar);
    }
}

/*
 * Checks where the opening screen's Next goes, depending on the name stored in the "MyCockEye"
 * preferences: with no name or an empty one it leads to login, and with a name it leads to
 * loading.
 */
package com.garvatia.cockeyesapp.activity;

import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.login.LoadingActivity;
import com.garvatia.cockeyesapp.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpeningActivityTest {

    /**
     * Builds a fresh opening screen each call, so the name stored at that moment decides; Next
     * must also finish the screen.
     */
    private static String nextAfterOpening() {
        OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class).setup().get();
        tap(opening.findViewById(R.id.next_button));
        assertTrue(opening.isFinishing());
        return shadowOf(opening).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void nextGoesToLoginWithoutAStoredName() {
        assertEquals(LoginActivity.class.getName(), nextAfterOpening());
    }

    @Test
    public void nextGoesToLoadingWithAStoredNameAndToLoginWithAnEmptyOne() {
        // commit() writes synchronously, so the name is in place before the next screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyCockEye", Context.MODE_PRIVATE)
                .edit().putString("nameKey", "Ann").commit();
        assertEquals(LoadingActivity.class.getName(), nextAfterOpening());

        // An empty string is handled like no name at all and leads back to login.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyCockEye", Context.MODE_PRIVATE)
                .edit().putString("nameKey", "").commit();
        assertEquals(LoginActivity.class.getName(), nextAfterOpening());
    }
}

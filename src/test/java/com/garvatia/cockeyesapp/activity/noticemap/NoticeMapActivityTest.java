/*
 * Robolectric tests of the notice-map screen, reached through the start screen's map button. The
 * first test toggles the do-not-show icon, whose state is stored as "ON" or "OFF" under
 * "creditKey". It then taps the notice away, opens and closes the drawer, and opens the full map
 * through the over-all button, then returns to confirm the stored "ON" hides the notice. The
 * second test checks that the hot-spot button opens the full map after exactly one second.
 */
package com.garvatia.cockeyesapp.activity.noticemap;

import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.tap;
import static com.garvatia.cockeyesapp.activity.MapFlow.next;
import static com.garvatia.cockeyesapp.activity.MapFlow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.MainActivity;
import com.garvatia.cockeyesapp.activity.fullmap.FullMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NoticeMapActivityTest {

    private static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE, and this is the same "MyCockEye" file the login tests
        // read.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyCockEye", 0);
    }

    /**
     * Each visit starts from a new start screen, which must finish once the map is tapped, with
     * the notice screen started next.
     */
    private static Activity fromStartScreen() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.opening_page_map_image_view));
        assertTrue(main.isFinishing());
        Activity notice = next(main);
        assertTrue(notice instanceof NoticeMapActivity);
        return notice;
    }

    /**
     * Returns the resource id of the view's current drawable, so the test can tell the checked
     * icon from the plain one.
     */
    private static int imageRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Start screen's map button: notice, do-not-show toggle, slide away, drawer close, over-all map. */
    @Test
    public void noticeTogglesDoNotShowSlidesAwayAndOverAllMapOpensFullMap() throws Exception {
        Activity notice = fromStartScreen();
        View message = notice.findViewById(R.id.notice_map_message_linear_layout);
        ImageView doNotShow = notice.findViewById(R.id.do_not_show_this_image_view);
        View drawerClose = notice.findViewById(R.id.drawer_close_over_all_map);
        View overAll = notice.findViewById(R.id.hot_spot_map_status_over_all_map);
        assertTrue(message.isShown());
        assertTrue(doNotShow.isShown());
        assertFalse(drawerClose.isShown());

        // Three taps give ON, OFF, then ON, which proves it toggles and leaves "ON" stored for the
        // second visit.
        tap(doNotShow);
        assertEquals("ON", prefs().getString("creditKey", null));
        assertEquals(R.mipmap.do_not_show_this_again_icon_checked, imageRes(doNotShow));
        tap(doNotShow);
        assertEquals("OFF", prefs().getString("creditKey", null));
        assertEquals(R.mipmap.do_not_show_this_again_icon, imageRes(doNotShow));
        tap(doNotShow);
        assertEquals("ON", prefs().getString("creditKey", null));

        // Tapping the message hides both it and the hot-spot button, shows the drawer close button
        // and starts nothing.
        tap(message);
        assertEquals(View.GONE, message.getVisibility());
        assertEquals(View.GONE, notice.findViewById(R.id.hot_spot_map_status).getVisibility());
        assertTrue(drawerClose.isShown());
        assertNull(started(notice));

        // Closing the drawer hides its close button and brings back the over-all map button.
        tap(drawerClose);
        assertFalse(drawerClose.isShown());
        assertTrue(overAll.isShown());

        tap(overAll);
        // started returns the class name of the next started activity, which must be the full map,
        // with the notice screen finishing.
        assertEquals(FullMapActivity.class.getName(), started(notice));
        assertTrue(notice.isFinishing());

        // The stored "ON" hides the notice, and its icon with it, on the next visit.
        Activity again = fromStartScreen();
        assertEquals(View.GONE, again.findViewById(R.id.notice_map_message_linear_layout).getVisibility());
        assertFalse(again.findViewById(R.id.do_not_show_this_image_view).isShown());
        assertTrue(again.findViewById(R.id.hot_spot_map_status_over_all_map).isShown());
    }

    /** The hot-spot button slides everything away and opens the full map one second later. */
    @Test
    public void hotSpotOpensFullMapAfterOneSecond() throws Exception {
        Activity notice = fromStartScreen();
        // The hot-spot tap hides the message and the over-all button at once and shows the drawer
        // close button, before any delay.
        tap(notice.findViewById(R.id.hot_spot_map_status));
        assertEquals(View.GONE, notice.findViewById(R.id.notice_map_message_linear_layout).getVisibility());
        assertEquals(View.GONE, notice.findViewById(R.id.hot_spot_map_status_over_all_map).getVisibility());
        assertTrue(notice.findViewById(R.id.drawer_close_over_all_map).isShown());

        // 999 ms then 1 ms bracket the delay exactly: nothing has happened at 999 ms, and
        // everything has at 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(started(notice));
        assertFalse(notice.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(FullMapActivity.class.getName(), started(notice));
        assertTrue(notice.isFinishing());
    }
}

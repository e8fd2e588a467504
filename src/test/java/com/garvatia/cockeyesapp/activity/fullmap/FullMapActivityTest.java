/*
 * Checks the full map reached from the notice map's over-all-map button. Its grid must have 40
 * columns and 2400 cells, sized from the display metrics. Chosen cells must open the expected area
 * screen, and cells outside every area must open nothing. The hot spot swaps between the full map
 * and the over-all map in both directions. Cell index p lies in row p / 40 and column p % 40,
 * which the sample cells below rely on.
 */
package com.garvatia.cockeyesapp.activity.fullmap;

import static com.garvatia.cockeyesapp.activity.MapFlow.next;
import static com.garvatia.cockeyesapp.activity.MapFlow.started;
import static com.garvatia.cockeyesapp.activity.MapFlow.tapCell;
import static com.garvatia.cockeyesapp.activity.game.GameTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.a.A;
import com.garvatia.cockeyesapp.activity.b.B;
import com.garvatia.cockeyesapp.activity.c.C;
import com.garvatia.cockeyesapp.activity.d.D;
import com.garvatia.cockeyesapp.activity.e.E;
import com.garvatia.cockeyesapp.activity.f.F;
import com.garvatia.cockeyesapp.activity.g.G;
import com.garvatia.cockeyesapp.activity.noticemap.NoticeMapActivity;
import com.garvatia.cockeyesapp.activity.overallmap.OverAllMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullMapActivityTest {

    /** The full map as the notice's over-all-map button opens it. */
    private static Activity fromNotice() throws Exception {
        Activity notice = Robolectric.buildActivity(NoticeMapActivity.class).setup().get();
        tap(notice.findViewById(R.id.hot_spot_map_status_over_all_map));
        // The full map is reached through the notice map's own button rather than built directly.
        Activity map = next(notice);
        assertTrue(map instanceof FullMapActivity);
        return map;
    }

    /** A grid of 40 x 60 blank cells; a touch on a cell opens its area, on one outside all areas nothing; hot spot and back. */
    @Test
    public void gridCellsOpenTheirAreasAndHotSpotTogglesOverAllMap() throws Exception {
        Activity map = fromNotice();
        GridView grid = map.findViewById(R.id.gridview);
        DisplayMetrics metrics = map.getResources().getDisplayMetrics();
        // 2400 cells over 40 columns gives 60 rows.
        assertEquals(40, grid.getNumColumns());
        assertEquals(2400, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        // Width uses integer division, e.g. a 1080-pixel wide screen gives 27; height divides by
        // 60f and truncates, e.g. 1920 gives 32.
        assertEquals(metrics.widthPixels / 40, cell.getLayoutParams().width);
        assertEquals((int) (metrics.heightPixels / 60f), cell.getLayoutParams().height);

        // Sample cells from each area; e.g. 1245 is row 31, column 5, and 776 is row 19, column
        // 16.
        Object[][] cells = {
                {61, F.class}, {776, F.class}, {64, G.class}, {867, G.class}, {808, D.class},
                {859, E.class}, {1188, E.class}, {966, C.class}, {1537, C.class}, {1245, A.class},
                {2139, A.class}, {1619, B.class}, {2072, B.class}, {660, G.class}, {667, G.class},
                {1288, A.class}, {1364, A.class}, {1524, A.class}, {1897, A.class},
        };
        for (Object[] c : cells) {
            assertEquals("cell " + c[0], ((Class<?>) c[1]).getName(), tapCell(map, (Integer) c[0]));
        }
        // 0 and 2399 are the first and last cells; 60 and 63 are just before 61 and 64 in row 1.
        for (int outside : new int[] {0, 60, 63, 768, 2399, 1264, 1300, 1322, 1424, 1500}) {
            assertNull("cell " + outside, tapCell(map, outside));
        }
        // Cells that open an area leave the full map open.
        assertFalse(map.isFinishing());

        // The hot spot hides itself, finishes the full map and opens the over-all map.
        tap(map.findViewById(R.id.hot_spot_map_status_full_map));
        assertEquals(View.GONE, map.findViewById(R.id.hot_spot_map_status_full_map).getVisibility());
        assertTrue(map.isFinishing());
        Activity overAll = next(map);
        assertTrue(overAll instanceof OverAllMapActivity);
        tap(overAll.findViewById(R.id.hot_spot_map_status_over_all_map));
        // The over-all map's own hot spot leads back to the full map and finishes the over-all map
        // in turn.
        assertEquals(FullMapActivity.class.getName(), started(overAll));
        assertTrue(overAll.isFinishing());
    }

    /** Area C's row 34 spans cells 1370..1382, like its other rows 40 cells apart. */
    @Test
    public void areaCRow34OpensC() throws Exception {
        Activity map = fromNotice();
        // 1370 is row 34, column 10, and 1382 is row 34, column 22.
        for (int p = 1370; p <= 1382; p++) {
            assertEquals("cell " + p, C.class.getName(), tapCell(map, p));
        }
        // Columns 9 and 23 of the same row lie outside area C.
        assertNull(tapCell(map, 1369));
        assertNull(tapCell(map, 1383));
    }
}

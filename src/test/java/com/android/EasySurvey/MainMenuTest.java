/*
 * Drives the launcher activity main under Robolectric: tap clicks a grid cell and reports the
 * class of the activity that click started. The tests check the cell count, which class positions
 * 8 and 14 open, and that position 2 shows an alert until a project counts as loaded.
 */
package com.android.EasySurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The launcher main: its 15 tools and what a tap opens. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Returns null when the click started nothing. getNextStartedActivity takes the intent off the
     * queue, so each tap sees only what its own click started.
     */
    private static String tap(main menu, int position) {
        GridView grid = (GridView) menu.findViewById(R.id.MyGridView);
        grid.performItemClick(null, position, position);
        android.content.Intent next = shadowOf(menu).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void menuShowsFifteenToolsAndOpensThemByPosition() {
        main menu = Robolectric.buildActivity(main.class).setup().get();
        assertEquals(15, ((GridView) menu.findViewById(R.id.MyGridView)).getAdapter().getCount());
        assertEquals(zbzs.class.getName(), tap(menu, 8));
        assertEquals(About.class.getName(), tap(menu, 14));
    }

    @Test
    public void projectToolsNeedAnOpenProject() {
        main menu = Robolectric.buildActivity(main.class).setup().get();
        assertNull(tap(menu, 2));
        assertEquals("请先打开一个项目！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Setting the shared flag on the same activity is enough: the next tap on position 2 opens
        // plfyset instead of the alert.
        menu.surveyApp.setLoaded(true);
        assertEquals(plfyset.class.getName(), tap(menu, 2));
    }
}

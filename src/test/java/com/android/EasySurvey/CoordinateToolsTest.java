/*
 * Fills each calculation screen's inputs, presses calc and compares the results, which are rounded
 * to three decimals. The last test leaves the azimuth empty and expects an alert with no result.
 */
package com.android.EasySurvey;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 坐标正算, 大地转施工 and 施工转大地, filled and calculated on their screens. */
@RunWith(RobolectricTestRunner.class)
public class CoordinateToolsTest {

    /**
     * ids and values pair by index, so values must have at least as many entries as ids.
     */
    private static void fill(Activity a, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) ((EditText) a.findViewById(ids[i])).setText(values[i]);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Both conversion screens use these same seven ids, so one list fills either of them.
     */
    private static final int[] CONVERT = {R.id.EditText_ddydx, R.id.EditText_ddydy, R.id.EditText_sgydx,
            R.id.EditText_sgydy, R.id.EditText_fwj, R.id.EditText_dzhdx, R.id.EditText_dzhdy};

    @Test
    public void forwardCalculationFromPointAzimuthAndDistance() {
        zbzs a = Robolectric.buildActivity(zbzs.class).setup().get();
        fill(a, new int[] {R.id.EditText_yzdx, R.id.EditText_yzdy, R.id.EditText_fwj, R.id.EditText_jl},
                "1000", "2000", "45.3000", "100");
        a.findViewById(R.id.but_calc).performClick();
        assertEquals("1070.091", text(a, R.id.TextView_jgx));
        assertEquals("2071.325", text(a, R.id.TextView_jgy));
    }

    @Test
    public void earthToSiteAndBack() {
        ddzsg toSite = Robolectric.buildActivity(ddzsg.class).setup().get();
        fill(toSite, CONVERT, "3000", "5000", "100", "200", "30", "3100", "5050");
        toSite.findViewById(R.id.but_calc).performClick();
        // The point lies (100, 50) from the first origin and the angle is 30°: 100 + 100·cos30 +
        // 50·sin30 = 211.603 and 200 − 100·sin30 + 50·cos30 = 193.301.
        assertEquals("211.603", text(toSite, R.id.TextView_jgx));
        assertEquals("193.301", text(toSite, R.id.TextView_jgy));

        CoordCalcActivity toEarth = Robolectric.buildActivity(CoordCalcActivity.class).setup().get();
        fill(toEarth, CONVERT, "3000", "5000", "100", "200", "30", "211.603", "193.301");
        toEarth.findViewById(R.id.but_calc).performClick();
        // Converting back from the rounded values comes out 0.001 off in x, so the round trip is
        // checked to the rounding only. Double.toString prints 5050.0 with a single decimal.
        assertEquals("3100.001", text(toEarth, R.id.TextView_jgx));
        assertEquals("5050.0", text(toEarth, R.id.TextView_jgy));
    }

    @Test
    public void emptyFieldGivesAlertAndNoResult() {
        zbzs a = Robolectric.buildActivity(zbzs.class).setup().get();
        fill(a, new int[] {R.id.EditText_yzdx, R.id.EditText_yzdy, R.id.EditText_jl}, "1000", "2000", "100");
        a.findViewById(R.id.but_calc).performClick();
        assertEquals("方位角不能为空！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The result view stays empty, showing that the calculation stopped at the empty-field
        // check.
        assertEquals("", text(a, R.id.TextView_jgx));
    }
}

/*
 * Checks the single-curve flow. yqxSet reads the start and end points, the spacing and the radius,
 * refuses a zero spacing, and otherwise starts yqx with them. yqx shows the arc length and moves
 * the station forward or back by one spacing per press, showing the station with its X and Y.
 */
package com.android.EasySurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 单圆曲线计算: yqxSet passes the form to yqx, which steps along the arc. */
@RunWith(RobolectricTestRunner.class)
public class SingleCurveTest {

    private static String shown(yqx a) {
        return ((TextView) a.findViewById(R.id.Text_fylc)).getText() + " "
                + ((TextView) a.findViewById(R.id.Text_fyx)).getText() + " "
                + ((TextView) a.findViewById(R.id.Text_fyy)).getText();
    }

    @Test
    public void stepsAlongTheArcWithinItsEnds() {
        yqxSet form = Robolectric.buildActivity(yqxSet.class).setup().get();
        int[] ids = {R.id.EditText_qdx, R.id.EditText_qdy, R.id.EditText_zdx, R.id.EditText_zdy,
                R.id.Edit_jzjl, R.id.EditText_xybj};
        // Start (0,0), end (100,100), spacing 20, radius 100: the chord is 141.42 = 100√2, which
        // makes a 90° arc.
        String[] values = {"0", "0", "100", "100", "20", "100"};
        for (int i = 0; i < ids.length; i++) ((EditText) form.findViewById(ids[i])).setText(values[i]);
        form.findViewById(R.id.but_next).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(yqx.class.getName(), next.getComponent().getClassName());

        yqx curve = Robolectric.buildActivity(yqx.class, next).setup().get();
        // The arc length is 100 × π / 2 = 157.08.
        assertEquals("157.08", ((TextView) curve.findViewById(R.id.Text_qxc)).getText().toString());
        curve.findViewById(R.id.Button_xylc).performClick();
        // The first forward press shows the start, station 0.
        assertEquals("0.0 0.0 0.0", shown(curve));
        curve.findViewById(R.id.Button_xylc).performClick();
        // At station 20 the arc angle is 0.2 rad: 100 sin 0.2 = 19.867 and 100 (1 − cos 0.2) =
        // 1.993.
        assertEquals("20.0 19.867 1.993", shown(curve));
        curve.findViewById(R.id.Button_xylc).performClick();
        // At station 40: 100 sin 0.4 = 38.942 and 100 (1 − cos 0.4) = 7.894.
        assertEquals("40.0 38.942 7.894", shown(curve));
        curve.findViewById(R.id.but_sylc).performClick();
        assertEquals("20.0 19.867 1.993", shown(curve));
        // Eight more steps from 20 would reach 180, past the end, yet the station and point stop
        // at 157.08 and (100,100).
        for (int i = 0; i < 8; i++) curve.findViewById(R.id.Button_xylc).performClick();
        assertEquals("157.08 100.0 100.0", shown(curve));
    }

    @Test
    public void zeroSpacingIsRefusedAndNothingStarts() {
        yqxSet form = Robolectric.buildActivity(yqxSet.class).setup().get();
        int[] ids = {R.id.EditText_qdx, R.id.EditText_qdy, R.id.EditText_zdx, R.id.EditText_zdy,
                R.id.Edit_jzjl, R.id.EditText_xybj};
        String[] values = {"0", "0", "100", "100", "0", "100"};
        for (int i = 0; i < ids.length; i++) ((EditText) form.findViewById(ids[i])).setText(values[i]);
        form.findViewById(R.id.but_next).performClick();
        assertEquals("间距不能为零！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The zero spacing is refused before any intent is sent, so yqx never starts.
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}

/*
 * Tests the jgwfy structure-corner screen on PlfyTest's straight northward line. screen types a
 * chainage and the four dimensions 2, 2, 5 and 5, and can tick the skew box and enter an angle;
 * corners presses calculate and returns the result text. The result lists the centre, its azimuth,
 * then the left-front, left-back, right-front and right-back corners. Tests cover a square layout,
 * skew turned either way, a chain break, and refusal of an empty chainage.
 */
package com.android.EasySurvey;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 结构物角点 on the straight project of PlfyTest. */
@RunWith(RobolectricTestRunner.class)
public class JgwfyTest {

    private static jgwfy screen(String chainage, String skew) {
        jgwfy j = Robolectric.buildActivity(jgwfy.class).setup().get();
        j.fyLcEdit.setText(chainage);
        j.kqEdit.setText("2");
        j.khEdit.setText("2");
        j.zzEdit.setText("5");
        j.zyEdit.setText("5");
        if (skew != null) {
            // The skew field is used only when this box is ticked, so it is clicked before the
            // angle is typed.
            j.xjjdCheck.performClick();
            j.xjjdEdit.setText(skew);
        }
        return j;
    }

    private static String corners(jgwfy j) {
        j.findViewById(R.id.but_calc).performClick();
        return j.resultView.getText().toString();
    }

    @Test
    public void squareStructureCornersAroundTheCentre() {
        PlfyTest.straightProject();
        // At chainage 100 the centre is (100,0) with azimuth 0; the corners lie 2 m ahead or
        // behind in X and 5 m to either side in Y.
        assertEquals("中心 X:100.0 Y:0.0\n方位角:0度00分00秒\n左前 X:102.0 Y:-5.0\n左后 X:98.0 Y:-5.0\n"
                + "右前 X:102.0 Y:5.0\n右后 X:98.0 Y:5.0", corners(screen("100", null)));
    }

    @Test
    public void skewTurnsTheAxisClockwiseOrAnticlockwise() {
        PlfyTest.straightProject();
        jgwfy j = screen("100", "60");
        // Only the left-front line is compared, so the other corners play no part in this test.
        assertEquals("左前 X:99.232 Y:-5.33", corners(j).split("\n")[2]);
        ((RadioButton) ((android.view.ViewGroup) j.xjxzRadio.getParent()).getChildAt(1)).setChecked(true);
        assertEquals("左前 X:104.232 Y:-3.33", corners(j).split("\n")[2]);
    }

    @Test
    public void chainBreakShiftsTheChainage() {
        PlfyTest.chainBreak(PlfyTest.straightProject());
        // Stake 600 lies past the 500 → 520 break, so it is only 580 m along the line.
        assertEquals("中心 X:580.0 Y:0.0", corners(screen("600", null)).split("\n")[0]);
    }

    @Test
    public void emptyChainageIsRefused() {
        PlfyTest.straightProject();
        jgwfy j = screen("", null);
        corners(j);
        assertEquals("放样里程不能为空！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A refused calculation writes no result.
        assertEquals("", j.resultView.getText().toString());
    }
}

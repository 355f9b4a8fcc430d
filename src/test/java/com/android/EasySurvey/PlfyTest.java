/*
 * Builds a straight road project on the application object through setters, then drives plfyset
 * into plfy and checks the station, centre and side stake coordinates, azimuths and distances that
 * plfy shows. The static helpers are package-visible, and MunicipalConeLevelToolsTest calls
 * startAndEndProfile. form fills plfyset and presses next. results checks that the intent targets
 * plfy and builds it. A refused form leaves an alert and no intent.
 */
package com.android.EasySurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** 批量计算: the plfyset form and the plfy results it starts, on a small straight project. */
@RunWith(RobolectricTestRunner.class)
public class PlfyTest {

    /** One straight element north from (0,0), stations 0–1000, as ProjectOpenListener leaves it. */
    static EasySurveyActivity straightProject() {
        EasySurveyActivity app = (EasySurveyActivity) RuntimeEnvironment.getApplication();
        app.setPresetValue();
        app.setElementCount(1);
        app.setTable3(new double[] {0, 1000});
        app.setTable4(new double[] {0, 1000});
        // Zero azimuth in table 6 and zero radius in table 7 keep the element a straight line
        // along x, which is why station 100 lands at (100, 0).
        app.setTable5(new double[] {0, 0});
        app.setTable6(new double[] {0, 0});
        app.setTable7(new double[] {0, 0});
        app.setTable8(new double[] {0, 0});
        // A count of −1 leaves that table empty: no vertices, chain breaks, superelevation or
        // width rows.
        app.setVertexCount(-1);
        app.setGateCount(-1);
        app.setSuperelevationCount(-1);
        app.setWidthCount(-1);
        app.setLoaded(true);
        return app;
    }

    /** 断链 500 → 520 as ProjectOpenListener loads "500,520". */
    static void chainBreak(EasySurveyActivity app) {
        app.setGateActive(true);
        // Count 0 is one row at index 0.
        app.setGateCount(0);
        app.setTable9(new double[] {500});
        app.setTable10(new double[] {520});
        // Table 11 holds the break length, 520 − 500 = 20.
        app.setTable11(new double[] {20});
        app.setTable12(new double[] {500});
        app.setTable13(new double[] {520});
    }

    /** 竖曲线参数.txt with only its start point "0,100" and end point "1000,110", as ProjectOpenListener loads it. */
    static void startAndEndProfile(EasySurveyActivity app) {
        // Count 1 with three-slot arrays: slots 0 and 1 hold the start and end points, and slot 2
        // stays zero.
        app.setVertexCount(1);
        app.setTable14(new double[] {0, 1000, 0});
        app.setTable15(new double[] {100, 110, 0});
        app.setTable16(new double[3]);
    }

    private static plfyset form(String start, String end, String step, String skew) {
        plfyset form = Robolectric.buildActivity(plfyset.class).setup().get();
        form.plfyqdEdit.setText(start);
        form.plfyzdEdit.setText(end);
        form.jzjlEdit.setText(step);
        // 5 and 5 place the 左 and 右 stakes 5 m from the centre.
        form.zbzEdit.setText("5");
        form.ybzEdit.setText("5");
        // A null skew leaves the checkbox off, so the stakes stand square to the line.
        if (skew != null) {
            form.xjjdCheckBox.performClick();
            form.xjjdEdit.setText(skew);
        }
        form.findViewById(R.id.but_next).performClick();
        return form;
    }

    private static plfy results(plfyset form) {
        // This consumes the form's next intent, so results works only once per form.
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(plfy.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(plfy.class, intent).setup().get();
    }

    private static String text(plfy p, int id) {
        return ((TextView) p.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void centreAndSideStakesAtEachChainage() {
        straightProject();
        plfy p = results(form("100", "200", "20", null));
        // One press of Button_xylc shows the first station, 100.
        p.findViewById(R.id.Button_xylc).performClick();
        assertEquals("100.0", text(p, R.id.Text_fylc));
        assertEquals("0度00分00秒", text(p, R.id.Text_qxfwj));
        assertEquals("100.0", text(p, R.id.Text_zzfyx));
        assertEquals("0.0", text(p, R.id.Text_zzfyy));
        assertEquals("0度00分00秒", text(p, R.id.Text_zzfwj));
        assertEquals("100.0", text(p, R.id.Text_zzjl));
        assertEquals("左5.0米", text(p, R.id.TextView_zbz));
        assertEquals("100.0", text(p, R.id.TextView_zbzx));
        assertEquals("-5.0", text(p, R.id.TextView_zbzy));
        // The left stake is at (100, −5): atan2(−5, 100) = −2°51′45″, shown as 357°08′15″, and
        // √(100² + 5²) = 100.125. The right stake mirrors it at +2°51′45″.
        assertEquals("357度08分15秒", text(p, R.id.TextView_zbzfwj));
        assertEquals("100.125", text(p, R.id.TextView_zbzjl));
        assertEquals("5.0", text(p, R.id.TextView_ybzy));
        assertEquals("2度51分45秒", text(p, R.id.TextView_ybzfwj));
        assertEquals("100.125", text(p, R.id.TextView_ybzjl));
        p.findViewById(R.id.Button_xylc).performClick();
        // The next press steps by 20 to 120.
        assertEquals("120.0", text(p, R.id.Text_fylc));
        assertEquals("120.0", text(p, R.id.Text_zzfyx));
    }

    @Test
    public void profileWithOnlyAStartAndAnEndPointGivesTheCentreElevation() {
        startAndEndProfile(straightProject());
        plfy p = results(form("100", "200", "20", null));
        p.findViewById(R.id.Button_xylc).performClick();
        // 100 + 100·(110 − 100)/1000 = 101.0.
        assertEquals("101.0", text(p, R.id.Text_zzsjgc));
    }

    @Test
    public void chainagesOutsideTheAlignmentAreRefused() {
        // With the alignment starting at 50, station 10 falls before it, and 1200 lies past the
        // end at 1000.
        straightProject().setTable3(new double[] {50, 1000});
        plfyset low = form("10", "200", "20", null);
        assertEquals("起点里程不能小于平曲线参数起点！", dialogMessage());
        assertNull(shadowOf(low).getNextStartedActivity());
        plfyset high = form("100", "1200", "20", null);
        assertEquals("终点里程不能大于平曲线参数终点！", dialogMessage());
        assertNull(shadowOf(high).getNextStartedActivity());
    }

    @Test
    public void chainBreakRefusesTheGapAndShiftsLaterChainages() {
        chainBreak(straightProject());
        // 510 lies inside the 500–520 gap.
        plfyset gap = form("510", "600", "20", null);
        assertEquals("桩号不存在，请检查断链数据！", dialogMessage());
        assertNull(shadowOf(gap).getNextStartedActivity());
        plfy p = results(form("600", "700", "20", null));
        p.findViewById(R.id.Button_xylc).performClick();
        assertEquals("600.0", text(p, R.id.Text_fylc));
        // Station 600 is past the 20 m break, so it lies 580 m along the line at x = 580.
        assertEquals("580.0", text(p, R.id.Text_zzfyx));
    }

    @Test
    public void steppingStopsAtBothEnds() {
        straightProject();
        plfy p = results(form("100", "140", "20", null));
        // The first back press still shows the start station; only the second, with nothing before
        // it, raises the alert.
        p.findViewById(R.id.but_sylc).performClick();
        assertEquals("100.0", text(p, R.id.Text_fylc));
        p.findViewById(R.id.but_sylc).performClick();
        assertEquals("已到达起点里程！", dialogMessage());
        p.findViewById(R.id.Button_xylc).performClick();
        assertEquals("120.0", text(p, R.id.Text_fylc));
        // 120 → 140. The next press past the end raises the alert and stays on 140.
        p.findViewById(R.id.Button_xylc).performClick();
        p.findViewById(R.id.Button_xylc).performClick();
        assertEquals("已到达终点里程！", dialogMessage());
        assertEquals("140.0", text(p, R.id.Text_fylc));
        p.findViewById(R.id.but_sylc).performClick();
        assertEquals("120.0", text(p, R.id.Text_fylc));
    }

    @Test
    public void negativeSkewPutsTheStakesOnOneLineThroughTheCentre() {
        straightProject();
        // −60.30 is read as −60°30′, as the 夹角-60.3 label shows.
        plfy p = results(form("100", "200", "20", "-60.30"));
        p.findViewById(R.id.Button_xylc).performClick();
        assertEquals("夹角-60.3左5.0米", text(p, R.id.TextView_zbz));
        // 5·cos 60.5° = 2.462 and 5·sin 60.5° = 4.352. The left stake is at (100 + 2.462, −4.352)
        // and the right one at (100 − 2.462, 4.352), both on one line through (100, 0).
        assertEquals("102.462", text(p, R.id.TextView_zbzx));
        assertEquals("-4.352", text(p, R.id.TextView_zbzy));
        assertEquals("97.538", text(p, R.id.TextView_ybzx));
        assertEquals("4.352", text(p, R.id.TextView_ybzy));
    }
}

/*
 * Sets up a small road project directly on the application object, then drives three tools through
 * their fields and buttons: szcl, zpfySet into zpfy, and plszgcSet into plszdmgc. The screens read
 * that shared state when they are built, so the tests add chain breaks or the municipal row before
 * building a screen. A form hands its input to the result screen by intent; the test takes that
 * intent from the form's shadow and builds the next activity from it. A refused form shows an
 * alert and leaves no intent.
 */
package com.android.EasySurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** 市政高程计算 (plszgcSet → plszdmgc), 锥坡坐标计算 (zpfySet → zpfy) and 水准读数计算 (szcl) on a small open project. */
@RunWith(RobolectricTestRunner.class)
public class MunicipalConeLevelToolsTest {
    /**
     * The application object shared by every screen; whatever the setters put here is what
     * activities built afterwards compute from.
     */
    private EasySurveyActivity app;

    /** A straight alignment north from (0,0), stations 0–1000, profile 100/105/110 at 0/500/1000, as ProjectOpenListener leaves it. */
    @Before
    public void openProject() {
        // External storage is marked mounted before any storage path is built from it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = (EasySurveyActivity) RuntimeEnvironment.getApplication();
        app.setProjectPath(EasySurveyActivity.getStoragePath() + "/参数文件/t");
        app.selectProject("t");
        app.setPresetValue();
        app.setProjectType("公路");
        app.setElementCount(1);
        app.getTable3()[1] = 1000;
        app.getTable4()[1] = 1000;
        app.enableElevation();
        app.setVertexCount(2);
        // The grade is 0.01 on both legs, (105 − 100)/500 and (110 − 105)/500, and the expected
        // elevations below follow from it.
        app.getTable14()[1] = 500;
        app.getTable14()[2] = 1000;
        app.getTable15()[0] = 100;
        app.getTable15()[1] = 105;
        app.getTable15()[2] = 110;
        app.setLoaded(true);
    }

    /** One 断链 from 300 to 320 (20 m long), as ProjectOpenListener loads it. */
    private void chainBreak() {
        app.setGateActive(true);
        // Tables 9 and 10 hold the break's stations as shifted by earlier breaks, 11 its length
        // 320 − 300, and 12 and 13 the stations as entered; for a first break the two pairs agree.
        app.getTable9()[0] = 300;
        app.getTable10()[0] = 320;
        app.getTable11()[0] = 20;
        app.getTable12()[0] = 300;
        app.getTable13()[0] = 320;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the most recent alert shown anywhere, so it must be called right after the action that
     * should raise it.
     */
    private static String latestDialog() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** 市政 row 0, stations 0–1000: 中间宽度 20, 左机1 3.5 m at −2 %. */
    private void municipalRow() {
        // Municipal count 0 means one row at index 0. Each value is set in two tables at once, so
        // the row carries the same figure in both places; table 56 holds the end station 1000.
        app.setMunicipalCount(0);
        app.getTable33()[0] = app.getTable57()[0] = 20;
        app.getTable34()[0] = app.getTable58()[0] = 3.5;
        app.getTable35()[0] = app.getTable59()[0] = -2;
        app.getTable56()[0] = 1000;
    }

    private szcl levelling() {
        szcl screen = Robolectric.buildActivity(szcl.class).setup().get();
        // Idling the main looper runs work the screen posted during setup before the test types
        // into it.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void levellingGivesTheForesightToReadAndTheDifference() {
        szcl screen = levelling();
        type(screen, R.id.EditText_szdgc, "102.3");
        type(screen, R.id.EditText_hsds, "1.2");
        screen.findViewById(R.id.But_save).performClick();
        // 视线高 = 102.3 + 1.2 = 103.5.
        assertEquals("103.5", text(screen, R.id.TextView_sxg));

        type(screen, R.id.eText_fylc, "200");
        type(screen, R.id.EditText_scds, "1.52");
        screen.findViewById(R.id.but_calc).performClick();
        // The design elevation at 200 is 100 + 200·0.01 = 102.0, so the foresight to read is 103.5
        // − 102.0 = 1.5.
        assertEquals("102.0", text(screen, R.id.Text_sjgc));
        assertEquals("1.5", text(screen, R.id.TextView_qsds));
        // A reading of 1.52 is 0.02 over 1.5 and gives 上. Below, 1.45 is 0.05 under and gives 下,
        // and exactly 1.5 gives 正好！.
        assertEquals("上0.02", text(screen, R.id.TextView_dsgc));

        type(screen, R.id.EditText_scds, "1.45");
        screen.findViewById(R.id.but_calc).performClick();
        assertEquals("下0.05", text(screen, R.id.TextView_dsgc));
        type(screen, R.id.EditText_scds, "1.5");
        screen.findViewById(R.id.but_calc).performClick();
        assertEquals("正好！", text(screen, R.id.TextView_dsgc));

        // a turning point: 视线高 = old 视线高 + 后视 − 前视
        type(screen, R.id.EditText_hsds, "1.1");
        type(screen, R.id.EditText_qsds, "2.6");
        screen.findViewById(R.id.But_save).performClick();
        // 103.5 + 1.1 − 2.6 = 102.0.
        assertEquals("102.0", text(screen, R.id.TextView_sxg));
    }

    @Test
    public void levellingOnAProfileWithOnlyAStartAndAnEndPoint() {
        // Only the end points remain, 100 at 0 and 110 at 1000, and station 200 still gives 102.0
        // on the same 0.01 grade.
        PlfyTest.startAndEndProfile(app);
        szcl screen = levelling();
        type(screen, R.id.eText_fylc, "200");
        screen.findViewById(R.id.but_calc).performClick();
        assertEquals("102.0", text(screen, R.id.Text_sjgc));
    }

    @Test
    public void levellingAppliesEveryChainBreakToANegativeStation() {
        // a second 断链 650 → 700 (orig), shifted by the first to 630 → 680
        chainBreak();
        // Gate count 1 means two breaks, at indices 0 and 1.
        app.setGateCount(1);
        app.getTable9()[1] = 630;
        app.getTable10()[1] = 680;
        app.getTable11()[1] = 50;
        app.getTable12()[1] = 650;
        app.getTable13()[1] = 700;
        szcl screen = levelling();
        type(screen, R.id.eText_fylc, "-800");
        screen.findViewById(R.id.but_calc).performClick();
        // 800 − 20 − 50 = 730 m along the profile: 105 + 230·0.01
        assertEquals("107.3", text(screen, R.id.Text_sjgc));
    }

    @Test
    public void municipalProjectsOfferTheMunicipalStakes() {
        app.setProjectType("市政");
        municipalRow();
        szcl screen = levelling();
        Spinner stakes = (Spinner) screen.findViewById(R.id.spi_fy);
        // A 市政 project fills the stake list with 11 entries. Entry 3 gives 20/2 + 3.5 = 13.5 m
        // from the centre.
        assertEquals(11, stakes.getAdapter().getCount());
        stakes.setSelection(3);
        // The looper is idled again so the spinner's selection callback runs before the
        // calculation.
        shadowOf(Looper.getMainLooper()).idle();
        type(screen, R.id.eText_fylc, "200");
        screen.findViewById(R.id.but_calc).performClick();
        assertEquals("13.5", text(screen, R.id.Edit_jzjl));
        // 102.0 at the centre less 3.5 m at 2 %: 102.0 − 0.07 = 101.93.
        assertEquals("101.93", text(screen, R.id.Text_sjgc));
    }

    private zpfy cone(String angle) {
        // The apex station is always 100 here; zpfy is built from the intent that zpfySet started.
        Intent next = shadowOf(coneForm("100", angle)).getNextStartedActivity();
        return Robolectric.buildActivity(zpfy.class, next).setup().get();
    }

    private zpfySet coneForm(String apexStation, String angle) {
        zpfySet form = Robolectric.buildActivity(zpfySet.class).setup().get();
        type(form, R.id.eText_zdlc, apexStation);
        // The apex lies 10 from the centre line. Height 4 with slopes 1.5 and 1.0 gives the
        // ellipse semi-axes 4·1.5 = 6 and 4·1.0 = 4.
        type(form, R.id.EditText_zdjz, "10");
        type(form, R.id.EditText_zpjj, angle);
        type(form, R.id.EditText_hxpd, "1.5");
        type(form, R.id.EditText_zxpd, "1.0");
        type(form, R.id.EditText_zpgd, "4");
        form.findViewById(R.id.but_next).performClick();
        return form;
    }

    @Test
    public void coneSlopeToePointsFollowAQuarterEllipseAt90Degrees() {
        zpfy screen = cone("90");
        // Suffixes of the view ids, which are resolved by name with id() because they are built as
        // strings.
        String[] rows = {"o", "t", "s", "f", "v", "x", "e", "h", "n", "z", "oo", "tt"};
        // The rows run from (100, 16), 6 beyond the apex at (100, 10), to (104, 10), 4 ahead of
        // it: the two semi-axes of the quarter ellipse.
        double[][] expected = {{100, 16}, {101.248, 15.7}, {101.744, 15.4}, {102.4, 14.8}, {102.857, 14.2},
                {103.2, 13.6}, {103.464, 13.0}, {103.666, 12.4}, {103.816, 11.8}, {103.919, 11.2},
                {103.98, 10.6}, {104, 10}};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(expected[i][0], Double.parseDouble(text(screen, id("TextView_x" + rows[i]))), 1e-9);
            assertEquals(expected[i][1], Double.parseDouble(text(screen, id("TextView_y" + rows[i]))), 1e-9);
        }
        // Azimuth and distance of the first row from (0, 0): atan(16/100) = 9°05′25″ and √(100² +
        // 16²) = 101.272.
        assertEquals("9度05分25秒", text(screen, R.id.TextView_fwjo));
        assertEquals("101.272", text(screen, R.id.TextView_jlo));

        // an apex inside a 断链 gap does not exist: the alert shows and zpfy does not open
        chainBreak();
        // Station 310 lies inside the 300–320 break that was just added.
        zpfySet refused = coneForm("310", "90");
        assertEquals("桩号不存在，请检查断链数据！", latestDialog());
        assertNull(shadowOf(refused).getNextStartedActivity());
    }

    @Test
    public void anAngleWithMinutesPutsTheApexAtThatAngle() {
        // 60°30′: apex (100 + 10·cos 60.5°, 10·sin 60.5°) = (104.924, 8.704); the last row lies 4 m ahead of it
        zpfy screen = cone("60.30");
        assertEquals("108.924", text(screen, R.id.TextView_xoo));
        assertEquals("8.704", text(screen, R.id.TextView_yoo));
    }

    /**
     * Looks up a view id by name in the app package; getIdentifier returns 0 for an unknown name.
     */
    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.android.EasySurvey");
    }

    private plszgcSet municipalForm(String start, String end) {
        plszgcSet form = Robolectric.buildActivity(plszgcSet.class).setup().get();
        type(form, R.id.eText_plfyqd, start);
        type(form, R.id.EditText_plfyzd, end);
        // Stations 200 to 240 at a step of 20 give 200, 220 and 240. The 0.2 entered here is the
        // gap between the 101.93 stake elevation and the 101.73 that is shown.
        type(form, R.id.Edit_jzjl, "20");
        type(form, R.id.EditText_lmhd, "0.2");
        form.findViewById(R.id.but_next).performClick();
        return form;
    }

    @Test
    public void municipalElevationsStepAlongTheStations() {
        municipalRow();
        Intent next = shadowOf(municipalForm("200", "240")).getNextStartedActivity();
        plszdmgc screen = Robolectric.buildActivity(plszdmgc.class, next).setup().get();
        // The first press of Button_xylc shows the start station, 200.
        screen.findViewById(R.id.Button_xylc).performClick();
        assertEquals("200.0", text(screen, R.id.Text_fylc));
        assertEquals("102.0", text(screen, R.id.Text_zzgc));
        // 101.93 at 13.5 m left, less the 0.2 entered in the form, gives 101.73.
        assertEquals("左13.5米  高程101.73", text(screen, R.id.Text_zjozk));

        // At the start station but_sylc has nothing to go back to and raises the alert instead.
        screen.findViewById(R.id.but_sylc).performClick();
        assertEquals("已到达起点里程！", latestDialog());
        // Two more presses reach 240 (200 → 220 → 240). A third raises the end alert and stays on
        // 240, so one back press then gives 220.
        for (int i = 0; i < 2; i++) {
            screen.findViewById(R.id.Button_xylc).performClick();
        }
        assertEquals("240.0", text(screen, R.id.Text_fylc));
        screen.findViewById(R.id.Button_xylc).performClick();
        assertEquals("已到达终点里程！", latestDialog());
        screen.findViewById(R.id.but_sylc).performClick();
        assertEquals("220.0", text(screen, R.id.Text_fylc));
    }

    @Test
    public void municipalElevationsOnAProfileWithOnlyAStartAndAnEndPoint() {
        municipalRow();
        PlfyTest.startAndEndProfile(app);
        Intent next = shadowOf(municipalForm("200", "240")).getNextStartedActivity();
        plszdmgc screen = Robolectric.buildActivity(plszdmgc.class, next).setup().get();
        screen.findViewById(R.id.Button_xylc).performClick();
        assertEquals("102.0", text(screen, R.id.Text_zzgc));
    }

    @Test
    public void stationsInsideAChainBreakAreRefusedAndLaterOnesAreShifted() {
        chainBreak();
        // 310 falls inside the 300–320 gap, so the form refuses it and starts nothing.
        plszgcSet refused = municipalForm("310", "400");
        assertEquals("桩号不存在，请检查断链数据！", latestDialog());
        assertNull(shadowOf(refused).getNextStartedActivity());

        // 断链 past the gap: station 400 is 380 m along the profile, 103.8
        Intent next = shadowOf(municipalForm("400", "500")).getNextStartedActivity();
        plszdmgc screen = Robolectric.buildActivity(plszdmgc.class, next).setup().get();
        screen.findViewById(R.id.Button_xylc).performClick();
        assertEquals("400.0", text(screen, R.id.Text_fylc));
        assertEquals(103.8, Double.parseDouble(text(screen, R.id.Text_zzgc)), 1e-9);
    }
}

/*
 * Builds a small project on PlfyTest's straight alignment, with two named points and a
 * three-vertex profile. It then drives the 测站 screen and the 放样 screen: backsight azimuth and
 * distance from typed points, an unknown station name, and a left offset stake with its saved
 * record and a failed save. In the last test Fy works from the station typed on Cz just before, so
 * the Cz screen must be set up first.
 */
package com.android.EasySurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The 测站 (Cz) and 放样 (Fy) tabs on a small straight project. */
@RunWith(RobolectricTestRunner.class)
public class CzFyTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Two 导线点 and a profile rising 1 % from 100 at station 0, on PlfyTest's straight alignment. */
    private static EasySurveyActivity project() {
        EasySurveyActivity app = PlfyTest.straightProject();
        app.setProjectType("未设置");
        app.setPointCount(2);
        app.setTextTable(new String[] {"D1", "D2"});
        app.setTable1(new double[] {100, 200});
        app.setTable2(new double[] {100, 300});
        app.enableElevation();
        app.setVertexCount(2);
        // Vertices at stations 0, 500 and 1000 with elevations 100, 105 and 110 give a 1 % grade,
        // so station 100 has a design elevation of 101.0.
        app.setTable14(new double[] {0, 500, 1000});
        app.setTable15(new double[] {100, 105, 110});
        app.setTable16(new double[] {0, 0, 0});
        return app;
    }

    @Test
    public void backsightAzimuthAndDistanceFromTypedPoints() {
        project();
        Cz cz = Robolectric.buildActivity(Cz.class).setup().get();
        cz.czxEdit.setText("100");
        cz.czyEdit.setText("100");
        cz.hsxEdit.setText("200");
        cz.hsyEdit.setText("300");
        cz.findViewById(R.id.but_calc).performClick();
        // from (100,100) to (200,300): atan2(200,100) = 63.434949° = 63°26'06"
        assertEquals("63度26分06秒", text(cz, R.id.Text_hsfwj));
        // sqrt(100² + 200²) = sqrt(50000) ≈ 223.607.
        assertEquals("223.607", text(cz, R.id.Text_hsjl));
    }

    @Test
    public void unknownStationNameIsReported() {
        project();
        Cz cz = Robolectric.buildActivity(Cz.class).setup().get();
        cz.czAutoComplete.setText("D9");
        // The focus listener is called directly as if the field lost focus, which is when the name
        // is looked up.
        cz.czAutoComplete.getOnFocusChangeListener().onFocusChange(cz.czAutoComplete, false);
        assertEquals("没有这个测站点！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void stakeFromTheCzStationAndItsSavedRecord() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EasySurveyActivity app = project();
        File folder = new File(EasySurveyActivity.getStoragePath() + "/参数文件/路线");
        folder.mkdirs();
        app.setProjectPath(folder.getPath());

        Cz cz = Robolectric.buildActivity(Cz.class).setup().get();
        cz.czxEdit.setText("50");
        cz.czyEdit.setText("10");
        // Leaving the name field with these coordinates typed sets (50, 10) as the station that Fy
        // uses next.
        cz.czAutoComplete.getOnFocusChangeListener().onFocusChange(cz.czAutoComplete, false);

        Fy fy = Robolectric.buildActivity(Fy.class).setup().get();
        fy.typeSpinner.setSelection(1); // 左边桩
        shadowOf(Looper.getMainLooper()).idle();
        fy.chainageInput.setText("100");
        fy.widthInput.setText("5");
        fy.findViewById(R.id.but_calc).performClick();
        // On the straight alignment, station 100 with a left offset of 5 lands at (100, −5), and
        // the tangent azimuth is 0°.
        assertEquals("100.0", text(fy, R.id.Text_fyx));
        assertEquals("-5.0", text(fy, R.id.Text_fyy));
        // (50,10) to (100,-5): 343.300756° = 343°18'03"
        assertEquals("343度18分03秒", text(fy, R.id.Text_fyfwj));
        // The distance from (50, 10) is sqrt(50² + 15²) = sqrt(2725) ≈ 52.2015, which rounds half
        // up to 52.202.
        assertEquals("52.202", text(fy, R.id.Text_fyjl));
        assertEquals("0度00分00秒", text(fy, R.id.Text_fyqxfwj));
        assertEquals("101.0", text(fy, R.id.Text_sjgc));

        fy.findViewById(R.id.But_save).performClick();
        String saved = EasySurveyActivity.readTextFile("GB2312", folder + "/放样保存数据.txt");
        // The record is cut four characters before the first 年, where the date starts, so the
        // check does not depend on when the test runs.
        assertEquals("100,,5.0,343度18分03秒,52.202,100.0,-5.0,101.0,0度00分00秒,", saved.substring(0, saved.indexOf('年') - 4));
        // A successful save disables the button so the same result is not written twice.
        assertFalse(fy.saveButton.isEnabled());

        // a project folder that is gone is reported, and the button stays for another try
        app.setProjectPath(folder + "/已删除");
        fy.findViewById(R.id.but_calc).performClick();
        fy.findViewById(R.id.But_save).performClick();
        // The folder no longer exists, so the save fails with a toast and the button stays enabled
        // for another try.
        assertEquals("保存失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(fy.saveButton.isEnabled());
    }
}

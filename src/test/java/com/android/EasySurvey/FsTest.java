/*
 * Tests the Fs back-calculation screen on PlfyTest's straight northward alignment. project adds a
 * 1 % profile, a -2 % crossfall and 12 m widths through the application setters. calc opens Fs,
 * types X, Y and Z and presses calculate, after which the screen shows chainage, offset, design
 * elevation, fill height and stake shift. Other tests cover saving to 反算保存数据.txt, refusing empty
 * input, numbering past a chain break, and a point read over btService from a TotalStationStandIn.
 */
package com.android.EasySurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Environment;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The 反算 tab (Fs) on a small straight project. */
@RunWith(RobolectricTestRunner.class)
public class FsTest {

    /**
     * PlfyTest's straight alignment north from (0,0); a profile rising 1 % from 100 at station 0;
     * a -2 % crossfall on both sides out to 12 m.
     */
    private static EasySurveyActivity project() {
        EasySurveyActivity app = PlfyTest.straightProject();
        app.setProjectType("未设置");
        app.enableElevation();
        app.setVertexCount(2);
        // Tables 14 and 15 pair stations 0, 500 and 1000 with elevations 100, 105 and 110, a 1 %
        // grade throughout.
        app.setTable14(new double[] {0, 500, 1000, 0});
        app.setTable15(new double[] {100, 105, 110, 0});
        app.setTable16(new double[] {0, 0, 0, 0});
        app.setSuperelevationCount(1);
        // One superelevation span from 0 to 1000, with -2 % on both sides.
        app.setTable17(new double[] {0, 1000});
        app.setTable18(new double[] {-0.02, -0.02});
        app.setTable19(new double[] {-0.02, -0.02});
        app.setTable20(new double[] {0, 0});
        app.setWidthCount(1);
        // One width span from 0 to 1000; the 12 m entries set how far the crossfall applies on
        // each side.
        app.setTable21(new double[] {0, 1000});
        app.setTable22(new double[2]);
        app.setTable23(new double[] {12, 12});
        app.setTable24(new double[] {12, 12});
        app.setTable25(new double[2]);
        app.setTable26(new double[2]);
        app.setTable27(new double[] {12, 12});
        app.setTable28(new double[] {12, 12});
        app.setTable29(new double[2]);
        app.setTable30(new double[2]);
        app.setTable31(new double[2]);
        return app;
    }

    private static String text(Fs fs, int id) {
        return ((TextView) fs.findViewById(id)).getText().toString();
    }

    private static Fs calc(String x, String y, String z) {
        Fs fs = Robolectric.buildActivity(Fs.class).setup().get();
        // The input fields are read straight from the activity, not looked up by id.
        fs.xEdit.setText(x);
        fs.yEdit.setText(y);
        fs.zEdit.setText(z);
        fs.findViewById(R.id.but_calc).performClick();
        return fs;
    }

    @Test
    public void typedPointGivesChainageOffsetDesignElevationAndSavesTheRecord() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EasySurveyActivity app = project();
        File folder = new File(EasySurveyActivity.getStoragePath() + "/参数文件/路线");
        folder.mkdirs();
        app.setProjectPath(folder.getPath());

        // The line runs north, so X 100 is 100 m along it and Y 5 lies 5 m to the right.
        Fs fs = calc("100", "5", "101.5");
        assertEquals("100.0", text(fs, R.id.Text_fslc));
        assertEquals("右5.0", text(fs, R.id.TextView_fsjz));
        // profile 100 + 1 % × 100 = 101, crossfall −2 % × 5 m = −0.1
        assertEquals("100.9", text(fs, R.id.TextView_sjgc));
        // 101.5 measured minus 100.9 designed leaves 0.6.
        assertEquals("0.6", text(fs, R.id.TextView_sdgc));
        // Moving the stake 5 m left brings the point back onto the centre line.
        assertEquals("左移5.0米", text(fs, R.id.TextView_yzjl));
        assertTrue(fs.saveButton.isEnabled());

        fs.saveButton.performClick();
        // The record ends with the save time, which changes on every run, so only the text up to
        // and including 保存时间 is compared.
        String saved = EasySurveyActivity.readTextFile("GB2312", folder + "/反算保存数据.txt");
        assertEquals("X：100,Y：5,Z：101.5,反算里程100.0,距中右5.0,设计高程100.9,填挖高度0.6,移桩距离左移5.0米,保存时间",
                saved.substring(0, saved.indexOf("保存时间") + 4));
        // After a successful save the button is disabled until the next calculation.
        assertFalse(fs.saveButton.isEnabled());

        // a project folder that is gone is reported, and the button stays for another try
        app.setProjectPath(folder + "/已删除");
        // Calculating again re-enables saving, so the failure below comes from the missing folder
        // alone.
        fs.findViewById(R.id.but_calc).performClick();
        fs.saveButton.performClick();
        assertEquals("保存失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(fs.saveButton.isEnabled());
    }

    @Test
    public void pointOnTheCentreLineLevelWithTheStartGetsItsChainage() {
        // The setters act on the shared application, so calling project() is enough even though
        // its result is unused.
        project();
        // the same y as the alignment's start point (0,0): on the line, 250 m along it
        Fs fs = calc("250", "0", "");
        assertEquals("250.0", text(fs, R.id.Text_fslc));
        assertEquals("中", text(fs, R.id.TextView_fsjz));
        // On the centre line there is no crossfall: 100 + 1 % × 250 = 102.5.
        assertEquals("102.5", text(fs, R.id.TextView_sjgc));
    }

    @Test
    public void profileWithOnlyAStartAndAnEndPointIsOneGrade() {
        // The two-point profile has the same 1 % grade, so the elevation at 250 is unchanged.
        PlfyTest.startAndEndProfile(project());
        assertEquals("102.5", text(calc("250", "0", ""), R.id.TextView_sjgc));
    }

    @Test
    public void emptyCoordinateIsRefused() {
        project();
        Fs fs = calc("100", "", "");
        assertEquals("反算坐标不能为空！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // With the input refused, nothing is calculated and saving stays disabled.
        assertFalse(fs.saveButton.isEnabled());
    }

    @Test
    public void stationPastAChainBreakIsShownInTheProjectsNumbering() {
        EasySurveyActivity app = project();
        PlfyTest.chainBreak(app);
        // 580 m along the line lies past the 500 → 520 break, so it is stake 600; left side
        Fs fs = calc("580", "-3", "");
        assertEquals("600.0", text(fs, R.id.Text_fslc));
        assertEquals("左3.0", text(fs, R.id.TextView_fsjz));
        // A point 3 m left needs its stake moved 3 m right.
        assertEquals("右移3.0米", text(fs, R.id.TextView_yzjl));
        // 105 + 1 % × 80 − 2 % × 3
        assertEquals("105.74", text(fs, R.id.TextView_sjgc));
    }

    @Test
    public void pointMeasuredByTheInstrumentIsComputed() throws Exception {
        EasySurveyActivity app = project();
        TotalStationStandIn station = new TotalStationStandIn();
        // The adapter must be enabled and the instrument's MAC set as the device address before Fs
        // opens, or the toggle has nothing to connect to.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        app.setDeviceType("");
        app.setDeviceAddress(TotalStationStandIn.MAC);
        Fs fs = Robolectric.buildActivity(Fs.class).setup().get();
        fs.bluetoothToggle.setChecked(true);
        TotalStationStandIn.await(() -> fs.btService.getState() == 3);
        fs.findViewById(R.id.but_calc).performClick();
        // the first reply of the two-step exchange only readies the handler; the second is read
        station.measure(200, -4, 103);
        TotalStationStandIn.await(() -> fs.firstStepDone);
        station.measure(200, -4, 103);
        // The station field fills only once the second reply has been handled, so it marks the end
        // of the exchange.
        TotalStationStandIn.await(() -> fs.stationEdit.getText().length() > 0);
        // The measured X is copied into the input field. At 200 m along the line and 4 m left, the
        // point gets chainage 200.
        assertEquals("200.0", fs.xEdit.getText().toString());
        assertEquals("200.0", text(fs, R.id.Text_fslc));
        assertEquals("左4.0", text(fs, R.id.TextView_fsjz));

        // a garbled record is refused instead of computing the last point again
        ShadowAlertDialog.reset();
        // Sends a 200-digit number followed by CRLF, a line that has no field structure.
        station.send(String.format("%0200d", 1) + "\r\n");
        TotalStationStandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("测量数据有误！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}

/*
 * Drives the sdDmjc section-check screen under Robolectric against one 积木法 section S1 on the
 * straight project from PlfyTest. openProject writes the section list and S1.txt before each test.
 * measure opens a new screen, types X, Y and height, and presses calculate; the tests then read
 * the result views, the saved file, or the latest alert or toast. Negative Y comes out as 左, and a
 * point beyond the wall reads 超挖 while one short of it reads 欠挖. The instrument test feeds its
 * points from TotalStationStandIn over a shadowed Bluetooth adapter instead of the typed fields.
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 隧道断面检测 (sdDmjc) on a straight project with one 积木法 section: a wall at offset −5. */
@RunWith(RobolectricTestRunner.class)
public class SdDmjcTest {

    private EasySurveyActivity app;
    private String project;

    @Before
    public void openProject() {
        // Robolectric reports no external storage by default; marking it mounted lets
        // getStoragePath and the file writes below work.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        project = EasySurveyActivity.getStoragePath() + "/参数文件/隧道";
        new File(project).mkdirs();
        // straightProject must come first, because setProjectPath and setSurveyMethod then act on
        // the application it returns.
        app = PlfyTest.straightProject();
        app.setProjectPath(project);
        app.setSurveyMethod("积木法");
        // The section list names S1, and the section itself is read from S1.txt in the same
        // project folder.
        EasySurveyActivity.appendLine("S1", project + "/隧道积木法参数.txt");
        // S1.txt takes its header line first and then one line per element; the second line is the
        // straight wall at offset −5.
        EasySurveyActivity.appendLine("0,0,1000,0", project + "/S1.txt");
        EasySurveyActivity.appendLine("100,95,0,10,0", project + "/S1.txt");
    }

    /**
     * Each call builds a new screen, so no result carries over from an earlier measurement.
     */
    private static sdDmjc measure(String x, String y, String h) {
        sdDmjc screen = Robolectric.buildActivity(sdDmjc.class).setup().get();
        screen.cdxEdit.setText(x);
        screen.cdyEdit.setText(y);
        screen.cdgcEdit.setText(h);
        screen.findViewById(R.id.but_calc).performClick();
        return screen;
    }

    private static String text(sdDmjc screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void typedPointOutsideTheWallIsOverExcavated() {
        // X 100 on the line north from (0,0) gives chainage 100.0, and Y −5.2 lies 0.2 beyond the
        // wall at −5, hence 超挖0.2 in element 1; a successful calculation enables saving.
        sdDmjc screen = measure("100", "-5.2", "2");
        assertEquals("100.0", text(screen, R.id.Text_fslc));
        assertEquals("左5.2", text(screen, R.id.TextView_fsjz));
        assertEquals("左5.2", text(screen, R.id.TextView_szjl));
        assertEquals("超挖0.2米在第1段", text(screen, R.id.TextView_yxfx));
        assertTrue(screen.saveButton.isEnabled());
    }

    @Test
    public void typedPointInsideTheWallIsUnderExcavated() {
        // Y −4.8 stops 0.2 short of the wall at −5, so the same element gives 欠挖0.2.
        sdDmjc screen = measure("100", "-4.8", "2");
        assertEquals("左4.8", text(screen, R.id.TextView_fsjz));
        assertEquals("欠挖0.2米在第1段", text(screen, R.id.TextView_yxfx));
    }

    @Test
    public void pointMeasuredByTheInstrumentIsChecked() throws Exception {
        TotalStationStandIn station = new TotalStationStandIn();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        app.setDeviceAddress(TotalStationStandIn.MAC);
        // the model that the handler's blank model names match (decisions §1)
        app.setDeviceType("");
        sdDmjc screen = Robolectric.buildActivity(sdDmjc.class).setup().get();
        // Checking the box opens the Bluetooth connection, and calculate is pressed only once the
        // connection reports state 3, so the request goes out on an open link.
        screen.ljyqCheckBox.setChecked(true);
        TotalStationStandIn.await(() -> screen.connection.getState() == 3);
        screen.findViewById(R.id.but_calc).performClick();
        // the first reply of the two-step exchange only readies the handler; the second is read
        station.measure(100, -5.2, 2);
        TotalStationStandIn.await(() -> screen.paused);
        station.measure(100, -5.2, 2);
        // The height field is filled from the reply, so a non-empty height means the reading has
        // reached the form.
        TotalStationStandIn.await(() -> screen.cdgcEdit.getText().length() > 0);
        assertEquals("-5.2", screen.cdyEdit.getText().toString());
        assertEquals("左5.2", text(screen, R.id.TextView_fsjz));
        assertEquals("超挖0.2米在第1段", text(screen, R.id.TextView_yxfx));

        // a garbled record is refused instead of computing the last point again
        ShadowAlertDialog.reset();
        // String.format pads 1 with zeros to 200 digits, a line that carries no X, Y and height
        // record.
        station.send(String.format("%0200d", 1) + "\r\n");
        TotalStationStandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("测量数据有误！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void profileWithOnlyAStartAndAnEndPointGivesTheDesignLevel() {
        // at station 100 the design level is 101
        PlfyTest.startAndEndProfile(app);
        // correctionText holds the design level, not the typed height 103.
        assertEquals("101.0", measure("100", "-5.2", "103").correctionText);
    }

    @Test
    public void saveAppendsTheRecordToTheSectionFile() {
        sdDmjc screen = measure("100", "-5.2", "2");
        // The checked-section chainage names the output file, here 100.txt in 隧道断面检测数据.
        screen.dmlcEdit.setText("100");
        screen.saveButton.performClick();
        String saved = EasySurveyActivity.readTextFile("GB2312", project + "/隧道断面检测数据/100.txt");
        // The record ends with 保存时间 and the time of saving, so only its prefix is compared;
        // 设计高程0.0 is the design level of the straight project at this station.
        assertTrue(saved, saved.startsWith("X：100,Y：-5.2,Z：2,反算里程100.0,距中左5.2,设计高程0.0,超挖0.2米在第1段,保存时间"));
        // A successful save disables the button until the next calculation.
        assertFalse(screen.saveButton.isEnabled());

        // a project folder that is gone is reported, and the button stays for another try
        app.setProjectPath(project + "/已删除");
        // Recalculating re-enables saving, so the second click tries to write under the missing
        // folder.
        screen.findViewById(R.id.but_calc).performClick();
        screen.saveButton.performClick();
        assertEquals("保存失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.saveButton.isEnabled());
    }

    @Test
    public void emptyCoordinatesAndEmptyChainageAreRefused() {
        sdDmjc screen = measure("", "-5.2", "2");
        assertEquals("反算坐标不能为空！",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        screen.cdxEdit.setText("100");
        screen.findViewById(R.id.but_calc).performClick();
        // With X filled in, the calculation passes, and saving is then refused because the
        // chainage field is empty.
        screen.saveButton.performClick();
        assertEquals("检测断面里程不能为空！",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Neither refusal creates the output folder.
        assertFalse(new File(project + "/隧道断面检测数据").exists());
    }
}

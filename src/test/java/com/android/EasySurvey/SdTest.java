/*
 * Exercises the Sd tunnel screen and its drawing screen sdHz under Robolectric on a straight
 * project, mostly with the 积木法 section S1. The @Before method writes the control file, the section
 * list and the section file. calc opens a new Sd with the vertical check switched off, types a
 * point and calculates. Each test then reads the result views, the saved record file, the intent
 * that starts sdHz, the rewritten control file, or the latest dialog or toast. One test switches
 * to 高度法 and fills table260..284 by reflection, and one feeds points from TotalStationStandIn over
 * a shadowed Bluetooth adapter.
 */
package com.android.EasySurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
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

/** 隧道 tab Sd on a straight project north from (0,0), and its drawing screen sdHz. */
@RunWith(RobolectricTestRunner.class)
public class SdTest {
    private EasySurveyActivity app;
    private String dir;

    /** One 积木法 section S1: centre line at offset 0, one straight wall 5 m left, 10 m high. */
    @Before
    public void project() {
        // Robolectric reports no external storage by default; the mounted state is needed before
        // getStoragePath and any file write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = PlfyTest.straightProject();
        dir = EasySurveyActivity.getStoragePath() + "/参数文件/sd";
        new File(dir).mkdirs();
        app.setProjectPath(dir);
        app.setSurveyMethod("积木法");
        EasySurveyActivity.appendLine("公路\r\n线性\r\n未设置\r\n未设置", dir + "/控制参数.txt");
        EasySurveyActivity.appendLine("S1", dir + "/隧道积木法参数.txt");
        // One appendLine call writes the header line and the element line, separated by CRLF.
        EasySurveyActivity.appendLine("0,0,1000,0\r\n100,95,0,10,0", dir + "/S1.txt");
    }

    /** Sd with 竖直超欠 off: a one-element section has no middle elements for the vertical probe. */
    private static Sd calc(String x, String y, String z) {
        Sd sd = Robolectric.buildActivity(Sd.class).setup().get();
        // One click switches the vertical check off, so TextView_szcq later reads 未计算.
        sd.findViewById(R.id.CheckBox_szcq).performClick();
        sd.cdxEdit.setText(x);
        sd.cdyEdit.setText(y);
        sd.cdgcEdit.setText(z);
        // Calculating also starts sdHz while drawing is on, which
        // profileDrawingOpensSdHzWithTheValues reads back from the started intent.
        sd.findViewById(R.id.but_calc).performClick();
        return sd;
    }

    private static String text(Sd sd, int id) {
        return ((TextView) sd.findViewById(id)).getText().toString();
    }

    @Test
    public void typedPointGivesChainageOffsetAndBreakAndIsSaved() {
        Sd sd = calc("100", "-5.2", "2");
        // Point 0.2 m outside the wall at 95 (lateral 94.8), 2 m above the design level (0).
        assertEquals("100.0", text(sd, R.id.Text_fslc));
        assertEquals("左5.2", text(sd, R.id.TextView_fsjz));
        assertEquals("左5.2", text(sd, R.id.TextView_szjl));
        // TextView_sdgc is the height above the design level: Z 2 minus level 0 gives 2.0.
        assertEquals("2.0", text(sd, R.id.TextView_sdgc));
        assertEquals("超挖0.2米在第1段", text(sd, R.id.TextView_yxfx));
        // TextView_spcq gives the horizontal break without the element number.
        assertEquals("超挖0.2", text(sd, R.id.TextView_spcq));
        assertEquals("未计算", text(sd, R.id.TextView_szcq));
        // Y −4.7 puts the point at lateral 95.3, 0.3 inside the wall at 95, so the break turns to
        // 欠挖0.3.
        sd.cdyEdit.setText("-4.7");
        sd.findViewById(R.id.but_calc).performClick();
        assertEquals("欠挖0.3米在第1段", text(sd, R.id.TextView_yxfx));
        assertEquals("欠挖0.3", text(sd, R.id.TextView_spcq));

        sd.findViewById(R.id.But_save).performClick();
        String saved = EasySurveyActivity.readTextFile("GB2312", dir + "/隧道保存数据.txt");
        // The saved record holds the last calculation, with Y −4.7 rather than the first point;
        // the file is read back as GB2312.
        assertTrue(saved, saved.startsWith("X：100,Y：-4.7,Z：2,断面S1,反算里程100.0,距中左4.7,"));
        assertTrue(saved, saved.contains("超欠挖欠挖0.3,水平超欠挖欠挖0.3,竖直超欠挖未计算,保存时间"));
        assertEquals(false, sd.saveButton.isEnabled());

        // a project folder that is gone is reported, and the button stays for another try
        app.setProjectPath(dir + "/已删除");
        // Recalculating re-enables saving, so the second save tries the missing folder, and the
        // failure leaves the button enabled.
        sd.findViewById(R.id.but_calc).performClick();
        sd.findViewById(R.id.But_save).performClick();
        assertEquals("保存失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(sd.saveButton.isEnabled());
    }

    @Test
    public void profileWithOnlyAStartAndAnEndPointGivesTheDesignLevel() {
        // at station 100 the design level is 101
        PlfyTest.startAndEndProfile(app);
        // Z 103 against the level 101 gives the same height of 2.0 as the first test, so the break
        // is unchanged.
        Sd sd = calc("100", "-5.2", "103");
        assertEquals("2.0", text(sd, R.id.TextView_sdgc));
        assertEquals("超挖0.2米在第1段", text(sd, R.id.TextView_yxfx));
    }

    @Test
    public void verticalBreakIsMeasuredUnderTheRoof() {
        // S1 plus a flat roof from (110, 95) 10 m to the right, at 10 m above the design level.
        EasySurveyActivity.appendLine("110,95,90,10,0", dir + "/S1.txt");
        // The vertical check stays on here, unlike in calc, so TextView_szcq gets a value.
        Sd sd = Robolectric.buildActivity(Sd.class).setup().get();
        sd.cdxEdit.setText("100");
        sd.cdyEdit.setText("0.5");
        sd.cdgcEdit.setText("10.3");
        sd.findViewById(R.id.but_calc).performClick();
        // Offset 0.5 is lateral 100.5, inside the roof's span from 95 to 105, and Z 10.3 is 0.3
        // above the roof at 10, so element 2 reports 超挖0.3 and the vertical check agrees.
        assertEquals("超挖0.3米在第2段", text(sd, R.id.TextView_yxfx));
        assertEquals("超挖0.3", text(sd, R.id.TextView_szcq));
        assertEquals("超出范围", text(sd, R.id.TextView_spcq));
    }

    @Test
    public void emptyCoordinatesAreRefused() {
        // An empty X is enough for the refusal; Z is left empty as well.
        calc("", "3", "");
        assertEquals("反算坐标不能为空！",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void multiCircleSectionShowsItsResult() throws Exception {
        // With 高度法 the section comes from the tunnel table values set below, for one tunnel.
        app.setSurveyMethod("高度法");
        app.setTunnelCount(1);
        // 隧道参数 row 0 (table260..284): stations 0–1000, centre line on the alignment, every
        // zone above the point, circle 1 of radius 4.5 centred at the design level.
        double[] row = {0, 1000, 1, 0, 0, 9, 0, 0, 4.5, 9, 0, 0, 0, 9, 0, 0, 0, 9, 0, 0, 0, 9, 0, 0, 0};
        // Each table column has its own setter that takes a double[]; reflection calls setTable260
        // to setTable284, passing a one-element array for each column, so row[col] becomes that
        // column's value for tunnel row 0.
        for (int col = 0; col < row.length; col++) {
            EasySurveyActivity.class.getMethod("setTable" + (260 + col), double[].class)
                    .invoke(app, (Object) new double[] {row[col]});
        }
        Sd sd = calc("100", "3", "4");
        // Distance 5 from the centre against radius 4.5.
        assertEquals("右3.0", text(sd, R.id.TextView_fsjz));
        // The point at right 3 and height 4 is √(3² + 4²) = 5 from the centre, and 5 − 4.5 = 0.5
        // beyond circle 1, so the result names the circle rather than a section element.
        assertEquals("超挖0.5在第1圆心", text(sd, R.id.TextView_yxfx));
        assertTrue(sd.saveButton.isEnabled());
    }

    @Test
    public void profileDrawingOpensSdHzWithTheValues() {
        Sd sd = calc("100", "-5.2", "2");
        // calc has already started sdHz, so its intent is the next started activity.
        Intent intent = shadowOf(sd).getNextStartedActivity();
        assertEquals(sdHz.class.getName(), intent.getComponent().getClassName());
        Bundle extras = intent.getExtras();
        assertEquals("S1", extras.getString("dmmc"));
        // szjl carries the signed offset −5.2, not the 左 text shown on screen.
        assertEquals(-5.2, extras.getDouble("szjl"), 1e-9);
        assertEquals(2.0, extras.getDouble("sdgc"), 1e-9);
        assertEquals("超挖0.2", extras.getString("yxfx"));
        // The scale field goes out as the blyz extra on the next calculation.
        sd.txblEdit.setText("7");
        sd.findViewById(R.id.but_calc).performClick();
        assertEquals(7.0, shadowOf(sd).getNextStartedActivity().getExtras().getDouble("blyz"), 0);
        // a height difference with float noise, as one against a profile's design elevation has
        intent.putExtra("sdgc", 9.2 - 2.0);
        // The drawing screen is built from the same intent, so its title is the dmmc section name.
        sdHz drawing = Robolectric.buildActivity(sdHz.class, intent).setup().get();
        assertEquals("S1", drawing.getTitle().toString());
        // 9.2 − 2.0 is a double just below 7.2, yet the text reads 高差7.2, so sdHz rounds the
        // height before showing it.
        assertTrue(drawing.resultText.getText().toString().startsWith("距设计中线-5.2，高差7.2\n超挖0.2在第1段"));
    }

    @Test
    public void backWritesTheScale() {
        Sd sd = Robolectric.buildActivity(Sd.class).setup().get();
        assertEquals("5", sd.txblEdit.getText().toString());
        sd.txblEdit.setText("8");
        sd.findViewById(R.id.CheckBox_dmct).performClick();
        // The back key writes the control file, and the scale goes back as a double, so 8 becomes
        // 8.0.
        sd.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        String[] lines = EasySurveyActivity.readTextFile("GB2312", dir + "/控制参数.txt").split("\n");
        assertEquals("8.0", lines[2]);
        assertEquals("不成图", lines[3]);
    }

    @Test
    public void pointFromTheInstrumentIsComputed() throws Exception {
        TotalStationStandIn station = new TotalStationStandIn();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        app.setDeviceAddress(TotalStationStandIn.MAC);
        app.setDeviceType("");
        Sd sd = Robolectric.buildActivity(Sd.class).setup().get();
        // The vertical check is switched off as in calc; the instrument box then opens the
        // connection, and calculate waits until it reports state 3.
        sd.findViewById(R.id.CheckBox_szcq).performClick();
        sd.ljyqCheckBox.performClick();
        TotalStationStandIn.await(() -> sd.chatService.getState() == 3);
        sd.findViewById(R.id.but_calc).performClick();
        // The first point (1,1,1) is only awaited through dirty before the real point is sent, so
        // the replies are handled in order; chainage 100.0 shows that the second point was
        // computed.
        station.measure(1, 1, 1);
        TotalStationStandIn.await(() -> sd.dirty);
        station.measure(100, -5.2, 2);
        TotalStationStandIn.await(() -> text(sd, R.id.Text_fslc).equals("100.0"));
        // The received Y is written back into the typed field as −5.2.
        assertEquals("-5.2", sd.cdyEdit.getText().toString());
        assertEquals("超挖0.2米在第1段", text(sd, R.id.TextView_yxfx));

        // a garbled record is refused instead of computing the last point again
        ShadowAlertDialog.reset();
        // String.format pads 1 with zeros to 200 digits, giving a line with no usable X, Y and
        // height.
        station.send(String.format("%0200d", 1) + "\r\n");
        TotalStationStandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("测量数据有误！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}

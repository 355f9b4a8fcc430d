/*
 * Tests the coordinate stake-out screen zbfy on the app-wide project that PlfyTest.straightProject
 * sets up. Each test writes straight into the screen's station and measured-point fields, clicks
 * calculate and reads the result views, and screen sets the project type before it builds the
 * activity. The cases cover the moves and turn, the design elevation from the profile tables,
 * saving a record, the municipal section choices, empty-input refusals and a point measured over
 * Robolectric's Bluetooth socket through TotalStationStandIn.
 */
package com.android.EasySurvey;

import static org.junit.Assert.assertEquals;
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

/** 坐标放样 on the straight project of PlfyTest, station at (0,0). */
@RunWith(RobolectricTestRunner.class)
public class ZbfyTest {

    static zbfy screen(String type, String station, String x, String y) {
        PlfyTest.straightProject().setProjectType(type);
        zbfy z = Robolectric.buildActivity(zbfy.class).setup().get();
        z.stationInput.setText(station);
        z.targetXInput.setText(x);
        z.targetYInput.setText(y);
        return z;
    }

    static String text(zbfy z, int id) {
        return ((TextView) z.findViewById(id)).getText().toString();
    }

    @Test
    public void centreStakeAndTheMovesFromTheMeasuredPoint() {
        zbfy z = screen("公路", "100", "99", "0.5");
        z.findViewById(R.id.but_calc).performClick();
        assertEquals("100.0,0.0", text(z, R.id.Text_fyx) + "," + text(z, R.id.Text_fyy));
        assertEquals("左移0.5米；后移0.998米；上下无需移动", text(z, R.id.Text_zyyd));
        // The turn is atan(0.5/99) = 0.28937 degrees, which is 17 minutes 21.7 seconds, shown
        // rounded to 17 minutes 22 seconds.
        assertEquals("仪器左转0度17分22秒", text(z, R.id.Text_zdfx));
        z.targetYInput.setText("-0.5");
        // Flipping the sign of the measured offset keeps the angle but reverses the turn.
        z.findViewById(R.id.but_calc).performClick();
        assertEquals("仪器右转0度17分22秒", text(z, R.id.Text_zdfx));
    }

    @Test
    public void designElevationFromTheProfileAndTheHeightMove() {
        EasySurveyActivity app = PlfyTest.straightProject();
        app.setProjectType("公路");
        app.enableElevation();
        app.setVertexCount(2);
        // Stations 0, 500 and 1000 sit at elevations 100, 105 and 110 with zero radii. The grade
        // is 5/500 = 1%, so station 100 lies at 100 + 100 × 0.01 = 101.0.
        app.setTable14(new double[] {0, 500, 1000});
        app.setTable15(new double[] {100, 105, 110});
        app.setTable16(new double[] {0, 0, 0});
        zbfy z = stakeAt100();
        assertEquals("101.0", text(z, R.id.TextView_sjgc));
        // The measured height 100.5 is 0.5 below the design 101.0, which gives the upward move.
        // There are no plan moves because the point is the stake itself.
        assertEquals("左右无需移动；前后无需移动；上移0.5米", text(z, R.id.Text_zyyd));

        PlfyTest.startAndEndProfile(app);
        // After PlfyTest.startAndEndProfile is applied to the same project, a fresh screen must
        // still give 101.0 at station 100.
        assertEquals("101.0", text(stakeAt100(), R.id.TextView_sjgc));
    }

    /** Stake 100 measured at (100, 0) and height 100.5 on the project as it stands. */
    private static zbfy stakeAt100() {
        zbfy z = Robolectric.buildActivity(zbfy.class).setup().get();
        z.stationInput.setText("100");
        z.targetXInput.setText("100");
        z.targetYInput.setText("0");
        z.roadHeightInput.setText("100.5");
        z.findViewById(R.id.but_calc).performClick();
        return z;
    }

    @Test
    public void saveAppendsTheStakeRecordInTheProjectFolder() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        zbfy z = screen("公路", "100", "99", "0.5");
        File folder = new File(EasySurveyActivity.getStoragePath() + "/参数文件/p");
        folder.mkdirs();
        z.app.setProjectPath(folder.getPath());
        z.findViewById(R.id.but_calc).performClick();
        z.saveButton.performClick();
        String record = EasySurveyActivity.readTextFile("GB2312", folder + "/放样保存数据.txt");
        // The GB2312 record is the station, an empty field, 0, the stake X and Y, 0 and a
        // timestamp, ending in \n.
        assertTrue(record, record.matches("100,,0,100.0,0.0,0,\\d+年\\d+月\\d+日\\d+时\\d+分\\d+秒\n"));
        // A successful save disables the button. The next calculation enables it again, and the
        // failing save below relies on that.
        assertEquals(false, z.saveButton.isEnabled());

        // a project folder that is gone is reported, and the button stays for another try
        z.app.setProjectPath(folder + "/已删除");
        z.findViewById(R.id.but_calc).performClick();
        z.saveButton.performClick();
        assertEquals("保存失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(z.saveButton.isEnabled());
    }

    @Test
    public void municipalProjectsOfferTheLaneStakes() {
        zbfy z = screen("市政", "100", "99", "0.5");
        assertEquals(11, z.sectionSpinner.getAdapter().getCount());
        // The selection listener runs from the main looper, so the looper is idled before
        // sectionType is read.
        z.sectionSpinner.setSelection(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("左机1最宽", z.sectionType);
    }

    @Test
    public void emptyStationOrMeasuredPointIsRefused() {
        zbfy z = screen("公路", "", "99", "0.5");
        z.findViewById(R.id.but_calc).performClick();
        assertEquals("放样里程不能为空！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        z.stationInput.setText("100");
        z.targetYInput.setText("");
        z.findViewById(R.id.but_calc).performClick();
        assertEquals("测点坐标不能为空！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("", text(z, R.id.Text_fyx));
    }

    @Test
    public void measurementFromTheInstrumentFillsThePointAndComputes() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        TotalStationStandIn station = new TotalStationStandIn();
        zbfy z = screen("公路", "100", "", "");
        // An empty device type reaches the reply-parsing branch for a blank model.
        z.app.setDeviceAddress(TotalStationStandIn.MAC);
        z.app.setDeviceType("");
        z.bluetoothCheckBox.setChecked(true);
        TotalStationStandIn.await(() -> z.connection.getState() == 3);
        z.findViewById(R.id.but_calc).performClick();
        // Calculating with an empty point writes nothing to the socket, so the test triggers the
        // measurement itself.
        assertEquals("", station.received());
        // the first reply of the two-step exchange only readies the handler; the second is read
        station.measure(99, 0.5, 0);
        TotalStationStandIn.await(() -> z.sendPending);
        station.measure(99, 0.5, 0);
        TotalStationStandIn.await(() -> z.targetXInput.getText().length() > 0);
        // The reply of 99000, 500 and 0 millimetres becomes 99.0, 0.5 and 0.0 metres. The turn
        // matches the manual case because the point is the same.
        assertEquals("99.0,0.5,0.0", z.targetXInput.getText() + "," + z.targetYInput.getText() + "," + z.roadHeightInput.getText());
        assertEquals("仪器左转0度17分22秒", text(z, R.id.Text_zdfx));
        assertTrue(z.saveButton.isEnabled());

        // a garbled record is refused instead of computing the last point again
        ShadowAlertDialog.reset();
        // A line of 200 digits with no +-separated words, so no coordinates can be read from it.
        station.send(String.format("%0200d", 1) + "\r\n");
        TotalStationStandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("测量数据有误！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}

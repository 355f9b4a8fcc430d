package com.android.EasySurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 仪器连接设置 (BluetoothChat) and its link to the stand-in total station. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothChatTest {
	private static final String MAC = TotalStationStandIn.MAC;
	private EasySurveyActivity app;
	private String otherParams;

	@Before
	public void openProject() throws Exception {
		// Storage is marked mounted before the storage path is built and the folder made under it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File dir = new File(EasySurveyActivity.getStoragePath() + "/参数文件/测试");
		dir.mkdirs();
		otherParams = dir + "/其他参数.txt";
		app = (EasySurveyActivity) RuntimeEnvironment.getApplication();
		app.setProjectPath(dir.getPath());
		// Every test runs with the default adapter reporting itself enabled.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
	}

	private BluetoothChat start(String line6) throws Exception {
		Files.write(new File(otherParams).toPath(),
				("0\r\n1\r\n2\r\n3\r\n4\r\n5\r\n" + line6 + "\r\n").getBytes(Charset.forName("GB2312")));
		return Robolectric.buildActivity(BluetoothChat.class).setup().get();
	}

	private String line6() {
		// Index 6 is the seventh line, the one start() fills; the split on \n matches the \r\n
		// endings written by start().
		return EasySurveyActivity.readTextFile("GB2312", otherParams).split("\n")[6];
	}

	/** Connects with the model whose name the handlers compare with, which is blank (decisions §1). */
	private BluetoothChat connectedWithBlankModel() throws Exception {
		app.setDeviceAddress(MAC);
		BluetoothChat chat = start(",未设置");
		chat.selectedDevice = "";
		chat.ljCheckBox.setChecked(true);
		// Blocks until chatService reports state 3, the state that lostConnectionShowsNotConnected
		// later sees fall to 1.
		TotalStationStandIn.await(() -> chat.chatService.getState() == 3);
		return chat;
	}

	@Test
	public void backKeySavesTheChosenModelWithTheAddress() throws Exception {
		BluetoothChat chat = start("徕卡," + MAC);
		Spinner models = chat.findViewById(R.id.spinner_qzy);
		assertEquals("徕卡", models.getSelectedItem());
		// Position 6 of the model list is expected to be 南方, as asserted after back; idling the
		// main looper delivers the selection callback before the key is sent.
		models.setSelection(6);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("南方," + MAC, line6());
		assertEquals("南方", app.getDeviceType());
		assertTrue(chat.isFinishing());
	}

	@Test
	public void deviceChosenInTheListIsStoredAndConnected() throws Exception {
		TotalStationStandIn station = new TotalStationStandIn();
		// The station's device is the only bonded one, so row 0 of the paired list is that device.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(station.device));
		BluetoothChat chat = start("未设置");
		chat.findViewById(R.id.Button_ljly).performClick();
		Intent request = shadowOf(chat).getNextStartedActivityForResult().intent;
		assertEquals(DeviceListActivity.class.getName(), request.getComponent().getClassName());

		DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, request).setup().get();
		ListView paired = list.findViewById(R.id.paired_devices);
		paired.performItemClick(paired.getAdapter().getView(0, null, paired), 0, 0);
		assertTrue(list.isFinishing());
		// The result is passed to chat by hand, because the two activities were built separately
		// and Robolectric does not route the result between them.
		shadowOf(chat).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		assertEquals(MAC, app.getDeviceAddress());
		// The file held only 未设置, and after the pick the saved line carries 拓普康 with the address.
		assertEquals("拓普康," + MAC, line6());

		chat.ljCheckBox.setChecked(true);
		// The title changes asynchronously once the link is up, so the test polls before it
		// compares.
		TotalStationStandIn.await(() -> chat.titleText.getText().toString().equals("已连接：全站仪"));
		assertEquals("已连接：全站仪", chat.titleText.getText().toString());
	}

	@Test
	public void measurementFromTheInstrumentShowsItsCoordinatesAndAGarbledOneIsRefused() throws Exception {
		TotalStationStandIn station = new TotalStationStandIn();
		BluetoothChat chat = connectedWithBlankModel();
		chat.findViewById(R.id.Button_cslj).performClick();
		// Pressing the measure button leaves the station with nothing received, as checked here.
		assertEquals("", station.received());
		// the first reply of the two-step exchange only readies the handler; the second is read
		station.measure(3512.345, 4498.765, 102.345);
		// Waits for chat.checked before the second measurement, so the second reply is the one
		// read.
		TotalStationStandIn.await(() -> chat.checked);
		station.measure(3512.345, 4498.765, 102.345);
		TotalStationStandIn.await(() -> chat.csZText.getText().length() > 0);
		assertEquals("3512.345", chat.csXText.getText().toString());
		assertEquals("4498.765", chat.csYText.getText().toString());
		assertEquals("102.345", chat.csZText.getText().toString());

		// a record without its coordinate words is refused and the last coordinates stay
		ShadowAlertDialog.reset();
		// A line of 200 zero-padded digits has no coordinate words in it, so the screen must
		// reject it.
		station.send(String.format("%0200d", 1) + "\r\n");
		TotalStationStandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("测量数据有误！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The x value from the good measurement is still shown after the rejection.
		assertEquals("3512.345", chat.csXText.getText().toString());
	}

	@Test
	public void lostConnectionShowsNotConnected() throws Exception {
		TotalStationStandIn station = new TotalStationStandIn();
		BluetoothChat chat = connectedWithBlankModel();
		station.hangUp();
		TotalStationStandIn.await(() -> chat.chatService.getState() == 1);
		// Idling the main looper delivers the posted status change before the title and the toast
		// are read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("未连接", chat.titleText.getText().toString());
		assertEquals("断开蓝牙连接", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void linkWithoutADeviceAddressIsRefused() throws Exception {
		// 未设置 as the address means no device was chosen, so ticking the link box shows an alert
		// and leaves the box unticked.
		app.setDeviceAddress("未设置");
		BluetoothChat chat = start("未设置");
		chat.ljCheckBox.setChecked(true);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(chat.ljCheckBox.isChecked());
	}
}

/*
 * Drives DeviceListActivity under Robolectric, using Bluetooth shadows and broadcasts instead of a
 * radio. The first test enables the default adapter and checks the paired list's placeholder row.
 * It then clicks scan and sends ACTION_FOUND and ACTION_DISCOVERY_FINISHED, idling the main looper
 * so the receiver runs before the rows and title are read. The second test sends only the finish
 * broadcast and expects the empty-result row.
 */
package com.android.EasySurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** DeviceListActivity: paired devices, the scan and the devices it finds. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {

	/**
	 * Reads an adapter item as its displayed text; a list shorter than position throws, so each
	 * assertion also proves the row exists.
	 */
	private static String row(DeviceListActivity list, int listId, int position) {
		return ((ListView) list.findViewById(listId)).getAdapter().getItem(position).toString();
	}

	@Test
	public void scanListsTheDevicesFound() throws Exception {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// Scan checks the adapter, so it must be enabled first or isDiscovering would stay false.
		shadowOf(adapter).setEnabled(true);
		DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
		assertEquals("没有已配对的设备", row(list, R.id.paired_devices, 0));

		View scan = list.findViewById(R.id.button_scan);
		scan.performClick();
		assertEquals(View.GONE, scan.getVisibility());
		assertEquals(View.VISIBLE, list.findViewById(R.id.title_new_devices).getVisibility());
		assertTrue(adapter.isDiscovering());

		TotalStationStandIn station = new TotalStationStandIn();
		// The found broadcast carries the station's device as EXTRA_DEVICE, which the receiver
		// turns into a row.
		list.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, station.device));
		list.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
		// Broadcasts are delivered on the main looper; without idling, the new-device list and
		// title would not have changed yet.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// A found row is the device name and its MAC address joined by a newline.
		assertEquals("全站仪\n" + TotalStationStandIn.MAC, row(list, R.id.new_devices, 0));
		assertEquals("选择要连接的设备", list.getTitle().toString());
	}

	@Test
	public void scanFindingNothingSaysSo() throws Exception {
		DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
		list.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("没有找到设备", row(list, R.id.new_devices, 0));
	}
}

/*
 * Receives Bluetooth discovery broadcasts for DeviceListActivity. Each found device that is not
 * bonded is added to newDevicesAdapter as a row of name, newline and address. When discovery
 * finishes, the progress indicator stops, the title becomes select_device, and a none_found row is
 * added if nothing was listed.
 */
package com.android.EasySurvey;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 搜索蓝牙设备时的广播接收器：把新发现的未配对设备加入列表，搜索结束时更新标题。 */
final class DeviceDiscoveryReceiver extends BroadcastReceiver {

	DeviceDiscoveryReceiver(DeviceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (BluetoothDevice.ACTION_FOUND.equals(action)) {
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			// The name, newline, address row format is what DeviceClickListener takes the last 17
			// characters from.
			if (device.getBondState() != BluetoothDevice.BOND_BONDED)
				activity.newDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
		} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
			activity.setProgressBarIndeterminateVisibility(false);
			activity.setTitle(R.string.select_device);
			if (activity.newDevicesAdapter.getCount() == 0)
				activity.newDevicesAdapter.add(activity.getResources().getText(R.string.none_found).toString());
		}
	}

	final DeviceListActivity activity;
}

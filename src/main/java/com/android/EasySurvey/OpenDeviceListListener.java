/*
 * On a view click, starts DeviceListActivity from the BluetoothChat activity for a result with
 * request code 1, so the pick returns through that activity's onActivityResult under code 1.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

/** 打开展示附近的连接设备列表的监听器 */
final class OpenDeviceListListener implements View.OnClickListener {

	final BluetoothChat activity;

	OpenDeviceListListener(BluetoothChat chat) {
		activity = chat;
	}

	@Override
	public final void onClick(View v) {
		// Launch the DeviceListActivity to pick a device
		Intent serverIntent = new Intent(activity, DeviceListActivity.class);
		activity.startActivityForResult(serverIntent, 1);
	}
}

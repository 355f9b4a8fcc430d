/*
 * Returns the tapped device's address to the activity that started DeviceListActivity, in a
 * RESULT_OK Intent after discovery is stopped.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/** 设备列表的点击监听器：停止搜索，把所选设备的地址返回给连接设置页面。 */
final class DeviceClickListener implements AdapterView.OnItemClickListener {

	DeviceClickListener(DeviceListActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// Discovery keeps running on the adapter until cancelled, and it slows a following
		// connection.
		activity.bluetoothAdapter.cancelDiscovery();
		// Each row is "name\nMAC"; the MAC is the last 17 characters
		String info = ((TextView) view).getText().toString();
		Intent intent = new Intent();
		// The caller reads the address from the result under deviceAddressKey.
		intent.putExtra(DeviceListActivity.deviceAddressKey, info.substring(info.length() - 17));
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	final DeviceListActivity activity;
}

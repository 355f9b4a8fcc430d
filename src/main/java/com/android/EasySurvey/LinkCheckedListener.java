/*
 * Links or unlinks the instrument when the check box changes. Ticking first makes sure Bluetooth
 * is on, requesting it with code 2 if it is off. It then creates the chat service if needed, gives
 * it the selected device model and connects to the address stored in the application. Unticking
 * stops the service through onDestroy.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.CompoundButton;

/** 连接仪器复选框的监听器：把型号交给蓝牙服务并连接所选设备，取消勾选时断开。 */
final class LinkCheckedListener implements CompoundButton.OnCheckedChangeListener {

	LinkCheckedListener(BluetoothChat chat) {
		this.chat = chat;
	}

	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			if (!chat.bluetoothAdapter.isEnabled()) {
				Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
				chat.startActivityForResult(intent, 2);
			} else {
				// setupChat must create chatService before it is used below.
				if (chat.chatService == null)
					chat.setupChat();
				chat.deviceSetting = chat.app.getDeviceAddress();
				chat.chatService.setDeviceModel(chat.selectedDevice);
				try {
					// The service starts only when idle (STATE_NONE), so a service already
					// listening or connected is not restarted.
					if (chat.chatService.getState() == BluetoothService.STATE_NONE)
						chat.chatService.start();
					BluetoothDevice device = chat.bluetoothAdapter.getRemoteDevice(chat.deviceSetting);
					chat.chatService.connect(device);
				} catch (Exception exception) {
					(new AlertDialog.Builder(chat)).setTitle("").setMessage("").show();
					chat.ljCheckBox.setChecked(false);
				}
			}
		} else {
			// onDestroy is called directly to stop the service, and the activity itself stays
			// open.
			if (chat.chatService != null)
				chat.onDestroy();
		}
	}

	final BluetoothChat chat;
}

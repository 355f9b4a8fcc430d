/*
 * Reacts to the connect checkbox on the Sd screen. Checking it either asks the system to turn
 * Bluetooth on or, when the adapter is already enabled, prepares the chat service with the stored
 * device address and model and connects. Unchecking it clears the initialized flag and tears the
 * service down through the activity's onDestroy.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.CompoundButton;

final class BluetoothConnectToggleListener implements CompoundButton.OnCheckedChangeListener {

	BluetoothConnectToggleListener(Sd sd) {
		activity = sd;
	}

	public final void onCheckedChanged(CompoundButton button,
			boolean isChecked) {
		if (isChecked) {
			if (!activity.bluetoothAdapter.isEnabled()) {
				Intent intent = new Intent(
						"android.bluetooth.adapter.action.REQUEST_ENABLE");
				// Request code 2 identifies this request in the activity's result callback; no
				// connection is attempted on this path.
				activity.startActivityForResult(intent, 2);
			} else {
				if (activity.chatService == null)
					activity.initChatService();
				activity.initialized = true;
				activity.savedNote = activity.app.getDeviceAddress();
				if (activity.app.getDeviceType() != "")
					activity.savedName = activity.app.getDeviceType();
				else
					activity.savedName = "";
				activity.chatService.setDeviceModel(activity.savedName);
				try {
					// Defaults to CONNECTING so a missing service skips start(); only a service in
					// STATE_NONE is started before connect.
					int state = BluetoothService.STATE_CONNECTING;
					if (activity.chatService != null)
						state = activity.chatService.getState();
					if (state == BluetoothService.STATE_NONE)
						activity.chatService.start();
					BluetoothDevice device = activity.bluetoothAdapter
							.getRemoteDevice(activity.savedNote);
					activity.chatService.connect(device);
					return;
				} catch (Exception exception) {
					(new AlertDialog.Builder(activity)).setTitle("")
							.setMessage("").show();
					activity.ljyqCheckBox.setChecked(false);
				}
			}
		} else {
			activity.initialized = false;
			if (activity.chatService != null)
				activity.onDestroy();
		}
	}

	final Sd activity;
}

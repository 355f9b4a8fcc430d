/*
 * Reacts to the Bluetooth check box on the zbfy screen: checking it either asks the system to turn
 * Bluetooth on or, when it is already on, prepares the BluetoothService, puts it in listening
 * state and connects to the stored device address. Unchecking clears calcReady and tears the
 * connection down through the activity's onDestroy.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.CompoundButton;

/**
 * 
 * 文件作用：蓝牙开关监听类。用于监听蓝牙开关变化。
 *
 */
final class BluetoothToggleListener2 implements CompoundButton.OnCheckedChangeListener {

	final zbfy activity;

	BluetoothToggleListener2(zbfy activity) {
		this.activity = activity;
	}

	public final void onCheckedChanged(CompoundButton b, boolean checked) {

		if (checked) {
			if (!activity.bluetoothAdapter.isEnabled()) {
				Intent i = new Intent(
						BluetoothAdapter.ACTION_REQUEST_ENABLE);
				// Request code 2; the outcome goes to the activity's onActivityResult, not to this
				// listener.
				activity.startActivityForResult(
						i, 2);
			}// if //

			else {
				if (activity.connection == null)
					activity.initConnection();
				activity.calcReady = true;
                /*get mac*/
				activity.savedValueC = activity.app.getDeviceAddress();
				if(activity.app.getDeviceType() != "")
				{
					activity.savedValueB = activity.app.getDeviceType();
				}
				else
				{
					activity.savedValueB = "";
				}
				// The same model string stays in savedValueB, which MeasureClickListener and
				// MessageHandler branch on.
				activity.connection.setDeviceModel(activity.savedValueB);
				
				try {
					if ((activity.connection != null)
							&& (activity.connection
									.getState() == BluetoothService.STATE_NONE))
						activity.connection.start();

					// getRemoteDevice throws IllegalArgumentException for a malformed address,
					// which lands in the catch below.
					BluetoothDevice device = activity.bluetoothAdapter
							.getRemoteDevice(activity.savedValueC);
					activity. connection.connect(device);

				} catch (Exception e) {
					new AlertDialog.Builder(activity).setTitle("").setMessage(
							"").show();
					// Unchecking fires this listener again with checked false, which clears
					// calcReady and calls onDestroy.
					activity.bluetoothCheckBox.setChecked(false);
				}
			}
		}// if //
		else {
			activity.calcReady = false;
			if (activity.connection != null) {
				activity.onDestroy();
			}
		}
	}
}

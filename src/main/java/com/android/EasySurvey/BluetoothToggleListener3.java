/*
 * Reacts to the Bluetooth toggle. Turning it on either asks the system to enable the adapter
 * (request code 2) or, when the adapter is already on, sets up the service if needed, loads the
 * stored device address and type, and connects to that device. Turning it off clears bluetoothOn
 * and calls the screen's onDestroy when a service exists.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.CompoundButton;

final class BluetoothToggleListener3 implements
		CompoundButton.OnCheckedChangeListener {
	final Fs survey;

	BluetoothToggleListener3(Fs c) {
		survey = c;
	}

	public final void onCheckedChanged(CompoundButton paramCompoundButton,
			boolean checked) {
		if (checked) {
			if (!survey.bluetoothAdapter.isEnabled()) {
				Intent localIntent = new Intent(
						BluetoothAdapter.ACTION_REQUEST_ENABLE);
				survey.startActivityForResult(localIntent, 2);

			} else {

				if (survey.btService == null)
					survey.setupBtService();
				survey.bluetoothOn = true;

				survey.deviceAddress = survey.app.getDeviceAddress();
				if(survey.app.getDeviceType() != "")
					survey.instrumentType = survey.app.getDeviceType();
				else
					survey.instrumentType = "";
				survey.btService.setDeviceModel(survey.instrumentType);

				try {
					// start() is called only from STATE_NONE, so a service that is already running
					// is not started again before connect.
					if ((survey.btService != null) && survey.btService.getState() == BluetoothService.STATE_NONE)
						survey.btService.start();
					BluetoothDevice localBluetoothDevice = survey.bluetoothAdapter
							.getRemoteDevice(survey.deviceAddress);
					survey.btService.connect(localBluetoothDevice);
				} catch (Exception localException) {
					new AlertDialog.Builder(survey).setTitle("")
							.setMessage("")
							.show();
					// Unchecking the toggle fires this listener again with checked false, which
					// clears bluetoothOn.
					survey.bluetoothToggle.setChecked(false);
				}
			}
		} else {
			survey.bluetoothOn = false;
			if (survey.btService != null)
				survey.onDestroy();
		}
	}
}

/*
 * Lists paired Bluetooth devices and, after a scan, newly found ones, and returns the chosen
 * device's address to the caller. Both lists share one click listener, and a broadcast receiver,
 * registered in onCreate for found-device and discovery-finished events, fills the new-devices
 * list. The result defaults to cancelled until a device is chosen. onDestroy stops any running
 * discovery and unregisters the receiver.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.Set;

public class DeviceListActivity extends Activity {
	EasySurveyActivity app;
	/**
	 * Extra key under which the chosen address is returned; BluetoothChat reads the result with
	 * this same key.
	 */
	public static String deviceAddressKey = "device_address";

	BluetoothAdapter bluetoothAdapter;
	private ArrayAdapter pairedDevicesAdapter;
	ArrayAdapter newDevicesAdapter;

	/**
	 * A single listener for both lists, so a paired entry and a discovered entry are handled the
	 * same way.
	 */
	private AdapterView.OnItemClickListener deviceClickListener = new DeviceClickListener(this);

	/**
	 * Filled through newDevicesAdapter, which is package-private so the receiver can reach it.
	 */
	private final BroadcastReceiver deviceReceiver = new DeviceDiscoveryReceiver(this);

	// Starts a new device discovery, cancelling one already running
	void doDiscovery() {
		// Shows the scanning progress and title, and reveals the new-devices heading before any
		// result arrives.
		setProgressBarIndeterminateVisibility(true);
		setTitle(R.string.scanning);
		findViewById(R.id.title_new_devices).setVisibility(View.VISIBLE);
		// A running discovery is cancelled first so that startDiscovery begins a fresh scan.
		if (bluetoothAdapter.isDiscovering()) {
			bluetoothAdapter.cancelDiscovery();
		}
		bluetoothAdapter.startDiscovery();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app=(EasySurveyActivity)this.getApplication();

		// Must be requested before setContentView for the progress indicator to be available.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

		setContentView(R.layout.device_list);
		// Leaving the screen without a choice returns RESULT_CANCELED, which the caller's result
		// handler ignores.
		setResult(Activity.RESULT_CANCELED);
		Button scanButton = (Button) findViewById(R.id.button_scan);
		scanButton.setOnClickListener(new DeviceListHideListener(this));

		pairedDevicesAdapter = new ArrayAdapter(this, R.layout.device_name);
		newDevicesAdapter = new ArrayAdapter(this, R.layout.device_name);

		ListView pairedListView = (ListView) findViewById(R.id.paired_devices);
		pairedListView.setAdapter(pairedDevicesAdapter);
		pairedListView.setOnItemClickListener(deviceClickListener);

		ListView newDevicesListView = (ListView) findViewById(R.id.new_devices);
		newDevicesListView.setAdapter(newDevicesAdapter);
		newDevicesListView.setOnItemClickListener(deviceClickListener);

		// The same receiver is registered twice, once for each action, so it gets both
		// found-device and discovery-finished events.
		IntentFilter findDevicesFilter = new IntentFilter(
				BluetoothDevice.ACTION_FOUND);
		this.registerReceiver(deviceReceiver, findDevicesFilter);

		findDevicesFilter = new IntentFilter(
				BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		this.registerReceiver(deviceReceiver, findDevicesFilter);

		// Must be set before doDiscovery can run; the scan button can only be pressed after
		// onCreate returns.
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		Set<BluetoothDevice> pairedDevices = bluetoothAdapter
				.getBondedDevices();
		if (pairedDevices.size() > 0) {
			findViewById(R.id.title_paired_devices).setVisibility(View.VISIBLE);
			for (BluetoothDevice device : pairedDevices) {
				// Each entry is the name, a newline, then the address, one line of text per field.
				pairedDevicesAdapter.add(device.getName() + "\n"
						+ device.getAddress());
			}
		} 
		else
		{
			// With no paired devices the list holds a single placeholder line, which uses the same
			// click listener as real entries.
			String noDevices = getResources().getText(R.string.none_paired)
					.toString();
			pairedDevicesAdapter.add(noDevices);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Discovery keeps running after the screen closes unless it is cancelled here.
		if (bluetoothAdapter != null) {
			bluetoothAdapter.cancelDiscovery();
		}

		// Pairs with the registerReceiver calls in onCreate.
		this.unregisterReceiver(deviceReceiver);
	}

}

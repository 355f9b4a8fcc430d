/*
 * Makes an outgoing RFCOMM connection to one device on the SPP UUID. run cancels discovery and
 * then blocks in connect. On success it hands the socket to the service's connected method. On
 * failure it reports connectionFailed and calls service.start(). cancel closes the socket, which
 * aborts a pending connect.
 */
package com.android.EasySurvey;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;

final class ConnectThread extends java.lang.Thread {

	private final BluetoothDevice device;
	private final BluetoothSocket socket;
	final BluetoothService service;

	public ConnectThread(BluetoothService service1, BluetoothDevice bluetoothdevice) {
		service = service1;
		BluetoothSocket bluetoothsocket = null;
		device = bluetoothdevice;
		try {
			bluetoothsocket = bluetoothdevice.createRfcommSocketToServiceRecord(BluetoothService.SPP_UUID);
		} catch(java.io.IOException ioexception) {
		}
		socket = bluetoothsocket;
	}

	public final void cancel() {
		if(socket == null) {
			return;
		}
		try {
			socket.close();

		} catch(IOException e) {
			return;		
		}
	}

	@Override
	public final void run() {
		setName("ConnectThread");
		service.adapter.cancelDiscovery();
		// A socket that could not be created fails the same way as a failed connect, without
		// trying.
		if(socket == null) {
			service.connectionFailed();
			service.start();
			return;
		}
		try {
			socket.connect();

		} catch(java.io.IOException ioexception) {
			service.connectionFailed();
			try {
				socket.close();

			} catch(IOException e) {
			}
			
			service.start();
			return;
		}
		synchronized(service) {
			// The reference is cleared under the service lock before the hand-over, so the service
			// stops holding this finished thread.
			service.connectThread = null;
		}
		service.connected(socket, device);
	}
}

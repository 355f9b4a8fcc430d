/*
 * Listens for an incoming Bluetooth RFCOMM connection on the service's SPP UUID and passes an
 * accepted socket to the service. The constructor opens the server socket. If that fails the field
 * stays null and run returns at once. run keeps accepting until the service reports
 * STATE_CONNECTED. cancel closes the server socket, which makes a blocked accept throw, and that
 * ends the thread.
 */
package com.android.EasySurvey;

import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;

final class AcceptThread extends java.lang.Thread {

	final BluetoothService service;
	private final BluetoothServerSocket serverSocket;

	public AcceptThread(BluetoothService service1) {
		service = service1;
		BluetoothServerSocket bluetoothserversocket = null;
		try {
			bluetoothserversocket = service1.adapter.listenUsingRfcommWithServiceRecord("BluetoothChat", BluetoothService.SPP_UUID);
		} catch(java.io.IOException ioexception) {
		}
		serverSocket = bluetoothserversocket;
	}

	public final void cancel() {
		if(this.serverSocket == null) {
			return;
		}
		try {
			this.serverSocket.close();
			return;
		} catch(IOException e) {
			return;		
		}
	}

	@Override
	public final void run() {
		setName("AcceptThread");
		if(serverSocket == null) {
			return;
		}
		// The state is read here without the lock, so the loop may make one more accept after
		// another thread connects.
		while(service.state != BluetoothService.STATE_CONNECTED) {
			BluetoothSocket bluetoothsocket;
			try {
				bluetoothsocket = serverSocket.accept();
			} catch(java.io.IOException ioexception) {
				return;
			}
			if(bluetoothsocket != null) {
				// The state is checked and acted on under the service's monitor, so it cannot
				// change between the switch and the hand-over.
				synchronized(service) {
					switch(service.state) {
					case BluetoothService.STATE_NONE:
					case BluetoothService.STATE_CONNECTED:
						// Not ready or already connected: drop the new socket
						try {
							bluetoothsocket.close();
						} catch(IOException ioexception) { }
						break;

					case BluetoothService.STATE_LISTEN:
					case BluetoothService.STATE_CONNECTING:
						// While listening or connecting, the accepted socket and its remote device
						// go to the service, which then owns the socket.
						service.connected(bluetoothsocket, bluetoothsocket.getRemoteDevice());
						break;

					default:
						break;
					}
				}
			}
		}
	}
}

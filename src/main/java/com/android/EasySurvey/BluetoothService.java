/*
 * Manages one Bluetooth serial link for the survey screens: callers start listening, connect to a
 * device, record a live socket and write bytes, and each call swaps the accept, connect and
 * connected worker threads under this object's lock. Every state change goes through setState,
 * which stores the state and posts a what 1 message with the state in arg1 to the handler given at
 * construction. connected also posts what 4 with "device_name", and connectionFailed and
 * connectionLost post what 5 with "toast". The running flag and device model are plain fields that
 * the connection methods never touch.
 */
package com.android.EasySurvey;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.UUID;

/**  
 *   
 * 文件作用：此类主要用于获取蓝牙设备连接状态和读取接收到的蓝牙设备数据
 */

public final class BluetoothService {

	/**
	 * 与蓝牙设备的连接状态。
	 */
	public static final int STATE_NONE = 0;
	public static final int STATE_LISTEN = 1;
	public static final int STATE_CONNECTING = 2;
	public static final int STATE_CONNECTED = 3;

	/**
	 * The standard Serial Port Profile UUID, used for RFCOMM serial sockets.
	 */
	static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
	/**
	 * Holds one of the STATE_ constants; read and written only inside synchronized methods.
	 */
	int state = STATE_NONE;
	private AcceptThread acceptThread;
	ConnectThread connectThread;
	private ConnectedThread connectedThread;
	final Handler handler;
	private String deviceModel;
	/**
	 * Set by startMeasure and cleared by markStopped, outside the lock.
	 */
	private boolean running;

	public BluetoothService(Handler handler) {
		this.handler = handler;
	}

	/**
	 * 设置当前连接的状态，并发送状态改变消息。
	 */
	private synchronized void setState(int state) {
		this.state = state;
		// arg2 is always -1; MessageHandler switches on arg1 for what 1.
		this.handler.obtainMessage(1,
				state, -1).sendToTarget();
	}

	public final String getDeviceModel() {
		return this.deviceModel;
	}

	/**
	 *对外提供的连接方法，负责和远端蓝牙设备的连接。
	 */
	public final synchronized void connect(BluetoothDevice device) {

		// 取消正在进行的连接尝试。
		if ((this.state == STATE_CONNECTING) && (this.connectThread != null)) {
			// A pending attempt is cancelled only while the state is CONNECTING; the accept thread
			// is left running here.
			this.connectThread.cancel();
			this.connectThread = null;
		}

		// 取消其他已建立的连接。
		if (this.connectedThread != null) {
			this.connectedThread.cancel();
			this.connectedThread = null;
		}

		// 连接到指定的设备。
		this.connectThread = new ConnectThread(this, device);
		this.connectThread.start();
		setState(STATE_CONNECTING);
	}

	/**
	 *与远端设备连接成功后调用此方法。
	 *参数列表为与远端设备的Socket对象和远端设备描述。
	 */
	public final synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {

		//取消当前线程
		if (this.connectThread != null) {
			this.connectThread.cancel();
			this.connectThread = null;
		}

		//取消进行连接的任何线程。
		if (this.connectedThread != null) {
			this.connectedThread.cancel();
			this.connectedThread = null;
		}

		//取消接受线程。
		if (this.acceptThread != null) {
			// The accept thread is dropped as well, so a live link leaves no listener and start
			// must be called again to listen.
			this.acceptThread.cancel();
			this.acceptThread = null;
		}

		//启动线程管理连接并执行传输。
		this.connectedThread = new ConnectedThread(this, socket);
		this.connectedThread.start();
		
		//发送连接的设备名给UI Activity。
		Message msg = this.handler
				.obtainMessage(4);
		Bundle bundle = new Bundle();
		bundle.putString("device_name", device.getName());
		msg.setData(bundle);
		// The device-name message (what 4) is posted before the CONNECTED state message, so the
		// handler receives them in that order.
		this.handler.sendMessage(msg);

		this.setState(STATE_CONNECTED);
	}

	public final void setDeviceModel(String model) {
		this.deviceModel = model;
	}

	/**
	 * 写入未同步的"ConnectedThread"。
	 * 
	 */
	public final void write(byte[] buffer) {
		// The thread reference is captured under the lock and the write runs outside it, so a
		// blocking write does not hold the service monitor; when the state is not CONNECTED the
		// buffer is dropped without error.
		ConnectedThread r;//申明一个ConnectedThread对象，用于发送请求
		//使用写入同步
		synchronized (this) {
			if (this.state != STATE_CONNECTED) {
				return;
			}
			r = this.connectedThread;
		}
		//执行不同步的写。
		r.write(buffer);
	}

	/**
	 * 连接失败时，发送Toast消息给UI Activity。
	 */
	void connectionFailed() {
		// Falls back to LISTEN without restarting the accept thread; the text travels under the
		// "toast" key of a what 5 message.
		setState(STATE_LISTEN);
		Message message = this.handler
				.obtainMessage(5);
		Bundle bundle = new Bundle();
		bundle.putString("toast", "无法连接蓝牙设备");
		message.setData(bundle);
		this.handler.sendMessage(message);
	}

	/**
	 * 当连接断开时，发送Toast消息给UI Activity。
	 */
	void connectionLost() {
		setState(STATE_LISTEN);
		Message message = this.handler
				.obtainMessage(5);
		Bundle bundle = new Bundle();
		bundle.putString("toast", "断开蓝牙连接");
		message.setData(bundle);
		this.handler.sendMessage(message);
	}

	public final void markStopped() {
		this.running = false;
	}

	public final void startMeasure() {
		this.running = true;
	}

	public final boolean isRunning() {
		return this.running;
	}

	public final synchronized int getState() {
		return this.state;
	}

	/**
	 * 取消已有的连接线程，并开始监听传入的连接。
	 */
	public final synchronized void start() {
		if (this.connectThread != null) {
			this.connectThread.cancel();
			this.connectThread = null;
		}

		if (this.connectedThread != null) {
			this.connectedThread.cancel();
			this.connectedThread = null;
		}

		// An existing accept thread is kept rather than replaced, so repeated start calls create
		// at most one listener.
		if (this.acceptThread == null) {
			this.acceptThread = new AcceptThread(this);
			this.acceptThread.start();
		}
		setState(STATE_LISTEN);
	}

	/**
	 * 停止所有线程。
	 */
	public final synchronized void stop() {
		if (this.connectThread != null) {
			this.connectThread.cancel();
			this.connectThread = null;
		}

		if (this.connectedThread != null) {
			this.connectedThread.cancel();
			this.connectedThread = null;
		}

		if (this.acceptThread != null) {
			this.acceptThread.cancel();
			this.acceptThread = null;
		}
		// STATE_NONE is the state BluetoothToggleListener2 checks before calling start again.
		setState(STATE_NONE);
	}
}

/*
 * Runs the 反算 tab. A point's coordinates are projected onto the alignment inherited from Fy to
 * give chainage and offset, plus the design elevation there when elevation is enabled.
 * runCalculation must run before showResult. showResult formats the chainage with chain-break
 * corrections, the side and stake move, and the cut/fill height against the typed elevation.
 * Bluetooth goes through btService, created by setupBtService, and its events reach
 * messageHandler.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/** 反算 tab: chainage, offset, design elevation and cut/fill of a typed or measured point. */
public class Fs extends Fy {
	String instrumentType, receivedData, deviceAddress, connectedDeviceName;
	boolean firstStepDone, bluetoothOn;
	BluetoothAdapter bluetoothAdapter = null;
	BluetoothService btService = null;
	CheckBox bluetoothToggle;
	double horizontalAngle, verticalAngle, slopeDistance, stationX, stationY,
			instrumentHeight, targetHeight, horizontalDistance, heightDifference;
	int aboveHorizon;
	double inputX, inputY;
	/**
	 * Set by runCalculation and read by showResult, both only when elevation is enabled, so the
	 * two calls must agree on that setting.
	 */
	private double designElevation;
	EditText xEdit, yEdit, zEdit, instrumentHeightEdit, targetHeightEdit;
	TextView stationEdit, offsetEdit, designHeightEdit, fillHeightEdit, moveDistanceEdit;
	private final Handler messageHandler = new MessageHandler2(this);

	/**
	 * sendCommand calls getState on btService without a null check, so this must have run before
	 * any command is sent.
	 */
	final void setupBtService() {
		btService = new BluetoothService(messageHandler);
	}

	// 通过蓝牙发送字符串
	void sendCommand(String message) {
		// Commands are dropped with a toast unless the service is connected, and an empty message
		// is ignored.
		if (btService.getState() != BluetoothService.STATE_CONNECTED) {
			Toast.makeText(this, R.string.not_connected, Toast.LENGTH_SHORT).show();
		} else if (message.length() > 0) {
			btService.write(message.getBytes());
		}
	}

	// 测点投影到线路得反算里程及偏距，再求设计高程（同 Fy.computeDesignElevation）
	final void runCalculation() {
		// The input point is copied into targetX/targetY before projectOntoAlignment. snapChainage
		// and snapDistance are read afterwards as the projected chainage and offset.
		targetX = inputX;
		targetY = inputY;
		projectOntoAlignment(this);
		if (app.isElevationEnabled())
			designElevation = elevationAt(snapChainage, snapDistance);
	}

	// 显示反算里程（断链段加减，重叠段前加"-"，同 Sd）、距中、设计高程、填挖高度及移桩距离
	final void showResult() {
		// station starts as the continuous chainage and gains each break's offset once the point
		// lies beyond that break.
		double station = snapChainage;
		boolean inBreak = false;
		if (app.isChainBreakEnabled()) {
			for (int i = 0; i <= gapCount; i++) {
				// A point in the window (gapEnds−offset, gapStarts−offset] is marked inBreak. For
				// example, with one break of start 1000, end 980 and offset 20, the window is
				// (960, 980], and chainage 970 shows -990.0.
				if (snapChainage > gapEnds[i] - gapOffsets[i] && snapChainage <= gapStarts[i] - gapOffsets[i]) {
					station += gapOffsets[i];
					inBreak = true;
				} else if (snapChainage > gapStarts[i]) {
					station += gapOffsets[i];
				}
			}
		}
		// Rounds half up to millimetres, so 970.12349 becomes 970.123.
		station = Math.floor((station + 0.0005) * 1000.0) / 1000.0;
		stationEdit.setText((inBreak ? "-" : "") + Double.toString(station));
		// A negative offset is left of the line, so the stake moves right by the same amount, and
		// a positive one mirrors this. Offsets are shown unrounded, and exactly 0 shows 中.
		if (snapDistance < 0.0) {
			offsetEdit.setText("左" + Math.abs(snapDistance));
			moveDistanceEdit.setText("右移" + Math.abs(snapDistance) + "米");
		} else if (snapDistance > 0.0) {
			offsetEdit.setText("右" + snapDistance);
			moveDistanceEdit.setText("左移" + snapDistance + "米");
		} else {
			offsetEdit.setText("中");
			moveDistanceEdit.setText("左右无需移动");
		}
		if (app.isElevationEnabled()) {
			designHeightEdit.setText(Double.toString(Math.floor((designElevation + 0.0005) * 1000.0) / 1000.0));
			// Fill height is the typed elevation minus the design elevation, so positive means
			// above design. For example, 105.2 against 104.9 shows 0.3.
			double fill = EasySurveyActivity.parseEditTextValue(zEdit) - designElevation;
			fillHeightEdit.setText(Double.toString(Math.floor((fill + 0.0005) * 1000.0) / 1000.0));
		}
	}

	// 处理从其他活动中返回的结果：请求码2为打开蓝牙
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 2 is the Bluetooth enable request. Refusing it closes this tab.
		if (requestCode == 2) {
			if (resultCode == Activity.RESULT_OK) {
				setupBtService();
			} else {
				Toast.makeText(this, R.string.bt_not_enabled_leaving, Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	// Fy.onCreate takes the alignment, profile and cross-section tables from the application; this
	// tab's own views then replace Fy's.
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.fs);
		bluetoothToggle = (CheckBox) findViewById(R.id.CheckBox_fsljyq);
		xEdit = (EditText) findViewById(R.id.EditText_cdx);
		yEdit = (EditText) findViewById(R.id.EditText_cdy);
		zEdit = (EditText) findViewById(R.id.EditText_cdgc);
		instrumentHeightEdit = (EditText) findViewById(R.id.EditText_sxg);
		targetHeightEdit = (EditText) findViewById(R.id.EditText_ljg);
		stationEdit = (TextView) findViewById(R.id.Text_fslc);
		offsetEdit = (TextView) findViewById(R.id.TextView_fsjz);
		designHeightEdit = (TextView) findViewById(R.id.TextView_sjgc);
		fillHeightEdit = (TextView) findViewById(R.id.TextView_sdgc);
		moveDistanceEdit = (TextView) findViewById(R.id.TextView_yzjl);
		saveButton = (Button) findViewById(R.id.But_save);
		saveButton.setEnabled(false);
		// getDefaultAdapter returns null on a device without Bluetooth.
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		bluetoothToggle.setOnCheckedChangeListener(new BluetoothToggleListener3(this));
		findViewById(R.id.but_calc).setOnClickListener(new MeasureClickListener2(this));
		saveButton.setOnClickListener(new SaveClickListener2(this));
		xEdit.setOnFocusChangeListener(new FsDFocusListener(this));
		yEdit.setOnFocusChangeListener(new FsEFocusListener(this));
	}

	// 停止蓝牙服务
	@Override
	public void onDestroy() {
		super.onDestroy();
		// btService exists only after setupBtService, so it can still be null here.
		if (btService != null)
			btService.stop();
	}
}

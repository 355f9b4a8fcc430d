/*
 * Records the model picked in a drop-down as BluetoothChat.selectedDevice and keeps the drop-down
 * visible whether or not anything is selected.
 */
package com.android.EasySurvey;

import android.view.View;
import android.widget.AdapterView;

/** 全站仪型号下拉框的选择监听器：记下所选型号。 */
final class ModelSelectedListener implements AdapterView.OnItemSelectedListener {

	ModelSelectedListener(BluetoothChat chat, String[] models) {
		this.chat = chat;
		this.models = models;
	}

	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		// position indexes models, so models must follow the adapter's item order.
		chat.selectedDevice = models[position];
		parent.setVisibility(0);
	}

	public final void onNothingSelected(AdapterView parent) {
		parent.setVisibility(0);
	}

	final BluetoothChat chat;
	private final String[] models;
}

/*
 * Checks five jmfsdAdd fields. When all are filled, it appends one comma-separated row to the
 * project file named host.fileName plus .txt, then finishes and opens sdJmfCs. Each empty field
 * shows its own alert and sets flag, and any empty field stops the save.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

final class LineSaveListener implements android.view.View.OnClickListener {
	final jmfsdAdd host;

	LineSaveListener(jmfsdAdd paramaddactivity) {
		super();
		host = paramaddactivity;
	}

	public final void onClick(View view) {
		// Latches true on the first empty field; later checks still run so each blank field raises
		// an alert.
		boolean flag = false;
		String initX;
		String initY;
		String initAzimuth;
		String bridgeWidth;
		String bridgeHeight;

		if (host.qdxEdit.getText().toString().length() == 0) {
			(new android.app.AlertDialog.Builder(host)).setTitle("注意")
					.setMessage("线元X坐标不能为空！").show();
			initX = "";
			flag = true;
		} else {
			initX = host.qdxEdit.getText().toString();
		}
		if (host.qdyEdit.getText().toString().length() == 0) {
			(new android.app.AlertDialog.Builder(host)).setTitle("注意")
					.setMessage("线元Y坐标不能为空！").show();
			initY = "";
			flag = true;
		} else {
			initY = host.qdyEdit.getText().toString();
		}
		if (host.qdfwjEdit.getText().toString().length() == 0) {
			(new android.app.AlertDialog.Builder(host)).setTitle("注意")
					.setMessage("线元方位角不能为空！").show();
			initAzimuth = "";
			flag = true;
		} else {
			initAzimuth = host.qdfwjEdit.getText().toString();
		}
		if (host.xybjEdit.getText().toString().length() == 0) {
			(new android.app.AlertDialog.Builder(host)).setTitle("注意")
					.setMessage("线元半径不能为空！").show();
			bridgeWidth = "";
			flag = true;
		} else {
			bridgeWidth = host.xybjEdit.getText().toString();
		}
		if (host.xycdEdit.getText().toString().length() == 0) {
			(new android.app.AlertDialog.Builder(host)).setTitle("注意")
					.setMessage("线元长度不能为空！").show();
			flag = true;
			bridgeHeight = "";
		} else {
			bridgeHeight = host.xycdEdit.getText().toString();
		}
		if (!flag) {
			// Order is qdxEdit, qdyEdit, qdfwjEdit, xycdEdit, xybjEdit; for example 10, 20, 45,
			// radius 300, length 50 give "10,20,45,50,300".
			String initData = (new StringBuilder(String.valueOf(initX)))
					.append(",").append(initY).append(",").append(initAzimuth)
					.append(",").append(bridgeHeight).append(",")
					.append(bridgeWidth).toString();
			// host.fileName picks the target file; with project path /p and fileName A the row is
			// appended to /p/A.txt.
			host.app.appendLine(
					initData,
					(new StringBuilder(String.valueOf(host.app
							.getProjectPath()))).append("/")
							.append(host.fileName).append(".txt").toString());
			// Reached only after the append; on failed validation the add screen stays open.
			host.finish();
			Intent intent = new Intent();
			intent.setClass(host, sdJmfCs.class);
			host.startActivity(intent);
		}
	}
}

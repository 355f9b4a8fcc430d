/*
 * Checks five jmfsdEdit fields. When all are filled, it rewrites row host.index of the project
 * file named host.fileName plus .txt, then finishes and opens sdJmfCs. The row order is qdxEdit,
 * qdyEdit, qdfwjEdit, xycdEdit, xybjEdit, so the last two are written in the reverse of the order
 * in which they are checked. Each empty field gets its own alert, and any empty field stops the
 * save.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

final class LineEditSaveListener implements android.view.View.OnClickListener {
	final jmfsdEdit host;

	LineEditSaveListener(jmfsdEdit paramparameditactivity) {
		super();
		host = paramparameditactivity;
	}

	public final void onClick(View view) {
		// Becomes true on any empty field and stays true; all five checks still run so every blank
		// field is reported.
		boolean flag = false;
		String initX;
		String initY;
		String initAngle;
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
			initAngle = "";
			flag = true;
		} else {
			initAngle = host.qdfwjEdit.getText().toString();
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
			// xycdEdit (held in bridgeHeight) comes before xybjEdit (held in bridgeWidth); for
			// example X 10, Y 20, qdfwjEdit 45, xybjEdit 300, xycdEdit 50 give "10,20,45,50,300".
			String initData = (new StringBuilder(String.valueOf(initX)))
					.append(",").append(initY).append(",").append(initAngle)
					.append(",").append(bridgeHeight).append(",")
					.append(bridgeWidth).toString();
			// Overwrites line index of the file through replaceLineAt instead of appending a
			// new line.
			host.app.replaceLineAt(
					initData,
					(new StringBuilder(String.valueOf(host.app
							.getProjectPath()))).append("/")
							.append(host.fileName).append(".txt").toString(),
					host.index);
			// Runs only after the row is written; a failed check leaves the edit screen open.
			host.finish();
			Intent intent = new Intent();
			intent.setClass(host, sdJmfCs.class);
			host.startActivity(intent);
		}
	}
}

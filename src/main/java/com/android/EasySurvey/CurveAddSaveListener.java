/*
 * Checks the seven jmpqxAdd input fields and writes them as one comma-separated row to 平曲线参数.txt
 * in the project folder, then returns to jmpqx. Each empty field shows its own alert and sets
 * flag, so one click can raise several alerts. A single empty field is enough to block the write.
 * When all fields are filled, host.index picks the write: insertLineAt with that index when it is
 * positive, appendLine otherwise. After the write, jmpqxAdd is finished and a new jmpqx is
 * started.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

final class CurveAddSaveListener implements android.view.View.OnClickListener {
	final jmpqxAdd host;

	CurveAddSaveListener(jmpqxAdd pinquxjc) {
		super();
		host = pinquxjc;
	}

	public final void onClick(View view) {
		// flag becomes true at the first empty field and stays true, but every later check still
		// runs, so each empty field gets its own alert.
		boolean flag = false;
		String startStation;
		String endStation;
		String startX;
		String startY;
		String startDir;
		String startRadius;
		String endRadius;

		if (host.qdlcEdit.getText().toString().length() == 0) {
			(new android.app.AlertDialog.Builder(host)).setTitle("注意")
					.setMessage("起点里程不能为空！").show();
			startStation = "";
			flag = true;
		} else {
			startStation = host.qdlcEdit.getText().toString();
		}
		if (host.zdlcEdit.getText().toString().length() == 0) {
			(new android.app.AlertDialog.Builder(host)).setTitle("注意")
					.setMessage("终点里程不能为空！").show();
			endStation = "";
			flag = true;
		} else {
			endStation = host.zdlcEdit.getText().toString();
		}
		if (host.qdxEdit.getText().toString().length() == 0) {
			(new android.app.AlertDialog.Builder(host)).setTitle("注意")
					.setMessage("起点X坐标不能为空！").show();
			startX = "";
			flag = true;
		} else {
			startX = host.qdxEdit.getText().toString();
		}
		if (host.qdyEdit.getText().toString().length() == 0) {
			(new android.app.AlertDialog.Builder(host)).setTitle("注意")
					.setMessage("起点Y坐标不能为空！").show();
			startY = "";
			flag = true;
		} else {
			startY = host.qdyEdit.getText().toString();
		}
		if (host.qdfwjEdit.getText().toString().length() == 0) {
			(new android.app.AlertDialog.Builder(host)).setTitle("注意")
					.setMessage("起点方位角不能为空！").show();
			startDir = "";
			flag = true;
		} else {
			startDir = host.qdfwjEdit.getText().toString();
		}
		if (host.qdbjEdit.getText().toString().length() == 0) {
			(new android.app.AlertDialog.Builder(host)).setTitle("注意")
					.setMessage("起点半径不能为空！").show();
			startRadius = "";
			flag = true;
		} else {
			startRadius = host.qdbjEdit.getText().toString();
		}
		if (host.zdbjEdit.getText().toString().length() == 0) {
			(new android.app.AlertDialog.Builder(host)).setTitle("注意")
					.setMessage("终点半径不能为空！").show();
			flag = true;
			endRadius = "";
		} else {
			endRadius = host.zdbjEdit.getText().toString();
		}
		if (!flag) {
			// A positive index places the record through insertLineAt. Zero or a negative
			// value goes through appendLine instead.
			if (host.index > 0) {
				// Fields are joined in the order qdlcEdit, zdlcEdit, qdxEdit, qdyEdit, qdfwjEdit,
				// qdbjEdit, zdbjEdit; for example 100, 200, 5, 6, 30, 500, 600 give
				// "100,200,5,6,30,500,600".
				String initData = (new StringBuilder(String
						.valueOf(startStation))).append(",").append(endStation)
						.append(",").append(startX).append(",").append(startY)
						.append(",").append(startDir).append(",")
						.append(startRadius).append(",").append(endRadius)
						.toString();
				host.app.insertLineAt(initData,
						(new StringBuilder(String.valueOf(host.app
								.getProjectPath()))).append("/平曲线参数.txt")
								.toString(), host.index);
			} else {
				// Builds the same row as the insert branch; only the write call differs.
				String initData = (new StringBuilder(String
						.valueOf(startStation))).append(",").append(endStation)
						.append(",").append(startX).append(",").append(startY)
						.append(",").append(startDir).append(",")
						.append(startRadius).append(",").append(endRadius)
						.toString();
				host.app.appendLine(initData,
						(new StringBuilder(String.valueOf(host.app
								.getProjectPath()))).append("/平曲线参数.txt")
								.toString());
			}
			// Runs only after a write; if validation failed, the activity stays open with the
			// entered values so the user can fill the gaps.
			host.finish();
			Intent intent = new Intent();
			intent.setClass(host, jmpqx.class);
			host.startActivity(intent);
		}
	}
}

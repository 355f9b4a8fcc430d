/*
 * Saves a curve intersection from addJdpqxJd. When none of its six fields is empty, they are
 * joined in field order into one row of the project's 平曲线参数.txt and jdpqx is relaunched.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

/** Writes the intersection of addJdpqxJd as JD,X,Y,Ls1,Ls2,R: inserted at index when above 0, else appended. */
final class JdOkListener implements View.OnClickListener {
	final addJdpqxJd activity;

	JdOkListener(addJdpqxJd activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int error = 0;
		String[] values = new String[6];
		// edits and messages are parallel arrays, so the alert for edits[i] is messages[i]. Their
		// order also fixes the column order of the row.
		android.widget.EditText[] edits = { activity.codeEdit, activity.xEdit, activity.yEdit,
				activity.hqcoEdit, activity.hqctEdit, activity.qxbjEdit };
		String[] messages = { "交点编号不能为空！", "交点X坐标不能为空！", "交点Y坐标不能为空！",
				"第一缓和曲线长不能为空！", "第二缓和曲线长不能为空！", "曲线半径不能为空！" };

		// Every empty field raises its own alert. values holds only the filled entries and is used
		// only when error stays 0.
		for (int i = 0; i < 6; i++) {
			if (edits[i].getText().toString().length() == 0) {
				new AlertDialog.Builder(activity).setTitle("注意").setMessage(messages[i]).show();
				error = 1;
			} else {
				values[i] = edits[i].getText().toString();
			}
		}

		if (error == 0) {
			// For example, JD3, 3000, 5000, 60, 60 and 500 give the row JD3,3000,5000,60,60,500.
			String row = values[0] + "," + values[1] + "," + values[2] + "," + values[3] + ","
					+ values[4] + "," + values[5];
			// index comes from the Intent that opened the form. AddCurveParamListener passes 0,
			// which appends; a positive index is handed to insertLineAt as the line position.
			if (activity.index > 0) {
				EasySurveyActivity.insertLineAt(row, (activity.app.getProjectPath() + "/平曲线参数.txt"), activity.index);
			} else {
				EasySurveyActivity.appendLine(row, (activity.app.getProjectPath() + "/平曲线参数.txt"));
			}

			activity.finish();
			Intent intent = new Intent();
			intent.setClass(activity, jdpqx.class);
			activity.startActivity(intent);
		}
	}
}

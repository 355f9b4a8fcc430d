/*
 * Each empty field shows its own dialog and sets error. Only when all three are filled is the line
 * appended, using the text exactly as typed and never parsed as numbers. The form then closes and
 * a new jdpqx starts.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

/** Writes the start point of addJdpqxQd as the line station,X,Y of 平曲线参数.txt. */
final class QdOkListener implements View.OnClickListener {
	final addJdpqxQd activity;

	QdOkListener(addJdpqxQd activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int error = 0;
		String lc = null;
		String x = null;
		String y = null;

		if (activity.lcEdit.getText().toString().length() == 0) {
			new AlertDialog.Builder(activity).setTitle("注意")
					.setMessage("起点里程不能为空！").show();
			error = 1;
		} else {
			lc = activity.lcEdit.getText().toString();
		}

		if (activity.xEdit.getText().toString().length() == 0) {
			new AlertDialog.Builder(activity).setTitle("注意")
					.setMessage("起点X坐标不能为空！").show();
			error = 1;
		} else {
			x = activity.xEdit.getText().toString();
		}

		if (activity.yEdit.getText().toString().length() == 0) {
			new AlertDialog.Builder(activity).setTitle("注意")
					.setMessage("起点Y坐标不能为空！").show();
			error = 1;
		} else {
			y = activity.yEdit.getText().toString();
		}

		if (error == 0) {
			// Nothing is converted, so a non-numeric entry is written unchanged.
			EasySurveyActivity.appendLine((lc + "," + x + "," + y), (activity.app.getProjectPath() + "/平曲线参数.txt"));

			// Finishing before starting jdpqx keeps this form from remaining on the back stack.
			activity.finish();
			Intent intent = new Intent();
			intent.setClass(activity, jdpqx.class);
			activity.startActivity(intent);
		}
	}
}

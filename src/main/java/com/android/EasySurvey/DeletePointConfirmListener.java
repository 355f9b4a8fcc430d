/*
 * Confirm button of jdpqx's delete dialog. It removes row selectedPosition from the project's
 * 平曲线参数.txt, then finishes and relaunches jdpqx to show the changed file.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

/** Deletes the chosen line of 平曲线参数.txt, except the start point, and reopens jdpqx. */
final class DeletePointConfirmListener implements DialogInterface.OnClickListener {
	final jdpqx activity;

	DeletePointConfirmListener(jdpqx activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Row 0 is the start point. Choosing it only shows an alert, and the file and the list
		// stay unchanged.
		if (activity.selectedPosition == 0) {
			new AlertDialog.Builder(activity).setTitle("注意")
					.setMessage("起点不能删除，只能修改！").show();
		} else {
			activity.app.deleteLineAt(activity.app.getProjectPath()
					+ "/平曲线参数.txt", activity.selectedPosition);

			activity.finish();
			Intent intent = new Intent();
			intent.setClass(activity, jdpqx.class);
			activity.startActivity(intent);
		}
	}
}

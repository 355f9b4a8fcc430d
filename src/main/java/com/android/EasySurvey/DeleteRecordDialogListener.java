package com.android.EasySurvey;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Deletes the selected line from the curve parameter file and then reopens VerticalCurveListActivity so the list is read
 * again.
 */
final class DeleteRecordDialogListener implements DialogInterface.OnClickListener {
	final VerticalCurveListActivity activity;

	DeleteRecordDialogListener(VerticalCurveListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (activity.selectedIndex == 0) {
			new AlertDialog.Builder(activity).setTitle("注意")
					.setMessage("起点不能删除，只能修改！").show();
		} else {
			activity.app.deleteLineAt(activity.app.getProjectPath()
					+ "/竖曲线参数.txt", activity.selectedIndex);

			activity.finish();
			Intent intent = new Intent();
			intent.setClass(activity,VerticalCurveListActivity.class);
			activity.startActivity(intent);
		}
	}
}

package com.android.EasySurvey;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

final class SaveStartEditListener implements View.OnClickListener {
	final VerticalCurveStartEditActivity activity;

	SaveStartEditListener(VerticalCurveStartEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int error = 0;
		String station = null;
		String elevation = null;

		if (activity.stationInput.getText().toString().length() == 0) {
			new AlertDialog.Builder(activity).setTitle("注意")
					.setMessage("起点里程不能为空！").show();
			error = 1;
		} else {
			station = activity.stationInput.getText().toString();
		}

		if (activity.elevationInput.getText().toString().length() == 0) {
			new AlertDialog.Builder(activity).setTitle("注意")
					.setMessage("起点高程不能为空！").show();
			error = 1;
		} else {
			elevation = activity.elevationInput.getText().toString();
		}

		if (error == 0) {
			
			activity.app.replaceLineAt((station + "," + elevation),
					(activity.app.getProjectPath() + "/竖曲线参数.txt"), 0L);

			// Restarting VerticalCurveListActivity makes it reread the file.
			activity.finish();
			Intent intent = new Intent();
			intent.setClass(activity, VerticalCurveListActivity.class);
			activity.startActivity(intent);
		}
	}
}

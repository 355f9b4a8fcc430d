/*
 * Save button for VerticalCurveIntersectionEditActivity. Once station, elevation and radius are
 * all non-empty, line activity.index of 竖曲线参数.txt is overwritten with "station,elevation,radius"
 * and VerticalCurveListActivity is reopened.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

final class SaveIntersectionEditListener implements View.OnClickListener {
	final VerticalCurveIntersectionEditActivity activity;

	SaveIntersectionEditListener(VerticalCurveIntersectionEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int error = 0;
		String station = "";
		String elevation = "";
		String radius = "";

		// All three checks run on every click, so several alerts may show; the text is written as
		// typed, with no numeric check.
		if (activity.stationInput.getText().toString().length() == 0) {
			new AlertDialog.Builder(activity).setTitle("注意")
					.setMessage("变坡点里程不能为空！").show();
			error = 1;
		} else {
			station = activity.stationInput.getText().toString();
		}

		if (activity.elevationInput.getText().toString().length() == 0) {
			new AlertDialog.Builder(activity).setTitle("注意")
					.setMessage("变坡点高程不能为空！").show();
			error = 1;
		} else {
			elevation = activity.elevationInput.getText().toString();
		}

		if (activity.radiusInput.getText().toString().length() == 0) {
			new AlertDialog.Builder(activity).setTitle("注意")
					.setMessage("竖曲线半径不能为空！").show();
			error = 1;
		} else {
			radius = activity.radiusInput.getText().toString();
		}

		if (error == 0) {
			
			activity.app.replaceLineAt((station + "," + elevation + ","
					+ radius), (activity.app.getProjectPath() + "/竖曲线参数.txt"), (activity.index));

			// The list screen is recreated rather than resumed, so it reads the updated file.
			activity.finish();
			Intent intent = new Intent();
			intent.setClass(activity, VerticalCurveListActivity.class);
			activity.startActivity(intent);
		}
	}
}

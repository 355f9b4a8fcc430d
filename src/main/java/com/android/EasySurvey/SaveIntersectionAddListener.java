/*
 * Save button for VerticalCurveIntersectionAddActivity. It requires station, elevation and radius
 * and joins them as "station,elevation,radius". It then inserts that line at activity.index or
 * appends it to 竖曲线参数.txt, and reopens the list.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

final class SaveIntersectionAddListener implements View.OnClickListener {
	final VerticalCurveIntersectionAddActivity activity;

	SaveIntersectionAddListener(VerticalCurveIntersectionAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int error = 0;
		String station = "";
		String elevation = "";
		String radius = "";

		// Each check runs whatever earlier checks found, so up to three alerts can appear on one
		// click; only emptiness is tested, not whether the text is numeric.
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

			// Only a positive index inserts. Index 0, which VerticalCurveOpenClickListener sends,
			// or a negative index appends to the end of the file instead.
			if (activity.index > 0) {
				EasySurveyActivity
						.insertLineAt(
								(station + "," + elevation + "," + radius),
								(activity.app.getProjectPath() + "/竖曲线参数.txt"),
								activity.index);
			} else {
				EasySurveyActivity.appendLine((station + "," + elevation + "," + radius),
						(activity.app.getProjectPath() + "/竖曲线参数.txt"));
			}

			// Reopens VerticalCurveListActivity so it shows the changed file.
			activity.finish();
			Intent intent = new Intent();
			intent.setClass(activity, VerticalCurveListActivity.class);
			activity.startActivity(intent);
		}
	}
}

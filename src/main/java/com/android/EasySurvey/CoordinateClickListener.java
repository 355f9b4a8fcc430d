/*
 * Computes a new point from a known point, an azimuth and a distance on the zbzs screen, and shows
 * both coordinates rounded half up to three decimals.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.view.View;

// 文件作用：计算按钮回调，读取各输入字段、做角度/坐标计算并显示结果。

/**
 * 
 * 文件作用：计算是否进行坐标测点监听类。
 *
 */
final class CoordinateClickListener implements View.OnClickListener {

	final zbzs activity;

	CoordinateClickListener(zbzs activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// All four fields are checked before giving up, so several empty fields show several
		// stacked dialogs.
		boolean leave = false;

		double pointXValue = 0;
		if (activity.pointXInput.getText().toString().equals("")) {
			new AlertDialog.Builder(activity).setTitle("注意").setMessage(
					"已经点X坐标不能为空！").show();
			leave = true;
		} else {
			pointXValue = activity.surveyApp
					.parseEditTextValue(activity.pointXInput);
		}// else //

		double pointYValue = 0;

		if (activity.pointYInput.getText().toString().equals("")) {
			new AlertDialog.Builder(activity).setTitle("注意").setMessage(
					"已经点Y坐标不能为空！").show();
			leave = true;
		} else {
			pointYValue = activity.surveyApp
					.parseEditTextValue(activity.pointYInput);
		}// else //

		double azimuthValue =0;

		if (activity.azimuthInput.getText().toString().equals("")) {
			new AlertDialog.Builder(activity).setTitle("注意").setMessage(
					"方位角不能为空！").show();
			leave = true;
		} else {
			azimuthValue = activity.surveyApp
					.parseEditTextValue(activity.azimuthInput);
		}// else //

		double lengthValue = 0;

		if (activity.lengthInput.getText().toString().equals("")) {
			new AlertDialog.Builder(activity).setTitle("注意").setMessage(
					"距离不能为空！").show();
			leave = true;
		} else {
			lengthValue = activity.surveyApp
					.parseEditTextValue(activity.lengthInput);
		}// else //
		if (!leave) {
			// The typed azimuth goes through dmsToDegrees to decimal degrees, then to radians for
			// cos and sin; X takes the cosine and Y the sine.
			double azimuthDegrees = activity.surveyApp
					.dmsToDegrees(azimuthValue);
			// Example: X 100, Y 200, an azimuth giving 30 degrees and distance 10 yield X
			// 108.660254 and Y 205.0.
			double pointXResult = pointXValue
					+ lengthValue
					* Math.cos(azimuthDegrees
							* Math.PI / 180);
			double pointYResult = pointYValue
					+ lengthValue
					* Math.sin(azimuthDegrees
							* Math.PI / 180);
			// Adding 0.0005 before flooring at three decimals rounds half up: 108.660254 becomes
			// floor(108660.754) / 1000 = 108.66, shown as "108.66".
			activity.resultXView.setText(Double.toString(Math
					.floor((pointXResult + 0.0005) * 1000.0) / 1000.0));
			activity.resultYView.setText(Double.toString(Math
					.floor((pointYResult + 0.0005) * 1000.0) / 1000.0));
		}// if//
	}// onClick//
}// 实现接口 OnClickListener//

/*
 * Button handler that reads three heights and a slope value from szcl, rounds the combined height
 * to three decimals into szcl.targetHeight, and shows its absolute value in sxgView.
 */
package com.android.EasySurvey;

import android.view.View;

final class ComputeOffsetClickListener implements View.OnClickListener {
	final szcl activity;

	ComputeOffsetClickListener(szcl activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		double requiredHeight = activity.app
				.parseEditTextValue(activity.szdgcInput);
		double targetHeight = activity.app.parseEditTextValue(activity.hsdsInput);
		double controlHeight = activity.app.parseEditTextValue(activity.qsdsInput);
		double slope = 0.0;
		String s1 = activity.sxgView.getText().toString();
		if (s1.length() == 0) {
			slope = 0.0;
		} else {
			slope = Double.parseDouble(s1);
		}

		// Empty or zero sxgView text selects requiredHeight + targetHeight, otherwise slope +
		// targetHeight − controlHeight; e.g. 10.1234 + 2.0 + 0.0005 = 12.1239, ×1000 floored is
		// 12123, giving 12.123.
		if(slope == 0.0)
		{
			activity.targetHeight = Math.floor((requiredHeight
					+ targetHeight + 0.0005) * 1000) / 1000;
		} else {
			activity.targetHeight = Math.floor((slope + targetHeight
					- controlHeight + 0.0005) * 1000) / 1000;
		}
		activity.sxgView.setText(Double.toString(Math.abs(activity.targetHeight)));
	}
}

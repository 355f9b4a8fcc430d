package com.android.EasySurvey;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class CalcClickListener2 implements View.OnClickListener {

	final zpfySet activity;

	CalcClickListener2(zpfySet zpfysetactivity) {
		activity = zpfysetactivity;
	}

	@Override
	public final void onClick(View view) {
		// Every check runs even after one fails, so several alerts can appear at once; zpfy opens
		// only if error is still false at the end.
		boolean error = false;
		double zdlc = 0.0D;
		double zdjz = 0.0D;
		if(activity.startMileageInput.getText().toString().length() == 0) {
			error = true;
			(new AlertDialog.Builder(activity)).setTitle("\u6CE8\u610F").setMessage("\u9525\u9876\u91CC\u7A0B\u4E0D\u80FD\u4E3A\u7A7A\uFF01").show();
		} else {
			// Get starting value
			double value = EasySurveyActivity.parseEditTextValue(activity.startMileageInput);
			// With chain breaks on, an abs value strictly inside (rangeValues[i], stepValues[i])
			// is an error. An abs value past the break subtracts limitValues[i], and later ranges
			// compare the already adjusted value. The loop runs to getGateCount() inclusive, so
			// each array needs one more entry than that count. Example: range 100, step 120, limit
			// 20, input 150 gives 130.
			if(activity.surveyApp.isChainBreakEnabled()) {
				zdlc = java.lang.Math.abs(value);
				// Iterate over break chain ranges
				for(int i = 0; i <= activity.surveyApp.getGateCount(); i++) {
					// Is value within break range?
					if(zdlc > activity.rangeValues[i] && zdlc < activity.stepValues[i]) {
						error = true;
						(new AlertDialog.Builder(activity)).setTitle("\u6CE8\u610F").setMessage("\u6869\u53F7\u4E0D\u5B58\u5728\uFF0C\u8BF7\u68C0\u67E5\u65AD\u94FE\u6570\u636E\uFF01").show();
					} else if((zdlc >= activity.stepValues[i] && activity.limitValues[i] > 0.0D) || (zdlc > activity.rangeValues[i] && activity.limitValues[i] < 0.0D)) {
						// Apply break chain adjustment
						zdlc -= activity.limitValues[i];
					}
				}

				// A negative input discards the loop result and starts again from abs(value),
				// subtracting limitValues[j] for each typeValues[j] it reaches. Example: -150 with
				// typeValues[0]=100 and limit 20 gives 130.
				if(value < 0.0D) {
					zdlc = java.lang.Math.abs(value);
					for(int j = 0; j <= activity.segmentCount; j++) {
						if(java.lang.Math.abs(value) >= activity.typeValues[j]) {
							zdlc -= activity.limitValues[j];
						}
					}
				}
			} else {
				zdlc = value;
			}

			// The adjusted mileage must lie within sampleValues[0] to sampleValues[pointCount],
			// inclusive at both ends.
			if(java.lang.Math.abs(zdlc) < activity.sampleValues[0]) {
				error = true;
				(new AlertDialog.Builder(activity)).setTitle("\u6CE8\u610F").setMessage("\u9525\u9876\u91CC\u7A0B\u4E0D\u80FD\u5C0F\u4E8E\u5E73\u66F2\u7EBF\u53C2\u6570\u8D77\u70B9\uFF01").show();
			}
			if(java.lang.Math.abs(zdlc) > activity.sampleValues[activity.pointCount]) {
				error = true;
				(new AlertDialog.Builder(activity)).setTitle("\u6CE8\u610F").setMessage("\u9525\u9876\u91CC\u7A0B\u4E0D\u80FD\u5927\u4E8E\u5E73\u66F2\u7EBF\u53C2\u6570\u7EC8\u70B9\uFF01").show();
			}
		}
		if(activity.endMileageInput.getText().toString().length() == 0) {
			error = true;
			(new AlertDialog.Builder(activity)).setTitle("\u6CE8\u610F").setMessage("\u9525\u9876\u8DDD\u4E2D\u4E0D\u80FD\u4E3A\u7A7A\uFF01").show();
		} else {
			zdjz = EasySurveyActivity.parseEditTextValue(activity.endMileageInput);
			// Only an exact zero is rejected; a negative distance passes.
			if(zdjz == 0.0D) {
				error = true;
				(new AlertDialog.Builder(activity)).setTitle("\u6CE8\u610F").setMessage("\u9525\u9876\u8DDD\u4E2D\u4E0D\u80FD\u4E3A\u96F6\uFF01").show();
			}
		}
		// These four values are read and sent without any validation, even when error is already
		// set.
		double zpjj = EasySurveyActivity.parseEditTextValue(activity.spacingInput);
		double zphxpd = EasySurveyActivity.parseEditTextValue(activity.maxOffsetInput);
		double zpzxpd = EasySurveyActivity.parseEditTextValue(activity.minOffsetInput);
		double zpgd = EasySurveyActivity.parseEditTextValue(activity.heightInput);
		if(!error) {
			Intent intent = new Intent();
			intent.setClass(activity, zpfy.class);
			Bundle bundle = new Bundle();
			bundle.putDouble("zdlc", zdlc);
			bundle.putDouble("zdjz", zdjz);
			bundle.putDouble("zpjj", zpjj);
			bundle.putDouble("zpgd", zpgd);
			bundle.putDouble("zphxpd", zphxpd);
			bundle.putDouble("zpzxpd", zpzxpd);
			// qpqh is 0 when otherRadio is checked and 1 otherwise.
			if(activity.otherRadio.isChecked()) {
				bundle.putInt("qpqh", 0);
			} else {
				bundle.putInt("qpqh", 1);
			}
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}
}

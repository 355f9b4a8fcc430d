package com.android.EasySurvey;

import android.app.AlertDialog;
import android.view.View;

/**
 * Runs the calculation once the stake-out station field is non-empty.
 */
final class RunCalculationClickListener implements View.OnClickListener {
	final szcl activity;

	RunCalculationClickListener(szcl activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.fylcInput.getText().toString().length() == 0) {
			new AlertDialog.Builder(activity).setTitle("注意")
					.setMessage("放样里程不能为空！").show();
		} else {
			// updateElevation runs only if updateOffset completes. Any exception is reported to the
			// user in a dialog.
			try {
				szcl.updateOffset(activity);
				szcl.updateElevation(activity);
			} catch (Exception ex) {
				new AlertDialog.Builder(activity).setTitle("注意")
						.setMessage("计算失败，请检查放样里程！").show();
			}
		}
	}
}

/*
 * Runs the stakeout calculation when Fy's chainage is filled, otherwise alerts. The point comes
 * before the design elevation, and saving is enabled only if both finish; an exception returns
 * quietly.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.view.View;

final class StakeoutStartListener implements View.OnClickListener {

	StakeoutStartListener(Fy fy) {
		activity = fy;
	}

	public final void onClick(View view) {
		if (activity.chainageInput.getText().toString().length() == 0)
			(new AlertDialog.Builder(activity)).setTitle("").setMessage(
					"放样里程不能为空！").show();
		else
			try {
				Fy.computeStakeoutPoint(activity);
				Fy.computeDesignElevation(activity);
				activity.saveButton.setEnabled(true);
			} catch (Exception exception) {
				return;
			}
	}

	final Fy activity;
}

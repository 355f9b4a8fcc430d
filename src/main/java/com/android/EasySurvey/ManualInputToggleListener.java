/*
 * Toggles manual skew-angle entry on Fy: checked enables the angle field, sets nearestMode and
 * makes the type spinner INVISIBLE (4); unchecked reverses all three.
 */
package com.android.EasySurvey;

import android.view.View;

final class ManualInputToggleListener implements View.OnClickListener {

	ManualInputToggleListener(Fy fy) {
		activity = fy;
	}

	public final void onClick(View view) {
		if (activity.skewCheckBox.isChecked()) {
			activity.skewAngleInput.setEnabled(true);
			activity.nearestMode = true;
			activity.typeSpinner.setVisibility(4);
		} else {
			activity.skewAngleInput.setEnabled(false);
			activity.nearestMode = false;
			activity.typeSpinner.setVisibility(0);
		}
	}

	final Fy activity;
}

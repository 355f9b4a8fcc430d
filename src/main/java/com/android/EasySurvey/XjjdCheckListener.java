package com.android.EasySurvey;

import android.view.View;

/** Enables plfyset's skew angle field while its check box is ticked. */
final class XjjdCheckListener implements View.OnClickListener {

	final plfyset activity;

	XjjdCheckListener(plfyset activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (activity.xjjdCheckBox.isChecked()) {
			activity.xjjdEdit.setEnabled(true);
		} else {
			activity.xjjdEdit.setEnabled(false);
		}
	}
}

package com.android.EasySurvey;

import android.view.View;

/** Enables jgwfy's skew angle field while its check box is ticked. */
final class CheckClickListener implements View.OnClickListener {

	final jgwfy activity;

	CheckClickListener(jgwfy activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (activity.xjjdCheck.isChecked()) {
			activity.xjjdEdit.setEnabled(true);
		} else {
			activity.xjjdEdit.setEnabled(false);
		}
	}
}

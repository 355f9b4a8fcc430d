/*
 * Switches the zbfy screen between slope entry and section selection: a checked slope box enables
 * the slope field, sets turnFlag and hides the section spinner, and clearing the box reverses all
 * three.
 */
package com.android.EasySurvey;

import android.view.View;

/**
 * 
 * 文件作用：参数1选择的监听类。
 *
 */
final class CheckBoxClickListener implements View.OnClickListener {
	final zbfy activity;

	CheckBoxClickListener(zbfy activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (activity.slopeCheckBox.isChecked()) {
			activity.slopeInput.setEnabled(true);
			activity.turnFlag = true;
			activity.sectionSpinner.setVisibility(View.INVISIBLE);
		} else {
			activity.slopeInput.setEnabled(false);
			activity.turnFlag = false;
			activity.sectionSpinner.setVisibility(View.VISIBLE);
		}
	}
}

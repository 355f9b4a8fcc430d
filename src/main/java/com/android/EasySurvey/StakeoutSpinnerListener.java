/*
 * Keeps Fy's sectionType in step with the stakeout type spinner. The position indexes the first
 * label array when projectType is 市政 and the second otherwise, so both must match the spinner
 * entries; choosing 中桩 clears skew angle and width. Both callbacks make the spinner VISIBLE (0).
 */
package com.android.EasySurvey;

import android.view.View;
import android.widget.AdapterView;

final class StakeoutSpinnerListener implements AdapterView.OnItemSelectedListener {

	StakeoutSpinnerListener(Fy fy,
			String[] primaryChoices, String[] secondaryChoices) {
		activity = fy;
		choicesPrimary = primaryChoices;
		choicesSecondary = secondaryChoices;
	}

	public final void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		if (activity.projectType.equals("市政"))
			activity.sectionType = choicesPrimary[position];
		else
			activity.sectionType = choicesSecondary[position];
		if (activity.sectionType.equals("中桩")) {
			activity.skewAngleInput.setText("");
			activity.widthInput.setText("");
		}
		parent.setVisibility(0);
	}

	public final void onNothingSelected(AdapterView parent) {
		parent.setVisibility(0);
	}

	final Fy activity;
	private final String choicesPrimary[];
	private final String choicesSecondary[];
}

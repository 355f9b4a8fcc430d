/*
 * Copies the check box state into Sd.calcHorizontal on every change, so the flag is true only
 * while the box is ticked.
 */
package com.android.EasySurvey;

import android.widget.CompoundButton;

/** 隧道页面"水平超欠挖"复选框。 */
final class SpcqCheckListener implements CompoundButton.OnCheckedChangeListener {
	final Sd owner;

	SpcqCheckListener(Sd owner) {
		this.owner = owner;
	}

	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		owner.calcHorizontal = isChecked;
	}
}

/*
 * Copies the check box state into Sd.calcVertical on every change, so the flag is true only while
 * the box is ticked.
 */
package com.android.EasySurvey;

import android.widget.CompoundButton;

/** 隧道页面"竖直超欠挖"复选框。 */
final class SzcqCheckListener implements CompoundButton.OnCheckedChangeListener {
	final Sd owner;

	SzcqCheckListener(Sd owner) {
		this.owner = owner;
	}

	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		owner.calcVertical = isChecked;
	}
}

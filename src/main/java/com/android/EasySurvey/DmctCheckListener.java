/*
 * Copies the 断面成图 check state into profileEnabled, which decides whether CalcClickListener opens
 * sdHz.
 */
package com.android.EasySurvey;

import android.widget.CompoundButton;

/** 隧道页面"断面成图"复选框。 */
final class DmctCheckListener implements CompoundButton.OnCheckedChangeListener {
	final Sd owner;

	DmctCheckListener(Sd owner) {
		this.owner = owner;
	}

	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		owner.profileEnabled = isChecked;
	}
}

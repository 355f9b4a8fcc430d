/*
 * When the attached view gains focus, all text in szcl.fylcInput is selected, so typing replaces
 * it.
 */
package com.android.EasySurvey;

import android.view.View;

final class SelectAllOnFocusDListener implements View.OnFocusChangeListener {
	final szcl activity;

	SelectAllOnFocusDListener(szcl activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean focused) {
		if (focused) {
			activity.fylcInput.selectAll();
		}
	}
}

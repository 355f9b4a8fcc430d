/*
 * When the attached view gains focus, all text in szcl.jzjlInput is selected, so typing replaces
 * it.
 */
package com.android.EasySurvey;

import android.view.View;

final class SelectAllOnFocusEListener implements View.OnFocusChangeListener {
	final szcl activity;

	SelectAllOnFocusEListener(szcl activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean focused) {
		if (focused) {
			activity.jzjlInput.selectAll();
		}
	}
}

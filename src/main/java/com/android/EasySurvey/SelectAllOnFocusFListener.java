/*
 * When the attached view gains focus, all text in szcl.lmhdInput is selected, so typing replaces
 * it.
 */
package com.android.EasySurvey;

import android.view.View;

final class SelectAllOnFocusFListener implements View.OnFocusChangeListener {
	final szcl activity;

	SelectAllOnFocusFListener(szcl activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean focused) {
		if (focused) {
			activity.lmhdInput.selectAll();
		}
	}
}

/*
 * When the view it listens to gains focus, all text in cdgcEdit is selected so typing replaces it.
 */
package com.android.EasySurvey;

import android.view.View;

final class SecondFieldFocusListener implements View.OnFocusChangeListener {

	SecondFieldFocusListener(Sd sd) {
		activity = sd;
	}

	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus)
			activity.cdgcEdit.selectAll();
	}

	final Sd activity;
}

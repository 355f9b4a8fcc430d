/*
 * When the view it listens to gains focus, all text in cdyEdit is selected so typing replaces it.
 */
package com.android.EasySurvey;

import android.view.View;

final class FirstFieldFocusListener implements View.OnFocusChangeListener {

	FirstFieldFocusListener(Sd sd) {
		activity = sd;
	}

	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus)
			activity.cdyEdit.selectAll();
	}

	final Sd activity;
}

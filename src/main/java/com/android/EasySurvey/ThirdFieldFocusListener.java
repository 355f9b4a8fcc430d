/*
 * When the view it listens to gains focus, all text in txblEdit is selected so typing replaces it.
 */
package com.android.EasySurvey;

import android.view.View;

final class ThirdFieldFocusListener implements View.OnFocusChangeListener {

	ThirdFieldFocusListener(Sd sd) {
		activity = sd;
	}

	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus)
			activity.txblEdit.selectAll();
	}

	final Sd activity;
}

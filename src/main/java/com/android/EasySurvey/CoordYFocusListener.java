/*
 * Selects all text in the cdyEdit box of sdDmjc when it gains focus, so new typing replaces the
 * old value.
 */
package com.android.EasySurvey;

import android.view.View;

final class CoordYFocusListener implements View.OnFocusChangeListener {
	final sdDmjc owner;

	CoordYFocusListener(sdDmjc owner) {
		this.owner = owner;
	}

	public final void onFocusChange(View view, boolean hasfocus) {
		if (hasfocus)
			owner.cdyEdit.selectAll();
	}
}

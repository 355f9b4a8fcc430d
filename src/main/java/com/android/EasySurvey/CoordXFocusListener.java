/*
 * Selects all text in the cdxEdit box of sdDmjc when it gains focus, so new typing replaces the
 * old value.
 */
package com.android.EasySurvey;

import android.view.View;

final class CoordXFocusListener implements View.OnFocusChangeListener {
	final sdDmjc owner;

	CoordXFocusListener(sdDmjc owner) {
		this.owner = owner;
	}

	public final void onFocusChange(View view, boolean hasfocus) {
		if (hasfocus)
			owner.cdxEdit.selectAll();
	}
}

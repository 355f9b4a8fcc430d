/*
 * Selects all text in the cdgcEdit box of sdDmjc on focus, so new input replaces the old value.
 */
package com.android.EasySurvey;

import android.view.View;

final class ThirdFieldFocusListener2 implements View.OnFocusChangeListener {
	
	ThirdFieldFocusListener2(sdDmjc owner) {
		this.owner = owner;
	}

	final sdDmjc owner;

	public final void onFocusChange(View view, boolean hasfocus) {
		if (hasfocus)
			owner.cdgcEdit.selectAll();
	}
}

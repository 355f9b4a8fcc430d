/*
 * Selects all text in the tunnel screen's point-X field when it gains focus, so typing replaces
 * it.
 */
package com.android.EasySurvey;

import android.view.View;

/** 隧道页面测点X输入框获得焦点时全选。 */
final class CdxFocusListener implements View.OnFocusChangeListener {

	CdxFocusListener(Sd sd) {
		activity = sd;
	}

	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus)
			activity.cdxEdit.selectAll();
	}

	final Sd activity;
}

/*
 * Selects all of the slope field's text on focus, so a new value replaces the old one.
 */
package com.android.EasySurvey;

import android.view.View;

/**
 * 
 * 文件作用：参数1的焦点改变的监听类。
 *
 */
final class SecondaryFieldFocusListener implements View.OnFocusChangeListener {
	final zbfy activity;

	SecondaryFieldFocusListener(zbfy activity) {
		this.activity = activity;
	}

	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.slopeInput.selectAll();
		}
	}
}

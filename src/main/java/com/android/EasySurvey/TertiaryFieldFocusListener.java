/*
 * Selects all of the height field's text on focus, so a new value replaces the old one.
 */
package com.android.EasySurvey;

import android.view.View;

/**
 * 
 * 文件作用：焦点改变监听处理类。
 *
 */
final class TertiaryFieldFocusListener implements View.OnFocusChangeListener {
	final zbfy activity;

	TertiaryFieldFocusListener(zbfy activity) {
		this.activity = activity;
	}

	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.heightInput.selectAll();
		}
	}
}

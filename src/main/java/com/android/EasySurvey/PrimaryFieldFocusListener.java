/*
 * Selects the whole station text when the field gains focus, so typing replaces the previous
 * station instead of appending to it.
 */
package com.android.EasySurvey;

import android.view.View;

/**
 * 
 * 文件作用：放样里程输入框焦点改变监听类，获得焦点时全选输入内容。
 *
 */
final class PrimaryFieldFocusListener implements View.OnFocusChangeListener {
	final zbfy activity;

	PrimaryFieldFocusListener(zbfy activity) {
		this.activity = activity;
	}

	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			//设置预输入的文字全部选中。
			activity.stationInput.selectAll();
		}
	}
}

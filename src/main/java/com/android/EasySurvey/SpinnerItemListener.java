/*
 * Copies the chosen section type from the item array into sectionType, which SaveDataClickListener
 * reads.
 */
package com.android.EasySurvey;

import android.view.View;
import android.widget.AdapterView;

/**
 * 
 * 文件作用：参数1选择框监听处理类
 *
 */
final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {

	final zbfy activity;
	private final String[] items;

	SpinnerItemListener(zbfy activity, String[] items) {
		this.activity = activity;
		this.items = items;
	}

	public final void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		// pos indexes the array given at construction, so that array must follow the spinner
		// adapter's order.
		activity.sectionType = items[pos];
		// A 中桩 selection empties slope and height, and SaveDataClickListener then stores the empty
		// height as 0.
		if (activity.sectionType.equals("中桩"))
		{
			activity.slopeInput.setText("");
			activity.heightInput.setText("");
		}
		// The spinner is made visible on every selection, even if CheckBoxClickListener hid it.
		parent.setVisibility(View.VISIBLE);
	}

	public final void onNothingSelected(AdapterView<?> parent) {
		parent.setVisibility(View.VISIBLE);
	}
}

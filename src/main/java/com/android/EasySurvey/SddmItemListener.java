/*
 * Stores the name at the selected position of Sd.chordNames as Sd.sectionName and keeps the
 * drop-down visible in both callbacks.
 */
package com.android.EasySurvey;

import android.view.View;
import android.widget.AdapterView;

/** 隧道页面断面下拉列表：记下所选断面名称。 */
final class SddmItemListener implements AdapterView.OnItemSelectedListener {
	final Sd owner;

	SddmItemListener(Sd owner) {
		this.owner = owner;
	}

	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		owner.sectionName = owner.chordNames[position];
		parent.setVisibility(View.VISIBLE);
	}

	public final void onNothingSelected(AdapterView<?> parent) {
		parent.setVisibility(View.VISIBLE);
	}
}

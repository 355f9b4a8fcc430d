/*
 * Spinner listener that turns the chosen position into a section type name and stores it in
 * szcl.sectionType. The name comes from municipalItems when szcl.surveyType is "市政" and from
 * otherItems otherwise.
 */
package com.android.EasySurvey;

import android.view.View;
import android.widget.AdapterView;

final class MunicipalItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final szcl activity;
	private final String[] municipalItems;
	private final String[] otherItems;

	MunicipalItemSelectedListener(szcl activity
			, String[] municipalItems, String[] otherItems) {
		this.activity = activity;
		this.municipalItems = municipalItems;
		this.otherItems = otherItems;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterView, View view,
			int positionInAdapter, long id) {
		// positionInAdapter indexes the chosen array directly, so the spinner's entries must line
		// up with that array.
		if (activity.surveyType.equals("市政")) {
			activity.sectionType = municipalItems[positionInAdapter];
		} else {
			activity.sectionType = otherItems[positionInAdapter];
		}

		// Choosing "中桩" clears jzjlInput.
		if (activity.sectionType.equals("中桩")) {
			activity.jzjlInput.setText("");
		}
		adapterView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) {
		adapterView.setVisibility(View.VISIBLE);
	}
}

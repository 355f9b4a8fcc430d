/*
 * Records the chosen line name in owner.label, which CalculateLinesListener uses to pick the
 * line's file. The spinner stays visible whether or not an item is selected.
 */
package com.android.EasySurvey;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerSelectListener implements android.widget.AdapterView.OnItemSelectedListener {
	final sdDmjc owner;

	SpinnerSelectListener(sdDmjc owner) {
		this.owner = owner;
	}

	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// position indexes lineNames, so the spinner's items must follow that array's order.
		owner.label = owner.lineNames[position];
		parent.setVisibility(View.VISIBLE);
	}

	public final void onNothingSelected(AdapterView<?> parent) {
		parent.setVisibility(View.VISIBLE);
	}
}

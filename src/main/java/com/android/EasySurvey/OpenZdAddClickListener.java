/*
 * Button handler. Calling finish() before startActivity drops the list screen, and
 * VerticalCurveEndAddActivity opens with no extras, unlike the -1 index sent for right-bank fill.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

/**
 * Closes VerticalCurveListActivity and then opens VerticalCurveEndAddActivity.
 */
final class OpenZdAddClickListener implements View.OnClickListener {
	final VerticalCurveListActivity activity;

	OpenZdAddClickListener(VerticalCurveListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
		Intent intent = new Intent();
		intent.setClass(activity, VerticalCurveEndAddActivity.class);
		activity.startActivity(intent);
	}
}

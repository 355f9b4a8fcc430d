/*
 * Dialog button handler that ignores its dialog and which arguments. Because the list screen
 * finishes first, VerticalCurveEndAddActivity opens with no list beneath it and no extras.
 */
package com.android.EasySurvey;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog-button form of OpenZdAddClickListener. It closes VerticalCurveListActivity and then opens VerticalCurveEndAddActivity.
 */
final class OpenZdAddDialogListener implements DialogInterface.OnClickListener {
	final VerticalCurveListActivity activity;

	OpenZdAddDialogListener(VerticalCurveListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
		Intent intent = new Intent();
		intent.setClass(activity,VerticalCurveEndAddActivity.class);
		activity.startActivity(intent);
	}
}

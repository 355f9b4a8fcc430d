/*
 * Any button it is attached to closes the screen; the dialog and the which argument are ignored,
 * and nothing is saved.
 */
package com.android.EasySurvey;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the VerticalCurveListActivity screen.
 */
final class FinishDialogListener implements DialogInterface.OnClickListener {
	final VerticalCurveListActivity activity;

	FinishDialogListener(VerticalCurveListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}

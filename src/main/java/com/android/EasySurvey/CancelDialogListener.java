/*
 * Cancels the dialog whose button was pressed, which dismisses it and runs any cancel listener
 * registered on that dialog.
 */
package com.android.EasySurvey;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final VerticalCurveListActivity activity;

	CancelDialogListener(VerticalCurveListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}

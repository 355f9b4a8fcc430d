package com.android.EasySurvey;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the sqx screen.
 */
final class FinishDialogListener implements DialogInterface.OnClickListener {
	final sqx activity;

	FinishDialogListener(sqx activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}

package com.android.EasySurvey;

import android.content.DialogInterface;

/**
 * Dialog button that keeps the project and only dismisses the dialog.
 */
final class CancelDeleteListener implements DialogInterface.OnClickListener {
	final openProject activity;

	CancelDeleteListener(openProject activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}

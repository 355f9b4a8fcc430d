package com.android.EasySurvey;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog-button form of OpenZdAddClickListener. It closes sqx and then opens sqxZdAdd.
 */
final class OpenZdAddDialogListener implements DialogInterface.OnClickListener {
	final sqx activity;

	OpenZdAddDialogListener(sqx activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
		Intent intent = new Intent();
		intent.setClass(activity,sqxZdAdd.class);
		activity.startActivity(intent);
	}
}

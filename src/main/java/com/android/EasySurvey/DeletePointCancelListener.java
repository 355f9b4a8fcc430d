/*
 * Cancels the dialog whose button was pressed and does nothing else; the stored activity is not
 * read here.
 */
package com.android.EasySurvey;

import android.content.DialogInterface;

final class DeletePointCancelListener implements DialogInterface.OnClickListener {
	final jdpqx owner;
	
	DeletePointCancelListener(jdpqx activity) {
		owner = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}

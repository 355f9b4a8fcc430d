/*
 * Cancels the dialog it is attached to whenever clicked, whatever the which value; the cg host is
 * only stored.
 */
package com.android.EasySurvey;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener 
{
	final cg host;

	CancelDialogClickListener(cg activity) 
	{
		host = activity;
	}

	public final void onClick(DialogInterface dialog, int which) 
	{
		dialog.cancel();
	}
}

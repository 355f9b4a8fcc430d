/*
 * Cancels the dialog it is attached to whenever clicked, whatever the which value; the cgkd host
 * is only stored.
 */
package com.android.EasySurvey;

import android.content.DialogInterface;

final class CancelKdDialogClickListener implements DialogInterface.OnClickListener 
{
	final cgkd host;

	CancelKdDialogClickListener(cgkd activity) 
	{
		host = activity;
	}

	public final void onClick(DialogInterface dialog, int which) 
	{
		dialog.cancel();
	}
}

/*
 * Cancels the dialog whose button was clicked; the click does not use the stored jmfsd host.
 */
package com.android.EasySurvey;

import android.content.DialogInterface;

final class CancelClickListener implements
		android.content.DialogInterface.OnClickListener {
	final jmfsd host;

	CancelClickListener(jmfsd paramlistactivity) {
		super();
		host = paramlistactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.cancel();
	}
}

/*
 * Cancels the dialog when one of its buttons is clicked; the jmpqx reference it holds is not read.
 */
package com.android.EasySurvey;

import android.content.DialogInterface;

final class CurveCancelListener implements
		android.content.DialogInterface.OnClickListener {
	final jmpqx host;

	CurveCancelListener(jmpqx pingqxk) {
		super();
		host = pingqxk;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.cancel();
	}
}

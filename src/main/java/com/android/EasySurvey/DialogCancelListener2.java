/*
 * Cancels the dialog whose button was pressed, leaving sdJmfCs and its files unchanged.
 */
package com.android.EasySurvey;

import android.content.DialogInterface;

final class DialogCancelListener2 implements
		android.content.DialogInterface.OnClickListener {
	final sdJmfCs owner;

	DialogCancelListener2(sdJmfCs owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface livingDialog, int which) {
		livingDialog.cancel();
	}
}

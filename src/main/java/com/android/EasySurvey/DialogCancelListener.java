package com.android.EasySurvey;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener{
	final dl activity;
	DialogCancelListener(dl activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only closes the dialog. The dl passed in is never used.
		dialog.cancel();
	}

}

package com.android.EasySurvey;

import android.app.Activity;
import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener{
	final Activity activity;
	DialogCancelListener(Activity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only closes the dialog. The list screen passed in (dl or dxd) is never used.
		dialog.cancel();
	}

}

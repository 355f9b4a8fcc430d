package com.android.EasySurvey;

import android.content.DialogInterface;
import android.content.Intent;

/** Confirm button of dxd's delete dialog: deletes the pressed row of 导线点参数.txt and reopens dxd. */
final class LineDeleteConfirmListener implements DialogInterface.OnClickListener{
	final dxd activity;
	LineDeleteConfirmListener(dxd activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		EasySurveyActivity.deleteLineAt(activity.app.getProjectPath()+"/导线点参数.txt", activity.selectedIndex);
		activity.finish();
		Intent intent = new Intent();
		intent.setClass(activity, dxd.class);
		activity.startActivity(intent);
	}
}

/*
 * Deletes the line at selectedIndex before finishing the page, then starts a new tfz instead of
 * returning to the old one.
 */
package com.android.EasySurvey;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 删除左幅参数确认对话框的确定按钮监听器,删除所选行后重新打开左幅参数页面
 */
final class SaveLeftParamsListener implements DialogInterface.OnClickListener {
	final tfz activity;

	SaveLeftParamsListener(tfz tfzs) {
		activity = tfzs;
	}

	@Override
	public final void onClick(DialogInterface d, int w) {
		EasySurveyActivity.deleteLineAt(activity.app.getProjectPath() + "/左幅填方参数.txt",
				activity.selectedIndex);
		activity.finish();
		Intent it = new Intent();
		it.setClass(activity, tfz.class);
		activity.startActivity(it);
	}
}

/*
 * Removes a long-pressed project. The name at selectedPosition in 项目名称.txt gives the folder to
 * delete, then that line is removed and openProject is relaunched.
 */
package com.android.EasySurvey;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Deletes the long-pressed project: its folder and its line in 项目名称.txt, then reopens the list.
 */
final class DeleteProjectListener implements DialogInterface.OnClickListener {
	final openProject host;

	DeleteProjectListener(openProject activity) {
		host = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		String namesFile = EasySurveyActivity.getStoragePath() + "/" + "参数文件" + "/" + "项目名称.txt";
		String[] names = EasySurveyActivity.readTextFile("GB2312", namesFile).split("\n");
		// The folder is deleted before the line, while the name can still be read at
		// selectedPosition. This relies on the list order matching the file's line order.
		host.deleteFolder(EasySurveyActivity.getStoragePath() + "/" + "参数文件" + "/" + names[host.selectedPosition]);
		EasySurveyActivity.deleteLineAt(namesFile, host.selectedPosition);
		host.finish();
		Intent intent = new Intent();
		intent.setClass(host, openProject.class);
		host.startActivity(intent);
	}
}

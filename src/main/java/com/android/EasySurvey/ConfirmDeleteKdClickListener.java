/*
 * Deletes the row at host.selectedIndex from 超高宽度参数.txt under the project path, then finishes the
 * cgkd screen and starts a new cgkd in its place.
 */
package com.android.EasySurvey;

import android.content.DialogInterface;
import android.content.Intent;

// 确认删除所选行
final class ConfirmDeleteKdClickListener implements DialogInterface.OnClickListener 
{
	final cgkd host;

	ConfirmDeleteKdClickListener(cgkd activity)
	{
		host = activity;
	}

	public final void onClick(DialogInterface dialog, int which) 
	{
		// 调用主活动的方法删除所选行，然后重新打开列表
		EasySurveyActivity.deleteLineAt(host.app.getProjectPath() + "/超高宽度参数.txt", host.selectedIndex);
		host.finish();
		Intent intent = new Intent();
		intent.setClass(host, cgkd.class);
		host.startActivity(intent);
	}
}

/*
 * Runs the delete whichever dialog button it is bound to, since which is ignored. It then finishes
 * dl and starts a new dl.
 */
package com.android.EasySurvey;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Deletes the long-pressed line (dl.selectedIndex) from 断链参数.txt.
 */
final class BreakChainConfirmListener implements DialogInterface.OnClickListener{
	final dl activity;
	BreakChainConfirmListener(dl activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		//文件路径
		String filepath = activity.app.getProjectPath()+"/"+"断链参数.txt";
		//删除
		activity.app.deleteLineAt(filepath, activity.selectedIndex);
		//刷新
		activity.finish();
		Intent intent = new Intent();
    	intent.setClass(activity,dl.class);
    	activity.startActivity(intent);
	}

}

/*
 * Checks that both numbers of an entry are filled in, appends them as one "before,after" line to
 * 断链参数.txt, then replaces dlAdd with a new dl.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

final class BreakChainSaveClickListener implements View.OnClickListener{
	final dlAdd activity;
	BreakChainSaveClickListener(dlAdd activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		//判断两个必填项目是否为空
		boolean comeOnBaby = false;
		String start = null;
		String end = null;
		//判断等号前部分数字
		if(activity.dhqszInput.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity)
			.setTitle("注意").setMessage("等号前数字不能为空！")
			.show();
		}
		else {
			start = activity.dhqszInput.getText().toString();
		}
		//判断等号后部分数字
		if(activity.dhzzzInput.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity)
			.setTitle("注意").setMessage("等号后数字不能为空！")
			.show();
		}
		else {
			end = activity.dhzzzInput.getText().toString();
		}
		if(!comeOnBaby){
			//追加到参数文件中
			activity.application.appendLine(start+","+end,activity.application.getProjectPath()+"/"+"断链参数.txt");
			//刷新
			activity.finish();
			Intent intent = new Intent();
	    	intent.setClass(activity,dl.class);
	    	activity.startActivity(intent);
		}
	}

}

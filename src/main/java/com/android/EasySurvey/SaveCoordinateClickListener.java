/*
 * Reads the X and Y fields of addJdpqxZd and alerts separately for each empty one. When both are
 * filled, it appends "x,y" as a new line of 平曲线参数.txt and replaces the screen with jdpqx. Text is
 * written as typed, with no numeric check.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

// 保存坐标点的点击事件
final class SaveCoordinateClickListener implements View.OnClickListener 
{
	final addJdpqxZd host;

	SaveCoordinateClickListener(addJdpqxZd activity) 
	{
		host = activity;
	}

	public final void onClick(View view) 
	{
		String x = null;
		boolean hasEmpty = false;
		String y = null;
		// 检查输入的坐标是否为空，为空通过提示提醒用户输入坐标
		if (host.xEdit.getText().toString().length() == 0) 
		{
			new android.app.AlertDialog.Builder(host).setTitle("注意").setMessage("终点X坐标不能为空！").show();
			hasEmpty = true;
		}
		else
		{
			x = host.xEdit.getText().toString();
		}
		if (host.yEdit.getText().toString().length() == 0) 
		{
			new android.app.AlertDialog.Builder(host).setTitle("注意").setMessage("终点Y坐标不能为空！").show();
			hasEmpty = true;
		}
		else
		{
			y = host.yEdit.getText().toString();
		}
		if (!hasEmpty) 
		{
			// 保存坐标
			EasySurveyActivity.appendLine(x + "," + y, host.app.getProjectPath() + "/平曲线参数.txt");
			host.finish();
			Intent intent = new Intent();
			intent.setClass(host, jdpqx.class);
			host.startActivity(intent);
		}
	}
}

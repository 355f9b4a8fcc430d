/*
 * Validates the six fields of the cgedit form and overwrites row host.index of 超高参数.txt with them
 * joined by commas, then closes cgedit and starts cg. Each empty field raises its own alert, and
 * any one of them cancels the save and leaves the file untouched.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

// 保存编辑变坡结果的点击事件
final class SaveEditItemClickListener implements View.OnClickListener 
{
	final cgedit host;

	SaveEditItemClickListener(cgedit activity) 
	{
		host = activity;
	}

	public final void onClick(View view) 
	{
	    String startStation = null;
	    boolean hasEmpty = false;
	    String startLeftGrade =null;
	    String startRightGrade =null;
	    String endStation =null;
	    String endLeftGrade =null;
	    String endRightGrade =null;
	    // startBeforeSlope and startAfterSlope fill the left and right grade columns, and
	    // endBeforeSlope and endAfterSlope do the same for the end point, matching the alert
	    // texts.
	    if (host.startStation.getText().toString().length() == 0) 
	    {
	      new android.app.AlertDialog.Builder(host).setTitle("注意").setMessage("变坡起点里程不能为空！").show();
	      hasEmpty = true;
	    }
	    else
	    {
	    	startStation = host.startStation.getText().toString();
	    }
	    if (host.startBeforeSlope.getText().toString().length() == 0) 
	    {
	      new android.app.AlertDialog.Builder(host).setTitle("注意").setMessage("起点左幅坡度不能为空！").show();
	      hasEmpty = true;
	    }
	    else
	    {
	    	startLeftGrade = host.startBeforeSlope.getText().toString();
	    }
	    if (host.startAfterSlope.getText().toString().length() == 0) 
	    {
	      new android.app.AlertDialog.Builder(host).setTitle("注意").setMessage("起点右幅坡度不能为空！").show();
	      hasEmpty = true;
	    }
	    else
	    {
	      startRightGrade = host.startAfterSlope.getText().toString();
	    }
	    if (host.endStation.getText().toString().length() == 0) 
	    {
		      new android.app.AlertDialog.Builder(host).setTitle("注意").setMessage("变坡终点里程不能为空！").show();
		      hasEmpty = true;
		    }
		    else
		    {
		    	 endStation = host.endStation.getText().toString();
		    }
	    if (host.endBeforeSlope.getText().toString().length() == 0) 
	    {
	      new android.app.AlertDialog.Builder(host).setTitle("注意").setMessage("终点左幅坡度不能为空！").show();
	      hasEmpty = true;
	    }
	    else
	    {
	    	endLeftGrade = host.endBeforeSlope.getText().toString();
	    }
	    if (host.endAfterSlope.getText().toString().length() == 0) 
	    {
	      new android.app.AlertDialog.Builder(host).setTitle("注意").setMessage("终点右幅坡度不能为空！").show();
	      hasEmpty = true;
	    }
	    else
	    {
	    	endRightGrade = host.endAfterSlope.getText().toString();
	    }
	    // The row keeps the same column order as SaveAddItemClickListener, so added and edited
	    // rows read alike. Here the row at index is replaced rather than shifted down by an
	    // insert.
	    if (!hasEmpty) 
	    {
	    	EasySurveyActivity.replaceLineAt(startStation + "," + startLeftGrade + "," + startRightGrade + "," + endStation + "," + endLeftGrade + "," + endRightGrade, host.app.getProjectPath() + "/超高参数.txt", host.index);
	    	host.finish();
	    	Intent intent = new Intent();
	    	intent.setClass(host, cg.class);
	    	host.startActivity(intent);
	    }
	}
}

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
	    if (host.startStationInput.getText().toString().length() == 0) 
	    {
	      new android.app.AlertDialog.Builder(host).setTitle("").setMessage("变坡起点里程不能为空！").show();
	      hasEmpty = true;
	    }
	    else
	    {
	    	startStation = host.startStationInput.getText().toString();
	    }
	    if (host.startLeftGradeInput.getText().toString().length() == 0) 
	    {
	      new android.app.AlertDialog.Builder(host).setTitle("").setMessage("起点左幅坡度不能为空！").show();
	      hasEmpty = true;
	    }
	    else
	    {
	    	startLeftGrade = host.startLeftGradeInput.getText().toString();
	    }
	    if (host.startRightGradeInput.getText().toString().length() == 0) 
	    {
	      new android.app.AlertDialog.Builder(host).setTitle("").setMessage("起点右幅坡度不能为空！").show();
	      hasEmpty = true;
	    }
	    else
	    {
	      startRightGrade = host.startRightGradeInput.getText().toString();
	    }
	    if (host.endStationInput.getText().toString().length() == 0) 
	    {
		      new android.app.AlertDialog.Builder(host).setTitle("").setMessage("变坡终点里程不能为空！").show();
		      hasEmpty = true;
		    }
		    else
		    {
		    	 endStation = host.endStationInput.getText().toString();
		    }
	    if (host.endLeftGradeInput.getText().toString().length() == 0) 
	    {
	      new android.app.AlertDialog.Builder(host).setTitle("").setMessage("终点左幅坡度不能为空！").show();
	      hasEmpty = true;
	    }
	    else
	    {
	    	endLeftGrade = host.endLeftGradeInput.getText().toString();
	    }
	    if (host.endRightGradeInput.getText().toString().length() == 0) 
	    {
	      new android.app.AlertDialog.Builder(host).setTitle("").setMessage("终点右幅坡度不能为空！").show();
	      hasEmpty = true;
	    }
	    else
	    {
	    	endRightGrade = host.endRightGradeInput.getText().toString();
	    }
	    if (!hasEmpty) 
	    {
	    	EasySurveyActivity.replaceLineAt(startStation + "," + startLeftGrade + "," + startRightGrade + "," + endStation + "," + endLeftGrade + "," + endRightGrade, host.app.getCurrentId() + "", host.lineIndex);
	    	host.finish();
	    	Intent intent = new Intent();
	    	intent.setClass(host, cg.class);
	    	host.startActivity(intent);
	    }
	}
}

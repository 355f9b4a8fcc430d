/*
 * Validates the six fields of the cgAdd form and writes them as one comma-separated row of
 * 超高参数.txt. Each empty field shows its own alert, so several alerts may stack, and any one of them
 * blocks the save. A non-negative host.lineIndex inserts the row at that index, and otherwise the
 * row is appended. Then cgAdd closes and a new cg starts.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

// 保存添加或编辑的结果
final class SaveAddItemClickListener implements View.OnClickListener 
{
	final cgAdd host;

	SaveAddItemClickListener(cgAdd activity) 
	{
		host = activity;
	}

	public final void onClick(View view) 
	{
	    // Each value stays null until its field passes the check, and the values are read only
	    // when hasEmpty stays false, so no null reaches the row.
	    String startStation = null;
	    boolean hasEmpty = false;
	    String startLeftGrade =null;
	    String startRightGrade =null;
	    String endStation =null;
	    String endLeftGrade =null;
	    String endRightGrade =null;
	    // 检查输入是否为空，为空时提示用户输入
	    if (host.startStationInput.getText().toString().length() == 0) 
	    {
	      new android.app.AlertDialog.Builder(host).setTitle("注意").setMessage("变坡起点里程不能为空！").show();
	      hasEmpty = true;
	    }
	    else
	    {
	    	startStation = host.startStationInput.getText().toString();
	    }
	    if (host.startLeftGradeInput.getText().toString().length() == 0) 
	    {
	      new android.app.AlertDialog.Builder(host).setTitle("注意").setMessage("起点左幅坡度不能为空！").show();
	      hasEmpty = true;
	    }
	    else
	    {
	    	startLeftGrade = host.startLeftGradeInput.getText().toString();
	    }
	    if (host.startRightGradeInput.getText().toString().length() == 0) 
	    {
	      new android.app.AlertDialog.Builder(host).setTitle("注意").setMessage("起点右幅坡度不能为空！").show();
	      hasEmpty = true;
	    }
	    else
	    {
	      startRightGrade = host.startRightGradeInput.getText().toString();
	    }
	    if (host.endStationInput.getText().toString().length() == 0) 
	    {
	      new android.app.AlertDialog.Builder(host).setTitle("注意").setMessage("变坡终点里程不能为空！").show();
	      hasEmpty = true;
	    }
	    else
	    {
	    	 endStation = host.endStationInput.getText().toString();
	    }
	    if (host.endLeftGradeInput.getText().toString().length() == 0) 
	    {
	      new android.app.AlertDialog.Builder(host).setTitle("注意").setMessage("终点左幅坡度不能为空！").show();
	      hasEmpty = true;
	    }
	    else
	    {
	    	endLeftGrade = host.endLeftGradeInput.getText().toString();
	    }
	    if (host.endRightGradeInput.getText().toString().length() == 0) 
	    {
	      new android.app.AlertDialog.Builder(host).setTitle("注意").setMessage("终点右幅坡度不能为空！").show();
	      hasEmpty = true;
	    }
	    else
	    {
	    	endRightGrade = host.endRightGradeInput.getText().toString();
	    }
	    // Columns go in this order: start station, start left grade, start right grade, end
	    // station, end left grade, end right grade, e.g. 100,2,2,200,-2,2.
	    if (!hasEmpty) 
	    {
	      // A lineIndex of 0 still inserts, and only negative values such as the -1 from the add
	      // button append.
	      if (host.lineIndex >= 0) 
	      {
	        EasySurveyActivity.insertLineAt(startStation + "," + startLeftGrade + "," + startRightGrade + "," + endStation + "," + endLeftGrade + "," + endRightGrade, host.app.getProjectPath() + "/超高参数.txt", host.lineIndex);
	      } 
	      else 
	      {
	        EasySurveyActivity.appendLine(startStation + "," + startLeftGrade + "," + startRightGrade + "," + endStation + "," + endLeftGrade + "," + endRightGrade, host.app.getProjectPath() + "/超高参数.txt");
	      }
	      host.finish();
	      Intent intent = new Intent();
	      intent.setClass(host, cg.class);
	      host.startActivity(intent);
	    }
  }
}

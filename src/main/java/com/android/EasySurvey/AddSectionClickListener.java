/*
 * Checks the twelve required fields of the cgkdAdd form and, once none is empty, writes them as
 * one comma-separated line to 超高宽度参数.txt in the project folder. It then closes the form and starts
 * cgkd. Every field is checked, not only the first empty one, so each empty field raises its own
 * dialog. A non-negative activity.index inserts the line through app.insertLineAt; otherwise
 * app.appendLine adds it at the end. Nothing is written while any field is empty.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

final class AddSectionClickListener implements View.OnClickListener{
	final cgkdAdd activity;
	AddSectionClickListener(cgkdAdd activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		//判断必填项目是否为空
		String widthStartMileage = "";
		String medianWidth = "";
		String shoulderSlope = "";
		String leftStartRoadbed = "";
		String leftStartShoulder = "";
		String leftEndRoadbed = "";
		String leftEndShoulder = "";
		String rightStartRoadbed = "";
		String rightStartShoulder = "";
		String rightEndRoadbed = "";
		String rightEndShoulder = "";
		String widthEndMileage = "";
		// Set by any failed check. The checks never return early, so three empty fields show three
		// stacked dialogs and the save step is skipped.
		boolean comeOnBaby = false;
		//判断宽度变化起点里程
		if(activity.startStation.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity)
			.setTitle("注意").setMessage("宽度变化起点里程不能为空！")
			.show();
		}
		else {
			widthStartMileage = activity.startStation.getText().toString();
		}
		//判断左起路基
		if(activity.startPrevLength.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity)
			.setTitle("注意").setMessage("起左路基不能为空！")
			.show();
		}
		else {
			leftStartRoadbed = activity.startPrevLength.getText().toString();
		}
		//判断右起路基
		if(activity.startNextLength.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity)
			.setTitle("注意").setMessage("起右路基不能为空！")
			.show();
		}
		else {
			rightStartRoadbed = activity.startNextLength.getText().toString();
		}
		//判断左起路肩
		if(activity.startPrevRadius.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity)
			.setTitle("注意").setMessage("起左路肩不能为空！")
			.show();
		}
		else {
			leftStartShoulder = activity.startPrevRadius.getText().toString();
		}
		//判断右起路肩
		if(activity.startNextRadius.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity)
			.setTitle("注意").setMessage("起右路肩不能为空！")
			.show();
		}
		else {
			rightStartShoulder = activity.startNextRadius.getText().toString();
		}
		//判断结束里程
		if(activity.endStation.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity)
			.setTitle("注意").setMessage("宽度变化终点里程不能为空！")
			.show();
		}
		else {
			widthEndMileage = activity.endStation.getText().toString();
		}
		//判断终左路基
		if(activity.endPrevLength.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity)
			.setTitle("注意").setMessage("终左路基不能为空！")
			.show();
		}
		else {
			leftEndRoadbed = activity.endPrevLength.getText().toString();
		}
		//判断终右路基
		if(activity.endNextLength.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity)
			.setTitle("注意").setMessage("终右路基不能为空！")
			.show();
		}
		else {
			rightEndRoadbed = activity.endNextLength.getText().toString();
		}
		//判断终左路肩
		if(activity.endPrevRadius.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity)
			.setTitle("注意").setMessage("终左路肩不能为空！")
			.show();
		}
		else {
			leftEndShoulder = activity.endPrevRadius.getText().toString();
		}
		//判断终右路肩
		if(activity.endNextRadius.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity)
			.setTitle("注意").setMessage("终右路肩不能为空！")
			.show();
		}
		else {
			rightEndShoulder = activity.endNextRadius.getText().toString();
		}
		//判断分隔带宽
		if(activity.connectGrade.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity)
			.setTitle("注意").setMessage("分隔带宽不能为空！")
			.show();
		}
		else {
			// The connectGrade view feeds medianWidth here, and the medianWidth view below feeds
			// shoulderSlope. The saved column order follows these variables, not the view names.
			medianWidth = activity.connectGrade.getText().toString();
		}
		//判断路肩坡度
		if(activity.medianWidth.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity)
			.setTitle("注意").setMessage("路肩坡度不能为空！")
			.show();
		}
		else {
			shoulderSlope = activity.medianWidth.getText().toString();
		}
		//如果通过了必填项目检测，则继续
		if(!comeOnBaby){
			// An index of zero or above (插入) is the line to insert before. -1 (the add button)
			// appends a new line instead.
			if(activity.index>=0){//插入到指定行
				// The column order differs from the check order: start, end, median width,
				// left/right start roadbed, left/right start shoulder, left/right end roadbed,
				// left/right end shoulder, shoulder slope. With start 100 and end 200 the line
				// begins "100,200,".
				activity.app.insertLineAt(widthStartMileage+","+widthEndMileage+","+medianWidth+","+leftStartRoadbed+","+rightStartRoadbed+","+leftStartShoulder
							+","+rightStartShoulder+","+leftEndRoadbed+","+rightEndRoadbed+","+leftEndShoulder+","+rightEndShoulder+","+shoulderSlope,
				activity.app.getProjectPath()+"/"+"超高宽度参数.txt",
							activity.index);
			}
			else{//追加到末尾
				activity.app.appendLine(widthStartMileage+","+widthEndMileage+","+medianWidth+","+leftStartRoadbed+","+rightStartRoadbed+","+leftStartShoulder
						+","+rightStartShoulder+","+leftEndRoadbed+","+rightEndRoadbed+","+leftEndShoulder+","+rightEndShoulder+","+shoulderSlope,
						activity.app.getProjectPath()+"/"+"超高宽度参数.txt");
			}
			// finish() does not end onClick, so the Intent below still starts cgkd. Because the
			// form is finished, Back from cgkd does not return to it.
			activity.finish();
			Intent intent = new Intent();
	    	intent.setClass(activity,cgkd.class);
	    	activity.startActivity(intent);
		}
	}

}

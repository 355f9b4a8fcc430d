/*
 * Checks the point coordinates typed on the owner form and appends one comma-separated record to
 * 反算保存数据.txt in the project folder. The record holds the coordinates, station, offset, design
 * height, fill height, move distance and a local timestamp. X and Y are required, while an empty Z
 * is written as "0". A toast reports the result, and the save button is disabled only after a
 * successful append.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.text.format.Time;
import android.view.View;
import android.widget.Toast;

/**
 * 反算页面保存点击事件监听器
 * 保存路径：反算保存数据.txt
 * @see android.view.View.OnClickListener
 */
final class SaveClickListener2 implements View.OnClickListener {
	 final Fs owner;
	  
	 SaveClickListener2(Fs owner) {
		 this.owner = owner;
	 }	 	 
	 /**
	  * 功能描述：将坐标文件数据保存到文件中
	  */
	 public final void onClick(View view) {
		 // Stays 0 only when both X and Y are filled in. Both checks always run, so when both are
		 // empty two dialogs appear.
		 int checkOK = 0;
		 String x = "";
		 String y = "";
		 String z = "";
		 
		 //获取反算里程
		 String reverseStation = owner.stationEdit.getText().toString();
		 //获取距中
		 String centerOffset = owner.offsetEdit.getText().toString();
		 //获取设计高程
		 String designHeight = owner.designHeightEdit.getText().toString();
		 //获取填挖高度
		 String gradeLineHeight = owner.fillHeightEdit.getText().toString();
		 //获取移桩距离
		 String distanceMoved = owner.moveDistanceEdit.getText().toString();
		 
		//保存时间
 		Time t = new Time();
 		// Time counts months from zero, hence the +1. Fields are not zero-padded, so 9:05:07 is
 		// written as 9时5分7秒.
 		t.setToNow();
 		String time = t.year+"年"+(t.month+1)+"月"+t.monthDay+"日"+t.hour+"时"
 				+t.minute+"分"+t.second+"秒";		 
		     
		 //测点X坐标
		 if(owner.xEdit.getText().toString().length() == 0){
			 new AlertDialog.Builder(owner).setTitle("注意")
				.setMessage("测点X坐标不能为空！").show();
			 checkOK = 1;
		 }else {
			 x = owner.xEdit.getText().toString();
		 }
		 
		 //测点Y坐标
		 if(owner.yEdit.getText().toString().length() == 0){
			 new AlertDialog.Builder(owner).setTitle("注意")
				.setMessage("测点Y坐标不能为空！").show();
			 checkOK = 1;
		 }else {
			 y = owner.yEdit.getText().toString();
		 }	
		 
		 //测点Z坐标
		 if(owner.zEdit.getText().toString().length() == 0){
			 z = "0";
		 }else {
			 z = owner.zEdit.getText().toString();
		 }	

		 
		 // The other five inputs are not checked; an empty one is written as its label with
		 // nothing after it.
		 if(checkOK == 0){
			 //保存数据到文件
			 String filePath = owner.app.getProjectPath() + "/" + "反算保存数据.txt";
			 String value = "X："+x+ "," +"Y："+y+ "," +"Z："+z+ "," +"反算里程"+ reverseStation + "," + "距中"+ centerOffset + "," +"设计高程"+ designHeight + ","+ "填挖高度" + gradeLineHeight + ","+"移桩距离"+ distanceMoved + ","+"保存时间"+ time;
			 boolean saved = EasySurveyActivity.appendLine(value, filePath);

			 Toast.makeText(owner, saved ? "保存成功！" : "保存失败！", Toast.LENGTH_SHORT).show(); 
			 // After a failure the button stays enabled so the user can retry.
			 owner.saveButton.setEnabled(!saved); 
		 }
	}
}

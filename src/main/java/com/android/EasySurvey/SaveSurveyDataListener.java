/*
 * Stores one section check result from sdDmjc. The chainage, X and Y boxes are required, and Z
 * defaults to "0". These are joined into one labelled line with the texts of fslcView, fsjzView
 * and yxfxView, correctionText and a timestamp. The line is appended to a file named after the
 * chainage, inside a folder under the project path that is created when absent. The save button is
 * disabled after a successful write, and CalculateLinesListener enables it again after the next
 * calculation.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.text.format.Time;
import android.view.View;
import android.widget.Toast;

import java.io.File;

final class SaveSurveyDataListener implements View.OnClickListener {
	final sdDmjc owner;
	
	SaveSurveyDataListener(sdDmjc owner) {
		this.owner = owner;
	}

	public final void onClick(View livingView) {
		int isfield = 0;
		String fieldText1 = "";
		if (owner.dmlcEdit.getText().toString().length() == 0) {
			// Each empty required box shows its own alert, so up to three can appear at once
			// before the single return below.
			new AlertDialog.Builder(owner).setTitle("注意")
					.setMessage("\u68c0\u6d4b\u65ad\u9762\u91cc\u7a0b\u4e0d\u80fd\u4e3a\u7a7a\uff01").show();
			isfield = 1;
		} else {
			fieldText1 = owner.dmlcEdit.getText().toString();
		}
		
		String fieldText2 = "";
		if (owner.cdxEdit.getText().toString().length() == 0) {
			new AlertDialog.Builder(owner).setTitle("注意")
					.setMessage("\u6d4b\u70b9X\u5750\u6807\u4e0d\u80fd\u4e3a\u7a7a\uff01").show();
			isfield = 1;
		} else {
			fieldText2 = owner.cdxEdit.getText().toString();
		}
		
		String fieldText3 = "";
		if (owner.cdyEdit.getText().toString().length() == 0) {
			new AlertDialog.Builder(owner).setTitle("注意")
					.setMessage("\u6d4b\u70b9Y\u5750\u6807\u4e0d\u80fd\u4e3a\u7a7a\uff01").show();
			isfield = 1;
		} else {
			fieldText3 = owner.cdyEdit.getText().toString();
		}
		
		String fieldText4="0";
		
		if (owner.cdgcEdit.getText().toString().length() == 0) {
			
			fieldText4 = "0";
		} else {
			fieldText4 = owner.cdgcEdit.getText().toString();
		}
		
		
		String fslcJG = owner.fslcView.getText().toString();
		String fsjzJG = owner.fsjzView.getText().toString();
		String yxfxJG =owner.yxfxView.getText().toString();
		String strTime = "";
		Time t1 = new Time();
		t1.setToNow();
		// Time.month counts from 0, hence the +1. No field is zero-padded, so 9:05:03 reads
		// 9时5分3秒.
		strTime = strTime + (t1.year) + "年";
		strTime = strTime + (t1.month + 1) + "月";
		strTime = strTime + t1.monthDay + "日";
		strTime = strTime + t1.hour + "时";
		strTime = strTime + t1.minute + "分";
		strTime = strTime + t1.second + "秒";
		String strContent = "X：" + fieldText2 + ",Y：" + fieldText3
				+ ",Z：" + fieldText4 + ",反算里程" + fslcJG + ",距中" + fsjzJG
				+ ",设计高程" + owner.correctionText + "," + yxfxJG + ",保存时间" + strTime;
		// The record is built above, but nothing is written when a required box was empty.
		if (isfield == 1) {
			return;
		}
		// mkdir creates only this one folder, so the project folder itself must already exist.
		if (!owner.surveyApp.fileExists(owner.surveyApp.getProjectPath()
				+ "/\u96a7\u9053\u65ad\u9762\u68c0\u6d4b\u6570\u636e")) {
			(new File(owner.surveyApp.getProjectPath()
					+ "/\u96a7\u9053\u65ad\u9762\u68c0\u6d4b\u6570\u636e")).mkdir();
		}
		// The chainage text becomes the file name, so repeated saves at one chainage append to the
		// same file.
		boolean saved = owner.surveyApp.appendLine(strContent, owner.surveyApp.getProjectPath()
				+ "/\u96a7\u9053\u65ad\u9762\u68c0\u6d4b\u6570\u636e/" + fieldText1 + ".txt");
		Toast.makeText(owner, saved ? "保存成功！" : "保存失败！", Toast.LENGTH_SHORT).show();
		owner.saveButton.setEnabled(!saved);
	}

}

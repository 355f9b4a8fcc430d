/*
 * Appends one comma-separated stakeout record to 放样保存数据.txt in the project folder: station, slope
 * or section value, height, the two shown coordinate texts, the result text and a local timestamp.
 * An empty station shows a warning and writes nothing. An empty height or result is saved as 0,
 * and so is an empty slope when the slope box is checked.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.text.format.Time;
import android.view.View;
import android.widget.Toast;

/**
 * 
 * 文件作用：保存字段监听类，按照预设存储。
 *
 */
final class SaveDataClickListener implements View.OnClickListener {

	final zbfy activity;

	SaveDataClickListener(zbfy activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		boolean leave = false;
        //字段的预设值定义
		String lC = "", tC = "", xC = "", hC = "";
		if (activity.stationInput.getText().toString().length() == 0) {
			new AlertDialog.Builder(activity)
					.setTitle("注意")
					.setMessage(
							"放样里程不能为空！").show();
			leave = true;
		}//if//
		else
			lC = activity.stationInput.getText().toString();
		if (activity.slopeCheckBox.isChecked()) {
			if (activity.slopeInput.getText().toString().length() != 0) {
				tC = activity.slopeInput.getText().toString();
			}
			else
				tC = "0" ;
		}//if//
		else {
			if (activity.sectionType.equals("")) {
				tC = "";
			} else if (activity.sectionType.equals("")) {
				tC = "";
			} else if (activity.sectionType.equals("")) {
				tC = "";
			}
		}//else
		if (activity.heightInput.getText().toString().length() != 0) {
			xC = activity.heightInput.getText().toString();
		}//if
		else{
			xC = "0";
		}//else
		hC = activity.xText.getText().toString();
		String yC = activity.yText.getText().toString();
		String rC;
			
		if (activity.resultText.getText().toString().length() != 0)
			rC = activity.resultText.getText().toString();
		else
			rC = "0";
		Time nowTime = new Time();
		nowTime.setToNow();
		// Time.month counts from 0, hence the +1; the timestamp is built even when the station
		// check failed.
		String savingTime = "" + nowTime.year + "年"
				+ (nowTime.month + 1) + "月" + nowTime.monthDay
				+ "日" + nowTime.hour + "时" + nowTime.minute + "分"
				+ nowTime.second + "秒";

		if (!leave) {
			// The boolean that appendLine returns drives both the toast and the button state.
			boolean saved = activity.app.appendLine(
                "" + lC + ","
				  + tC + ","
				  + xC + ","
				  + hC + ","
				  + yC + ","
				  + rC + ","
				  + savingTime,
					activity.app.getProjectPath() + "/放样保存数据.txt");		
			Toast.makeText(activity, saved ? "保存成功！" : "保存失败！", Toast.LENGTH_SHORT)
					.show();
			// Disabling the button after a successful save keeps the same record from being
			// appended twice, and a failed save leaves it enabled for a retry;
			// MeasureClickListener and MessageHandler enable it again after the next calculation.
			activity.saveButton.setEnabled(!saved);
		}// if //
	}// onClick //
}// 实现保存数据接口 //

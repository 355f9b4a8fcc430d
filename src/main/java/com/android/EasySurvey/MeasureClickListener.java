/*
 * Handles the measure button on the zbfy screen in two modes. With calcReady set by the Bluetooth
 * toggle, it sends a command chosen by the device model in savedValueB, and some models also clear
 * sendPending and stop the service's running flag; readings then arrive through MessageHandler.
 * Otherwise it checks the typed station and target coordinates and runs the stakeout and elevation
 * calculations directly.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.view.View;

/**
 * 
 * 文件作用：测量（放样）按钮监听处理类。用于获取成果数据。
 *
 */
final class MeasureClickListener implements View.OnClickListener {

	final zbfy activity;

	MeasureClickListener(zbfy activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (activity.calcReady) {

			if (activity.savedValueB.equals("")
					|| activity.savedValueB.equals("")
					|| activity.savedValueB.equals("")) {
				zbfy.sendMessage(activity, "");
			}// if //
			
			else if (activity.savedValueB.equals("")
					|| activity.savedValueB.equals("")) {
				zbfy.sendMessage(activity, "");
			}// if //
			
			else if (activity.savedValueB.equals("")) {
				// With sendPending cleared, the next reading in MessageHandler sends the start
				// commands again instead of being parsed.
				activity.sendPending = false;
				activity.connection.markStopped();
				zbfy.sendMessage(activity, "");
			}// if //
			
			else if (activity.savedValueB.equals("")) {
				zbfy.sendMessage(activity, "");
			}// if //
			
			else if (activity.savedValueB.equals("")) {
				zbfy.sendMessage(activity, "");
			}// if //
			
			else if (activity.savedValueB.equals("")) {
				activity.sendPending = false;
				activity.connection.markStopped();
				zbfy.sendMessage(activity, "");
			}
		}//if
		
		else {
			String sN = activity.stationInput.getText().toString(), sX = activity.targetXInput
					.getText().toString(), sY = activity.targetYInput.getText()
					.toString();

			// 检查所有字段
			if (sN.length() == 0) {
				new AlertDialog.Builder(activity)
						.setTitle("注意")
						.setMessage(
								"放样里程不能为空！").show();
				// Each failed check returns at once, so only the first missing field is reported.
				return;
			}

			if (sX.length() == 0 || sY.length() == 0) {
				new AlertDialog.Builder(activity)
						.setTitle("注意")
						.setMessage(
								"测点坐标不能为空！").show();
				return;
			}

			try {
				// Stakeout runs before elevation; save is enabled only when both finish, and an
				// exception from either leaves the button unchanged.
				zbfy.calculateStakeout(activity);
				zbfy.calculateElevation(activity);
				activity.saveButton.setEnabled(true);
			} catch (Exception e) {
			}
		}//else//
	}// onClick//
}// 实现接口 OnClickListener //
